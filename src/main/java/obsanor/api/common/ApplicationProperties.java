/*
 * Holds one shared property set for the whole program, since the private constructor leaves the
 * static instance as the only one. The logger getters cast the entries stored under the
 * CommonDefines keys and return null until a logger config class has stored them.
 */
package obsanor.api.common;

import com.webi.logging.Logger;

import java.util.Properties;

public class ApplicationProperties extends Properties {
	private static final ApplicationProperties appProps = new ApplicationProperties();
	
	private static final long serialVersionUID = -7154476992913790776L;
	
	private ApplicationProperties() {
	}

	public static final ApplicationProperties getApplicationProperties() {
		return appProps;
	}

	public Logger getApplicationLogger() {
		return (Logger) appProps.get(CommonDefines.APP_LOGGER);
	}

	public Logger getSuccessLogger() {
		return (Logger) appProps.get(CommonDefines.SUCCESS_LOGGER);
	}
}
