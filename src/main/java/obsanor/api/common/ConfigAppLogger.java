/*
 * Builds the application log from settings in the shared ApplicationProperties, which must already
 * hold them when startApplicationLog runs. Required values are checked, and defaults fill in the
 * formatter classes and the backlog. A LogConfigurator then creates the log under the configured
 * handle, with file and then console output. The resulting Logger, its handle and the configurator
 * go back into the same properties, so getApplicationLogger can return the logger afterwards.
 */
package obsanor.api.common;

import com.webi.logging.LogConfigurator;
import com.webi.logging.Logger;
import com.webi.logging.formatter.DebugFormatter;
import com.webi.logging.formatter.GeneralFormatter;
import com.webi.util.GeneralUtils;

import java.io.IOException;

public class ConfigAppLogger {

	private static final ApplicationProperties appProps = ApplicationProperties.getApplicationProperties();
	/**
	 * Base directory that log.location is normalized against before file logging is set up.
	 */
	private final String dataPath = "./";

	public void startApplicationLog() throws RuntimeException {
		/*
		 * All logging parameters required for the application are read from the
		 * application properties
		 */
		try {
			String name;
			String handle;
			String fileLevel;
			String consoleLevel;
			String location;
			int backlog;

			name = appProps.getProperty("log.name");
			// A missing required setting throws here, before any log exists, and the message
			// carries the property name.
			CommonDefines.checkProperty("log.name", name);

			handle = appProps.getProperty("log.handle");
			CommonDefines.checkProperty("log.handle", handle);

			fileLevel = appProps.getProperty("log.file.level");
			CommonDefines.checkProperty("log.file.level", fileLevel);

			location = appProps.getProperty("log.location");
			CommonDefines.checkProperty("log.location", location);
			
			String fileLogFormatterClass = appProps.getProperty("log.formatter.file");
			if (GeneralUtils.nullOrEmpty(fileLogFormatterClass)) {
				fileLogFormatterClass = GeneralFormatter.class.getName();
			}

			try {
				// A missing or non-numeric log.backlog falls back to 7; Integer.parseInt(null)
				// also throws NumberFormatException, so an absent key lands in the catch too.
				backlog = Integer.parseInt(appProps.getProperty("log.backlog"));
			} catch (NumberFormatException e) {
				backlog = 7;
			}

			// Configure Log
			LogConfigurator lc = LogConfigurator.getLogConfigurator();

			// The log is created and its file output set before log.console.level is checked, so a
			// missing console level fails only after the log has been created.
			LogConfigurator.ConfigureLog configureLog = lc.createNewLog(handle, name);

			// File Formatter
			configureLog.configureFileLogging(GeneralUtils.normalizePath(dataPath, location),  
					fileLogFormatterClass, fileLevel, backlog);

			String consoleLogFormatterClass = appProps.getProperty("log.formatter.console");
			if (GeneralUtils.nullOrEmpty(consoleLogFormatterClass)) {
				consoleLogFormatterClass = DebugFormatter.class.getName();
			}
			
			consoleLevel = appProps.getProperty("log.console.level");
			CommonDefines.checkProperty("log.console.level", consoleLevel);
			
			configureLog.configureConsoleLogging(consoleLogFormatterClass, consoleLevel);

			Logger logger = lc.getLog(handle);

			/* Check to see if a logger is accessible */
			if (logger == null) {
				throw new RuntimeException("No logger could be started");
			}

			// just put a reference to the logger in our in-memory properties
			appProps.put(CommonDefines.APP_LOGGER_HANDLE, handle);

			// Stored under APP_LOGGER so that ApplicationProperties.getApplicationLogger returns
			// this logger.
			appProps.put(CommonDefines.APP_LOGGER, logger);

			appProps.put("logconfigurator", lc);

		} catch (IOException e) {
			// An IOException from log setup is rethrown unchecked, with the ApplicationProperties
			// class name as the message.
			throw new RuntimeException(ApplicationProperties.class.getName(), e);
		}
	}
}
