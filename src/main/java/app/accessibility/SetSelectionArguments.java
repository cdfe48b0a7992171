/*
 * Marker type, extending ActionArguments, named as the argument class for the set-selection
 * action.
 */
package app.accessibility;

public abstract class SetSelectionArguments extends actions.ActionArguments {}
