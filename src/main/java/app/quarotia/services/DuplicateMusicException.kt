package app.quarotia.services

/** Thrown when music with the given MD5 already exists. */
class DuplicateMusicException(md5: String) :
    IllegalStateException("Music with MD5 $md5 already exists")
