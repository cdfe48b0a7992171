/*
 * Receives one search diagnostic: whether the search succeeded, and the line that describes it.
 */
package app.quarotia.services;

public interface SearchDiagSink {
    void record(boolean success, String line);
}
