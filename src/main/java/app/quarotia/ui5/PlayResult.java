/*
 * ServiceEvent pairing a long request with a started flag. Equality needs both to match, and the
 * hash mixes them with a factor of 31.
 */
package app.quarotia.ui5;

public final class PlayResult implements ServiceEvent {
    public final long request;
    public final boolean started;

    public PlayResult(long request, boolean started) {
        this.request = request;
        this.started = started;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayResult)) {
            return false;
        }
        PlayResult playResult = (PlayResult) other;
        if (this.request != playResult.request || this.started != playResult.started) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Long.hashCode(this.request);
        // Example: request 1 and started true give Long.hashCode 1, so the hash is 31 * 1 + 1231 =
        // 1262.
        return (31 * result) + Boolean.hashCode(this.started);
    }

    public String toString() {
        return "PlayResult(request=" + this.request + ", started=" + this.started + ')';
    }
}
