// Stand-in for the maker's com.webi library, which can't be had: time, level and message.
package com.webi.logging.formatter;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class GeneralFormatter extends Formatter {
	@Override
	public String format(LogRecord record) {
		return String.format("%1$tF %1$tT %2$s %3$s%n", record.getMillis(), record.getLevel(), formatMessage(record));
	}
}
