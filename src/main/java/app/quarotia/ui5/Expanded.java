/*
 * ResultCallbacks value holding a hidden count. Its equality and hash depend only on that int, and
 * toString prints, for example, Expanded(hiddenCount=2).
 */
package app.quarotia.ui5;

public final class Expanded implements ResultCallbacks {

    public final int hiddenCount;

    public Expanded(int hiddenCount) {
        this.hiddenCount = hiddenCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A Collapsed with the same count never compares equal, because the instanceof check
        // rejects every other class.
        return (other instanceof Expanded) && this.hiddenCount == ((Expanded) other).hiddenCount;
    }

    public int hashCode() {
        return Integer.hashCode(this.hiddenCount);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Expanded(hiddenCount=");
        return stringBuilder.append(this.hiddenCount).append(")").toString();
    }
}
