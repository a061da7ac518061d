/*
 * Names the keys under which loggers, their handles and a request manager are stored in the shared
 * properties, and stops startup on missing settings.
 */
package obsanor.api.common;

import com.webi.util.GeneralUtils;

public class CommonDefines {
	public static final String APP_LOGGER = "applogger";
	
	public static final String APP_LOGGER_HANDLE = "applog_handle";
	
	public static final String SUCCESS_LOGGER = "successlogger";
	
	public static final String SUCCESS_LOGGER_HANDLE = "successlog_handle";
	
	public static final String REQUEST_MGR = "request_mgr";
	
	/**
	 * Throws a RuntimeException naming the property whenever GeneralUtils.nullOrEmpty reports the
	 * value, so no caller goes on with a blank setting.
	 */
	public static void checkProperty(String propName, String propValue) {
		if (GeneralUtils.nullOrEmpty(propValue)) {
			throw new RuntimeException(
					"Check Config for Bad or Empty Property: Property Name= " + propName);
		}
	}
}
