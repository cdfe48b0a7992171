/*
 * Singleton ImportState for the running case. Any two RunningStatus objects are equal and share a
 * fixed hash code, so comparisons still work if more than one instance exists.
 */
package app.quarotia.viewmodels;

public final class RunningStatus implements ImportState {

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RunningStatus) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 162445559;
    }

    @Override
    public final String toString() {
        return "Running";
    }

    public static final RunningStatus INSTANCE = new RunningStatus();
}
