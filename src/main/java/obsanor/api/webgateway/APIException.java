package obsanor.api.webgateway;

/**
 * Holds the failure of an API call; APIResponse.getData throws it.
 */
public class APIException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * Checked, so every caller of getData must handle a failed call.
     */
    public APIException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
