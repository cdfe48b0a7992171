/*
 * Value holder for a list of targets; its equality, hash and text form all come from that list.
 */
package app.quarotia.viewmodels;

public final class WriteRequest {
    public final java.util.ArrayList targets;

    public WriteRequest(java.util.ArrayList targets) {
        this.targets = targets;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WriteRequest) {
                WriteRequest request = (WriteRequest) other;
                // Equality uses the lists' own equals, so two requests with the same elements in
                // the same order match.
                if (targets.equals(request.targets)) return true;
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return targets.hashCode();
    }

    @Override
    public final String toString() {
        return "Write(target=" + targets + ")";
    }
}
