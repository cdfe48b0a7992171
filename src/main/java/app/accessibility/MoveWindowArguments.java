/*
 * Marker type, extending ActionArguments, named as the argument class for the move-window action.
 */
package app.accessibility;

public abstract class MoveWindowArguments extends actions.ActionArguments {}
