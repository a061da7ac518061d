// Stand-in for the maker's com.webi library, which can't be had: only the members this project
// calls, handing the work on to java.util.logging.
package com.webi.logging;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;

public class LogConfigurator {
	private static final LogConfigurator logConfigurator = new LogConfigurator();

	private final Map<String, Logger> logs = new ConcurrentHashMap<>();

	private LogConfigurator() {
	}

	public static LogConfigurator getLogConfigurator() {
		return logConfigurator;
	}

	/**
	 * Makes a logger called name, kept under handle; its handlers decide what is written.
	 */
	public ConfigureLog createNewLog(String handle, String name) {
		Logger logger = new Logger(name);
		logger.setLevel(Level.ALL);
		logs.put(handle, logger);
		return new ConfigureLog(logger);
	}

	public Logger getLog(String handle) {
		return logs.get(handle);
	}

	public static class ConfigureLog {
		private final Logger logger;

		ConfigureLog(Logger logger) {
			this.logger = logger;
		}

		/**
		 * Writes location/name.0.log; each start moves the older files up one number, keeping
		 * backlog files.
		 */
		public void configureFileLogging(String location, String formatterClass, String level, int backlog)
				throws IOException {
			Path folder = Files.createDirectories(Paths.get(location));
			String pattern = folder.resolve(logger.getName() + ".%g.log").toString();
			addHandler(new FileHandler(pattern, 0, backlog, false), formatterClass, level);
		}

		public void configureConsoleLogging(String formatterClass, String level) {
			addHandler(new ConsoleHandler(), formatterClass, level);
		}

		private void addHandler(Handler handler, String formatterClass, String level) {
			try {
				handler.setFormatter((Formatter) Class.forName(formatterClass).getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("Bad log formatter class: " + formatterClass, e);
			}
			handler.setLevel(Level.parse(level));
			logger.addHandler(handler);
		}
	}
}
