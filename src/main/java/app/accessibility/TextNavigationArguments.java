/*
 * Marker type, extending ActionArguments, given as the argument class for text navigation actions.
 */
package app.accessibility;

public abstract class TextNavigationArguments extends actions.ActionArguments {}
