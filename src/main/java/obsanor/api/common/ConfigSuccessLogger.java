/*
 * Sets up the success log the same way the application log is set up, but reads every setting from
 * the log.success.* keys. Missing required values throw; otherwise the formatter classes default
 * and the backlog falls back to 7. The log is created under its own handle with file and console
 * output. The logger and its handle are stored under the SUCCESS_* keys, where getSuccessLogger
 * finds them.
 */
package obsanor.api.common;

import com.webi.logging.LogConfigurator;
import com.webi.logging.Logger;
import com.webi.logging.formatter.DebugFormatter;
import com.webi.logging.formatter.GeneralFormatter;
import com.webi.util.GeneralUtils;

import java.io.IOException;

public class ConfigSuccessLogger {

	private static final ApplicationProperties appProps = ApplicationProperties.getApplicationProperties();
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

			name = appProps.getProperty("log.success.name");
			CommonDefines.checkProperty("log.success.name", name);

			handle = appProps.getProperty("log.success.handle");
			CommonDefines.checkProperty("log.success.handle", handle);

			fileLevel = appProps.getProperty("log.success.file.level");
			CommonDefines.checkProperty("log.success.file.level", fileLevel);

			location = appProps.getProperty("log.success.location");
			CommonDefines.checkProperty("log.success.location", location);

			String fileLogFormatterClass = appProps.getProperty("log.success.formatter.file");
			if (GeneralUtils.nullOrEmpty(fileLogFormatterClass)) {
				fileLogFormatterClass = GeneralFormatter.class.getName();
			}

			try {
				// A missing or non-numeric log.success.backlog gives 7, because parseInt throws
				// NumberFormatException for null as well as for bad text.
				backlog = Integer.parseInt(appProps.getProperty("log.success.backlog"));
			} catch (NumberFormatException e) {
				backlog = 7;
			}

			// Configure Log
			LogConfigurator lc = LogConfigurator.getLogConfigurator();

			// File logging is configured before the console level is checked, so a missing
			// log.success.console.level throws after the log already exists.
			LogConfigurator.ConfigureLog configureLog = lc.createNewLog(handle, name);

			//
			// File Formatter
			//
			configureLog.configureFileLogging(GeneralUtils.normalizePath(dataPath, location), 
					fileLogFormatterClass, fileLevel, backlog);
			
			String consoleLogFormatterClass = appProps.getProperty("log.success.formatter.console");
			if (GeneralUtils.nullOrEmpty(consoleLogFormatterClass)) {
				consoleLogFormatterClass = DebugFormatter.class.getName();
			}
			
			consoleLevel = appProps.getProperty("log.success.console.level");
			CommonDefines.checkProperty("log.success.console.level", consoleLevel);
			
			configureLog.configureConsoleLogging(consoleLogFormatterClass, consoleLevel);

			Logger logger = lc.getLog(handle);

			/* Check to see if a logger is accessible */
			if (logger == null) {
				throw new RuntimeException("No Success logger could be started");
			}

			// just a reference to the logger in our in-memory properties
			appProps.put(CommonDefines.SUCCESS_LOGGER_HANDLE, handle);

			appProps.put(CommonDefines.SUCCESS_LOGGER, logger);

			// Uses its own key, so this entry does not replace the configurator stored under
			// logconfigurator by the application log setup.
			appProps.put("logconfigurator_success", lc);

		} catch (IOException e) {
			// IOException is wrapped in an unchecked exception, with the ApplicationProperties
			// class name as its message.
			throw new RuntimeException(ApplicationProperties.class.getName(), e);
		}
	}
}
