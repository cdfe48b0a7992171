/*
 * Marker type, extending ActionArguments, given as the argument class for HTML navigation actions.
 */
package app.accessibility;

public abstract class HtmlNavigationArguments extends actions.ActionArguments {}
