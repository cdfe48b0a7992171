/*
 * Immutable pair of an int serial and a long durationMs. Equality needs both fields to match, and
 * the hash combines them in the usual 31-multiplier style so that equal hints hash alike.
 */
package app.quarotia.ui5;

public final class FilterHint {

    public final int serial;
    public final long durationMs;

    public FilterHint(int serial, long durationMs) {
        this.serial = serial;
        this.durationMs = durationMs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterHint)) {
            return false;
        }

        FilterHint that = (FilterHint) o;

        if (serial != that.serial) {
            return false;
        }
        return durationMs == that.durationMs;

    }

    @Override
    public int hashCode() {
        int result = serial;
        // The long is folded into an int by XORing its high and low halves. Example: serial 2 and
        // durationMs 5 give 31 * 2 + 5 = 67.
        result = 31 * result + (int) (durationMs ^ (durationMs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "FilterHint(" +
                "serial=" + serial +
                ", durationMs=" + durationMs +
                ')';
    }
}
