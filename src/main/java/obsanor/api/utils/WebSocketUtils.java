package obsanor.api.utils;

import com.webi.util.GeneralUtils;

import java.util.HashMap;
import java.util.Map;

import javax.websocket.Session;

public class WebSocketUtils {
    
    //------------------------------------------
    // CONSTRUCTORS
    //------------------------------------------    
    private WebSocketUtils() {}    

    //------------------------------------------
    // STATIC METHODS
    //------------------------------------------
    /**
     * This method will parse the query string into name value pairs and place
     * them into a String map.
     *
     * @param queryStr query string to parse
     * @param session session the message came from, used in error messages
     * @return returns a key-value map of the query string.
     * @throws IllegalArgumentException if the queryStr is null or empty and if
     * the "do" parameter is missing from the query string.
     */
    public static Map<String,String> parseRequest(String queryStr, Session session) 
    {
        if(GeneralUtils.nullOrEmpty(queryStr)){
            throw new IllegalArgumentException("Message passed in was blank or null. Session ID: " + session.getId());
        }
        
        String [] params = queryStr.split("&");             
        Map<String,String> map = new HashMap<String,String>();
                
        // A repeated key keeps its last value, and a pair without "=" maps to an empty string.
        for(int i=0, n= params.length; i < n; i++){
            // Only the part after the first "=" is kept, so "a=b=c" stores "b"; values are not
            // URL-decoded.
            String [] nvp = params[i].split("=");
            map.put(nvp[0], nvp.length > 1 ? nvp[1] : "");
        }
        
        if(!map.containsKey("do")){
            throw new IllegalArgumentException("Message missing the 'do' parameter. Session ID: " + session.getId() + " Message: " + queryStr);
        }
        
        return map;
    }
}
