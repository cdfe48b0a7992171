/*
 * Signals an audio file whose format is not handled, and carries its name and MIME type in the
 * message.
 */
package app.quarotia.services;

public final class UnsupportedAudioFormatException extends IllegalArgumentException {
    public static final int $stable = 0;

    /**
     * Builds the message by joining a fixed prefix with name and mime.
     * Because it extends IllegalArgumentException it is unchecked, and any catch of that type also
     * catches it.
     */
    public UnsupportedAudioFormatException(String name, String mime) {
        super("\u4e0d\u652f\u63f4\u7684\u97f3\u8a0a\u683c\u5f0f: name=" + name + " mime=" + mime);
    }
}
