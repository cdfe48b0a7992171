/*
 * Immutable pair of a Function1 action and an int index, both set once at construction.
 */
package app.quarotia.services;

import kotlin.jvm.functions.Function1;

public final class IndexedAction {
    public final Function1 action;
    public final int index;

    public IndexedAction(Function1 function1, int i) {
        this.index = i;
        this.action = function1;
    }
}
