/*
 * Marker type, extending ActionArguments, named as the argument class for the set-text action.
 */
package app.accessibility;

public abstract class SetTextArguments extends actions.ActionArguments {}
