/*
 * Holds the result of an API call: a status code, two messages and a data object. setData passes
 * the object to checkException, which wraps any Exception in an APIException. That wrapper is
 * stored as the data and flagged, so getData rethrows it instead of returning it.
 */
package obsanor.api.webgateway;

import java.io.IOException;
import java.rmi.RemoteException;

public class APIResponse
{
    private int status = 0;
    private String message = "";
    private Object data = null;
    private String apiMessage = "";
    private boolean hasException = false;
    
    public APIResponse() 
    {
    }

    public void setApiMessage(String apiMessage) 
    {
        this.apiMessage = apiMessage;
    }

    public String getApiMessage() 
    {
        return apiMessage;
    }
    
     public int getStatusCode()
    {
        return status;
    }
    
    public void setStatusCode(int status)
    {
        this.status = status;
    } 
    
    public String getResponseMessage()
    {
        return message;
    }

    public void setResponseMessage(String message)
    {
        this.message = message;
    }
    
    public Object getData() throws APIException
    {
        if(hasException)
        {
            throw (APIException) data;
        }
        return data;
    }

    public void setData(Object data)
    {
        try
        {
            checkException(data);
            this.data = data;
        }
        catch(APIException ex)
        {
            hasException = true;
            this.data = ex;
        }

    }
    
    private void checkException(Object object) throws APIException
    {
        // Each branch builds the same wrapper from the message and cause. Anything that isn't an
        // Exception, including null, passes through unchanged.
        if(object instanceof RemoteException)
        {
            RemoteException e = (RemoteException) object;
            throw new APIException(e.getMessage(), e);
        }
        
        if(object instanceof IOException)
        {
            IOException e = (IOException) object;
            throw new APIException(e.getMessage(), e);
        }
        
        if(object instanceof Exception)
        {
            Exception e = (Exception)  object;
            throw new APIException(e.getMessage(), e);
        }
    }    
}
