/*
 * ServiceEvent carrying one long request. Two instances are equal exactly when their request
 * values match, and the hash is Long.hashCode of that value, so equal events hash alike.
 */
package app.quarotia.ui5;

public final class PlayRequested implements ServiceEvent {
    public final long request;

    public PlayRequested(long request) {
        this.request = request;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayRequested) || this.request != ((PlayRequested) other).request) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.request);
    }

    public String toString() {
        return "PlayRequested(request=" + this.request + ')';
    }
}
