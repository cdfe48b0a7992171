/*
 * Holds one downloaded file's details: name, path, md5, byte size, modification time, an optional
 * linked Music, and preformatted size and date strings. equals, hashCode and toString each use all
 * eight fields in the same order.
 */
package app.quarotia.ui2;

import app.quarotia.models.Music;

public final class DownloadedFile {
    public final Music associatedMusic;
    public final String filename;
    public final String md5;
    public final String modifiedDateText;
    public final long modifiedDate;
    public final String path;
    public final long size;
    public final String sizeText;

    public DownloadedFile(String filename, String path, String md5, long size, long modifiedDate, Music associatedMusic, String sizeText, String modifiedDateText) {
        // Only sizeText is checked at construction. The other references are stored as given.
        G2.Intrinsics.f("sizeText", sizeText);
        this.filename = filename;
        this.path = path;
        this.md5 = md5;
        this.size = size;
        this.modifiedDate = modifiedDate;
        this.associatedMusic = associatedMusic;
        this.sizeText = sizeText;
        this.modifiedDateText = modifiedDateText;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity gives a fast true before any field is compared.
        if (this == obj) {
            return true;
        }
        // A null or any other type fails the instanceof test and gives false.
        if (!(obj instanceof DownloadedFile)) {
            return false;
        }
        DownloadedFile downloadedFile = (DownloadedFile) obj;
        // The size and modifiedDate fields are compared as primitives; the reference fields go
        // through G2.Intrinsics.areEqual.
        if (!G2.Intrinsics.areEqual(this.filename, downloadedFile.filename) || !G2.Intrinsics.areEqual(this.path, downloadedFile.path) || !G2.Intrinsics.areEqual(this.md5, downloadedFile.md5) || this.size != downloadedFile.size || this.modifiedDate != downloadedFile.modifiedDate || !G2.Intrinsics.areEqual(this.associatedMusic, downloadedFile.associatedMusic) || !G2.Intrinsics.areEqual(this.sizeText, downloadedFile.sizeText) || !G2.Intrinsics.areEqual(this.modifiedDateText, downloadedFile.modifiedDateText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with factor 31. filename.hashCode() is called directly, so a null
        // filename throws here.
        int combined = l.c_2.d(l.c_2.d(C.j_2.b(C.j_2.b(this.filename.hashCode() * 31, 31, this.path), 31, this.md5), this.size, 31), this.modifiedDate, 31);
        Music music = this.associatedMusic;
        // A null associatedMusic contributes 0, so files without linked music still hash.
        int i2 = C.j_2.b((combined + (music == null ? 0 : music.hashCode())) * 31, 31, this.sizeText);
        // modifiedDateText.hashCode() is called directly, so a null date text throws here even
        // though the constructor allows it.
        return this.modifiedDateText.hashCode() + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadedFile(filename=");
        sb.append(this.filename);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", md5=");
        sb.append(this.md5);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", modifiedDate=");
        sb.append(this.modifiedDate);
        sb.append(", associatedMusic=");
        sb.append(this.associatedMusic);
        sb.append(", sizeText=");
        sb.append(this.sizeText);
        sb.append(", modifiedDateText=");
        // The final call appends the date text and the closing parenthesis and returns the built
        // string.
        return C.j_2.k(sb, this.modifiedDateText, ")");
    }
}
