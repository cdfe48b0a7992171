/*
 * Value pair of a source name and an extension, compared by both fields. toString and hashCode
 * also use both fields.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;

public final class ManagedAudioCandidate {

    public final String sourceName;

    public final String ext;

    public ManagedAudioCandidate(String sourceName, String ext) {
        this.sourceName = sourceName;
        this.ext = ext;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManagedAudioCandidate)) {
            return false;
        }
        ManagedAudioCandidate other = (ManagedAudioCandidate) obj;
        return Intrinsics.areEqual(this.sourceName, other.sourceName) && Intrinsics.areEqual(this.ext, other.ext);
    }

    public final int hashCode() {
        // Combines both fields as 31 times the source-name hash plus the extension hash, so
        // objects equal under equals hash alike.
        return this.ext.hashCode() + (this.sourceName.hashCode() * 31);
    }

    public final String toString() {
        return "ManagedAudioCandidate(sourceName=" + this.sourceName + ", ext=" + this.ext + ")";
    }
}
