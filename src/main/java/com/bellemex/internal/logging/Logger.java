/*
 * Adapts the SLF4J logger interface onto Android's Log and adds a WTF level on top of SLF4J's
 * five. Every level method funnels into prepareMessageAndLog, which checks the shared enabled flag
 * and level threshold, expands SLF4J placeholders, and passes the message and any trailing
 * Throwable to the Android call for that level. Each line is prefixed with the class, method and
 * line number of the first stack frame whose class matches the logger's name, and all output goes
 * under one fixed tag. enable, disable and setLogLevel change the filter for later calls on the
 * same instance.
 */
package com.bellemex.internal.logging;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

public class Logger extends MarkerIgnoringBase {

	private static final StackTraceElement NOT_FOUND = new StackTraceElement("", "", "", 0);
	private static final String NO_MESSAGE = "";
	/**
	 * All output shares this one tag; the calling class shows up only in the bracketed message
	 * prefix.
	 */
	private static final String LOG_TAG = "BELLEMEX SDK";
	/**
	 * Built once from the logger name and used on every log call to find the caller frame, so the
	 * name must be the caller's fully qualified class name for the prefix to be filled in.
	 */
	private final Pattern classNamePattern;
	/**
	 * Threshold compared by Android priority value; it can be changed after construction through
	 * setLogLevel.
	 */
	private LogLevel currentLoggingLevel;
	private boolean  loggingEnabled = true;

	public Logger(String name) {
		this(name, LogLevel.TRACE);
	}

	public Logger(String name, LogLevel loggingLevel) {
		this.name = name;
		// With name "com.app.Foo", this matches "com.app.Foo" and nested or anonymous classes such
		// as "com.app.Foo$1" or "com.app.Foo$Inner", but not "com.app.FooBar". The name is
		// inserted as a regex, so characters such as dots are read as regex syntax.
		classNamePattern = Pattern.compile(name + "(\\$+.*)?");
		currentLoggingLevel = loggingLevel;
	}

	private boolean isLevelEnabled(LogLevel level) {
		// A message at or above the configured level is logged. With the default TRACE, trace
		// calls and every level above print. The
		// enabled flag overrides the level entirely.
		return loggingEnabled && level.androidLogLevel() >= currentLoggingLevel.androidLogLevel();
	}

	@Override
	public boolean isTraceEnabled() {
		return isLevelEnabled(LogLevel.TRACE);
	}

	@Override
	public void trace(String msg) {
		prepareMessageAndLog(LogLevel.TRACE, msg);
	}

	@Override
	public void trace(String format, Object arg) {
		prepareMessageAndLog(LogLevel.TRACE, format, arg);
	}

	@Override
	public void trace(String format, Object arg1, Object arg2) {
		prepareMessageAndLog(LogLevel.TRACE, format, arg1, arg2);
	}

	@Override
	public void trace(String format, Object... args) {
		prepareMessageAndLog(LogLevel.TRACE, format, args);
	}

	@Override
	public void trace(String msg, Throwable throwable) {
		prepareMessageAndLog(LogLevel.TRACE, msg, throwable);
	}

	@Override
	public boolean isDebugEnabled() {
		return isLevelEnabled(LogLevel.DEBUG);
	}

	@Override
	public void debug(String msg) {
		prepareMessageAndLog(LogLevel.DEBUG, msg);
	}

	@Override
	public void debug(String format, Object arg) {
		prepareMessageAndLog(LogLevel.DEBUG, format, arg);
	}

	@Override
	public void debug(String format, Object arg1, Object arg2) {
		prepareMessageAndLog(LogLevel.DEBUG, format, arg1, arg2);
	}

	@Override
	public void debug(String format, Object... args) {
		prepareMessageAndLog(LogLevel.DEBUG, format, args);
	}

	@Override
	public void debug(String msg, Throwable throwable) {
		prepareMessageAndLog(LogLevel.DEBUG, msg, throwable);
	}

	@Override
	public boolean isInfoEnabled() {
		return isLevelEnabled(LogLevel.INFO);
	}

	@Override
	public void info(String msg) {
		prepareMessageAndLog(LogLevel.INFO, msg);
	}

	@Override
	public void info(String format, Object arg) {
		prepareMessageAndLog(LogLevel.INFO, format, arg);
	}

	@Override
	public void info(String format, Object arg1, Object arg2) {
		prepareMessageAndLog(LogLevel.INFO, format, arg1, arg2);
	}

	@Override
	public void info(String format, Object... args) {
		prepareMessageAndLog(LogLevel.INFO, format, args);
	}

	@Override
	public void info(String msg, Throwable throwable) {
		prepareMessageAndLog(LogLevel.INFO, msg, throwable);
	}

	@Override
	public boolean isWarnEnabled() {
		return isLevelEnabled(LogLevel.WARN);
	}

	@Override
	public void warn(String msg) {
		prepareMessageAndLog(LogLevel.WARN, msg);
	}

	@Override
	public void warn(String format, Object arg) {
		prepareMessageAndLog(LogLevel.WARN, format, arg);
	}

	@Override
	public void warn(String format, Object... args) {
		prepareMessageAndLog(LogLevel.WARN, format, args);
	}

	@Override
	public void warn(String format, Object arg1, Object arg2) {
		prepareMessageAndLog(LogLevel.WARN, format, arg1, arg2);
	}

	@Override
	public void warn(String msg, Throwable throwable) {
		prepareMessageAndLog(LogLevel.WARN, msg, throwable);
	}

	@Override
	public boolean isErrorEnabled() {
		return isLevelEnabled(LogLevel.ERROR);
	}

	@Override
	public void error(String msg) {
		prepareMessageAndLog(LogLevel.ERROR, msg);
	}

	@Override
	public void error(String format, Object arg) {
		prepareMessageAndLog(LogLevel.ERROR, format, arg);
	}

	@Override
	public void error(String format, Object arg1, Object arg2) {
		prepareMessageAndLog(LogLevel.ERROR, format, arg1, arg2);
	}

	@Override
	public void error(String format, Object... args) {
		prepareMessageAndLog(LogLevel.ERROR, format, args);
	}

	@Override
	public void error(String msg, Throwable throwable) {
		prepareMessageAndLog(LogLevel.ERROR, msg, throwable);
	}

	public boolean isWtfEnabled() {
		return isLevelEnabled(LogLevel.WTF);
	}

	public void wtf(String msg) {
		prepareMessageAndLog(LogLevel.WTF, msg);
	}

	public void wtf(String format, Object arg) {
		prepareMessageAndLog(LogLevel.WTF, format, arg);
	}

	public void wtf(String format, Object arg1, Object arg2) {
		prepareMessageAndLog(LogLevel.WTF, format, arg1, arg2);
	}

	public void wtf(String format, Object... args) {
		prepareMessageAndLog(LogLevel.WTF, format, args);
	}

	public void wtf(String msg, Throwable throwable) {
		prepareMessageAndLog(LogLevel.WTF, msg, throwable);
	}


	/**
	 * The level check runs first, so a suppressed call skips both the formatting and the stack
	 * walk. The overloads taking a Throwable pass it here as the only vararg, and an explicit
	 * Object[] is passed through as the args array.
	 */
	private void prepareMessageAndLog(LogLevel level, String format, Object... args) {
		if (isLevelEnabled(level)) {
			FormattingTuple ft;
			// arrayFormat fills "{}" slots in order and, per SLF4J, treats a trailing Throwable
			// left over after the placeholders as the exception. For error("failed", ex), args is
			// {ex}, the message stays "failed" and the throwable is ex.
			if (args.length > 0) {
				ft = MessageFormatter.arrayFormat(format, args);
			} else {
				// With no arguments the text is used as is, with no placeholder expansion, and the
				// throwable is null, so the plain Log overload is chosen later.
				ft = new FormattingTuple(format);
			}

			String msg = ft.getMessage();
			Throwable throwable = ft.getThrowable();

			// TRACE goes to Android VERBOSE, and WTF goes to Log.wtf; each other level goes to the
			// Android method of the same name.
			switch (level) {
				case TRACE:
					logAndroidVerbose(msg, throwable);
					break;
				case DEBUG:
					logAndroidDebug(msg, throwable);
					break;
				case INFO:
					logAndroidInfo(msg, throwable);
					break;
				case WARN:
					logAndroidWarning(msg, throwable);
					break;
				case ERROR:
					logAndroidError(msg, throwable);
					break;
				case WTF:
					logAndroidWtf(msg, throwable);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Each logAndroid helper chooses the overload by whether a Throwable was found, so a stack
	 * trace is appended only when one was supplied.
	 */
	private void logAndroidVerbose(String msg, Throwable throwable) {
		if (throwable == null) {
			Log.v(LOG_TAG, formattedMessage(msg));
		} else {
			Log.v(LOG_TAG, formattedMessage(msg), throwable);
		}
	}

	private void logAndroidDebug(String msg, Throwable throwable) {
		if (throwable == null) {
			Log.d(LOG_TAG, formattedMessage(msg));
		} else {
			Log.d(LOG_TAG, formattedMessage(msg), throwable);
		}
	}

	private void logAndroidInfo(String msg, Throwable throwable) {
		if (throwable == null) {
			Log.i(LOG_TAG, formattedMessage(msg));
		} else {
			Log.i(LOG_TAG, formattedMessage(msg), throwable);
		}
	}

	private void logAndroidWarning(String msg, Throwable throwable) {
		if (throwable == null) {
			Log.w(LOG_TAG, formattedMessage(msg));
		} else {
			Log.w(LOG_TAG, formattedMessage(msg), throwable);
		}
	}

	private void logAndroidError(String msg, Throwable throwable) {
		if (throwable == null) {
			Log.e(LOG_TAG, formattedMessage(msg));
		} else {
			Log.e(LOG_TAG, formattedMessage(msg), throwable);
		}
	}

	private void logAndroidWtf(String msg, Throwable throwable) {
		if (throwable == null) {
			Log.wtf(LOG_TAG, formattedMessage(msg));
		} else {
			Log.wtf(LOG_TAG, formattedMessage(msg), throwable);
		}
	}

	private String formattedMessage(String msg) {
		StackTraceElement caller = determineCaller();
		return new StringBuilder().append("[")
				.append(getClassNameOnly(caller.getClassName()))
				.append(":")
				.append(caller.getMethodName())
				.append(":")
				.append(caller.getLineNumber())
				.append("] ")
				.append(msg)
				.toString();
	}

	/**
	 * Keeps the text after the last period, so "com.app.Foo$1" becomes "Foo$1"; a name with no
	 * period is returned unchanged.
	 */
	private static String getClassNameOnly(String fullyQualifiedClassName) {
		int period = fullyQualifiedClassName.lastIndexOf('.');
		if (period == -1) {
			return fullyQualifiedClassName;
		}
		return fullyQualifiedClassName.substring(period + 1);
	}

	private StackTraceElement determineCaller() {
		// The stack is scanned from the innermost frame outward, so the nearest frame inside the
		// named class is reported. Frames of this Logger are skipped unless its own name matches
		// the pattern.
		for (StackTraceElement el : new IllegalStateException().getStackTrace()) {
			Matcher classNameMatcher = classNamePattern.matcher(el.getClassName());
			if (classNameMatcher.matches()) {
				return el;
			}
		}
		return NOT_FOUND;
	}

	/**
	 * Turns off every level without changing the stored threshold, so enable brings back the
	 * earlier filtering.
	 */
	public void disable() {
		loggingEnabled = false;
	}

	public void enable() {
		loggingEnabled = true;
	}

	/**
	 * Applies to the next call. For example, with WARN set, info (priority 4) is dropped and error
	 * (priority 6) is logged.
	 */
	public void setLogLevel(LogLevel levelToSet) {
		currentLoggingLevel = levelToSet;
	}

	/**
	 * Each level carries the Android priority constant (VERBOSE 2 through ASSERT 7), and
	 * isLevelEnabled relies on these values rising in this order.
	 */
	private enum LogLevel {
		TRACE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), WTF(Log.ASSERT);

		private final int androidLevel;

		LogLevel(int level) {
			androidLevel = level;
		}

		public int androidLogLevel() {
			return androidLevel;
		}
	}
}
