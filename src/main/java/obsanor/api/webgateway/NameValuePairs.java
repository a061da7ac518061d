package obsanor.api.webgateway;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.stream.Collectors;

/**
 * The name/value pairs an API call sends, kept in the order put.
 */
public class NameValuePairs extends LinkedHashMap<String, String>
{
    private static final long serialVersionUID = 1L;

    /**
     * The pairs form-encoded in UTF-8: name=value&amp;name=value.
     */
    public String getParameters()
    {
        // No pairs give an empty string. A space becomes +, and a&b=c encodes as a%26b%3Dc, so a
        // value can't split a pair.
        return entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
    }
}
