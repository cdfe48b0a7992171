/*
 * Value holder for an ArrayList of days. Its equality and hash come straight from the list, so two
 * instances are equal when their lists hold equal elements in the same order.
 */
package app.quarotia.ui5;

import java.util.ArrayList;

public final class SelectedDays {

    public final ArrayList<Integer> days;

    public SelectedDays(ArrayList<Integer> days) {
        // The list is stored by reference, so changing it later also changes this object's
        // equality and hash.
        this.days = days;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SelectedDays) && this.days.equals(((SelectedDays) other).days);
    }

    @Override
    public final int hashCode() {
        return this.days.hashCode();
    }

    @Override
    public final String toString() {
        return "Selected(days=" + this.days + ")";
    }
}
