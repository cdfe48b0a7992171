/*
 * Marker type, extending ActionArguments, named as the argument class for the set-progress action.
 */
package app.accessibility;

public abstract class SetProgressArguments extends actions.ActionArguments {}
