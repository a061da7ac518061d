/*
 * Checks that the application and success logs are built from keys in the shared
 * ApplicationProperties. Each writes name.0.log under its own location folder at its own file
 * level, and an empty required key stops the start with a message naming that key.
 */
package obsanor.api.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigLoggerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A single instance is shared with the log starters, so values set here persist from one test
	 * to the next.
	 */
	private final ApplicationProperties appProps = ApplicationProperties.getApplicationProperties();

	@Before
	public void loadSettings() throws Exception {
		String logs = tmp.getRoot().getPath();
		// Clearing first keeps keys set by an earlier test, such as the emptied location, from
		// leaking into this one.
		appProps.clear();
		// Both locations sit in the temporary folder, which is removed after each test.
		appProps.load(new StringReader(
				"log.name=app\nlog.handle=apph\nlog.file.level=INFO\nlog.console.level=WARNING\n"
				+ "log.location=" + logs + "/app\n"
				+ "log.success.name=ok\nlog.success.handle=okh\nlog.success.file.level=FINE\n"
				+ "log.success.console.level=OFF\nlog.success.location=" + logs + "/ok\n"));
	}

	@Test
	public void bothLogsWriteTheirFilesAtTheSetLevels() throws Exception {
		new ConfigAppLogger().startApplicationLog();
		new ConfigSuccessLogger().startApplicationLog();

		appProps.getApplicationLogger().info("app started");
		// FINE is below the app file's INFO level, so this line must not reach app.0.log.
		appProps.getApplicationLogger().fine("app detail");
		appProps.getSuccessLogger().fine("order 42 sent");

		String app = read(new File(tmp.getRoot(), "app/app.0.log"));
		assertTrue(app, app.contains("INFO app started"));
		assertFalse(app, app.contains("app detail"));
		assertTrue(read(new File(tmp.getRoot(), "ok/ok.0.log")).contains("FINE order 42 sent"));
	}

	@Test
	public void anEmptyRequiredKeyStopsTheStart() {
		// The key is present but empty, and the start still refuses it by name.
		appProps.setProperty("log.success.location", "");
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> new ConfigSuccessLogger().startApplicationLog());
		assertEquals("Check Config for Bad or Empty Property: Property Name= log.success.location", e.getMessage());
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}
}
