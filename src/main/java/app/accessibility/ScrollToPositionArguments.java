/*
 * Marker type, extending ActionArguments, named as the argument class for scroll-to-position.
 */
package app.accessibility;

public abstract class ScrollToPositionArguments extends actions.ActionArguments {}
