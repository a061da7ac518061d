// Stand-in for the maker's com.webi library, which can't be had: the logger LogConfigurator hands out.
package com.webi.logging;

public class Logger extends java.util.logging.Logger {
	Logger(String name) {
		super(name, null);
	}
}
