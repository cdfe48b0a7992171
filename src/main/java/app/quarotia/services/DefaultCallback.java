/*
 * Implements k2.b_2 and declares no members of its own.
 */
package app.quarotia.services;

public final class DefaultCallback implements k2.b_2 {
}
