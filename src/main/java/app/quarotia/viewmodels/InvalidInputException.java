/*
 * IllegalArgumentException subtype carrying only a message, so callers can catch it apart.
 */
package app.quarotia.viewmodels;

public final class InvalidInputException extends IllegalArgumentException {
	public InvalidInputException(String message) {
		super(message);
	}

}
