package obsanor.api.webgateway;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP POST of form-encoded text; timeouts in milliseconds, 0 (unset) meaning no timeout.
 */
public class Connection
{
    private String url;
    private String replyType;
    private int readTO = 0;
    private int connectTO = 0;

    public void setURL(String url)
    {
        this.url = url;
    }

    public void setReplyType(String replyType)
    {
        this.replyType = replyType;
    }

    public void setReadTO(int readTO)
    {
        this.readTO = readTO;
    }

    public void setConnectTO(int connectTO)
    {
        this.connectTO = connectTO;
    }

    /**
     * The reply body becomes the response data; where it can't be read (an HTTP error status)
     * the IOException is held instead, so getData throws APIException.
     */
    public APIResponse postRequest(String requestProps) throws IOException
    {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setReadTimeout(readTO);
        con.setConnectTimeout(connectTO);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        con.setRequestProperty("Accept", replyType);
        // A server that can't be reached fails here with an IOException that leaves this method
        // and is not held in a response.
        try(OutputStream out = con.getOutputStream())
        {
            // An empty string sends an empty body.
            out.write(requestProps.getBytes(StandardCharsets.UTF_8));
        }

        APIResponse response = new APIResponse();
        // Status and message are kept even when the body read below fails.
        response.setStatusCode(con.getResponseCode());
        response.setResponseMessage(con.getResponseMessage());
        // For an error status the error body is not read.
        try(InputStream in = con.getInputStream())
        {
            response.setData(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        catch(IOException e)
        {
            // Data then holds the exception, not text.
            response.setData(e);
        }
        return response;
    }
}
