/*
 * Sends requests through a Connection set up by one of the init methods. executeAPI posts the
 * parameter string from NameValuePairs and returns the Connection's APIResponse. init must run
 * before executeAPI, or httpCon is null.
 */
package obsanor.api.webgateway;

import java.io.IOException;

public class RestfulController
{
    private Connection httpCon; 

    public void init(String url, String replyType, 
            int readTimeout, int connectTimeOut)
    {
        httpCon = new Connection();
        httpCon.setReplyType(replyType);
        httpCon.setURL(url);
        httpCon.setReadTO(readTimeout);
        httpCon.setConnectTO(connectTimeOut);        
    }
    
    public void init(String url, String replyType)
    {
        httpCon = new Connection();
        httpCon.setReplyType(replyType);
        httpCon.setURL(url);    
    }    

    public APIResponse executeAPI(NameValuePairs args) throws IOException
    {

        String requestProps = args.getParameters();
        return httpCon.postRequest(requestProps);
    }
}
