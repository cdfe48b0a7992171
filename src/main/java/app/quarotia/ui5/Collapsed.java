/*
 * ResultCallbacks value carrying a hidden count. Equality and hash use only that int, and toString
 * prints, for example, Collapsed(hiddenCount=3).
 */
package app.quarotia.ui5;

public final class Collapsed implements ResultCallbacks {

    public final int hiddenCount;

    public Collapsed(int hiddenCount) {
        this.hiddenCount = hiddenCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An Expanded with the same hiddenCount is never equal to this, because the instanceof
        // test fails for any other class.
        return (other instanceof Collapsed) && this.hiddenCount == ((Collapsed) other).hiddenCount;
    }

    public int hashCode() {
        return Integer.hashCode(this.hiddenCount);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Collapsed(hiddenCount=");
        return stringBuilder.append(this.hiddenCount).append(")").toString();
    }
}
