/*
 * Receives one search diagnostic: whether the search was degraded, and the mode it used.
 */
package app.quarotia.services;

public interface SearchDiagSink {
    void record(boolean degraded, String mode);
}
