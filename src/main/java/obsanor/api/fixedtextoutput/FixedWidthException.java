package obsanor.api.fixedtextoutput;

/**
 * Thrown when a value does not fit the field it is formatted into.
 */
public class FixedWidthException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * formatNumber and formatNumberLeadingZero throw this when the digits exceed the width.
	 */
	public FixedWidthException(String message) {
		super(message);
	}
}
