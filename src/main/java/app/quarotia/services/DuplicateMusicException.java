package app.quarotia.services;

import G2.Intrinsics;

/**
 * Unchecked, since it extends IllegalStateException; the message reads "Music with MD5 <md5>
 * already exists".
 */
public final class DuplicateMusicException extends IllegalStateException {
    public static final int $stable = 0;

    public DuplicateMusicException(String md5) {
        super("Music with MD5 " + checkMd5(md5) + " already exists");
    }

    // Checks the argument before it reaches the superclass constructor.
    private static String checkMd5(String md5) {
        Intrinsics.f("md5", md5);
        return md5;
    }
}
