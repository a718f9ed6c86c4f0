/*
 * Creates lazy loggers backed by java.util.logging, making one wrapper per request around the
 * named JUL Logger for a class. Every log method goes through logWithLevel. It evaluates the
 * message supplier only if the JUL level is enabled or the shared listener set is non-empty. It
 * then builds a LogRecord whose source class and method come from a stack scan, logs it when the
 * level is enabled, and offers it to each listener through a LogRecordForwarder.
 */
package logging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.platform.commons.JUnitException;

public abstract class LoggerFactory {

	/**
	 * Shared by every logger instance; records are offered to it even when the JUL level is
	 * disabled.
	 */
	private static final Set<?> listeners = ConcurrentHashMap.newKeySet();

	/**
	 * Get a logger for the supplied {@code clazz}.
	 *
	 * @param clazz the class for which to get a logger
	 * @return a new {@code LazyLogger} instance for the specified class; never
	 *         {@code null}
	 */
	public static LazyLogger getLogger(Class<?> clazz) {
		if (clazz == null) {
			throw new JUnitException("Class must not be null");
		}
		// Makes a new wrapper on each call, but Logger.getLogger returns the same named JUL Logger
		// for the same class name.
		return new JulLogger(clazz.getName());
	}

	static final class JulLogger implements LazyLogger {

		private static final String loggerClassName = JulLogger.class.getName();

		private final String name;
		private final Logger logger;

		JulLogger(String name) {
			this.name = name;
			this.logger = Logger.getLogger(name);
		}

		public static void dispatch(LogRecord record, LogRecordListener consumer) {
			handOff(record, consumer);
		}

		private LogRecord createRecord(java.util.logging.Level level, Throwable throwable, String message) {
			String className = null;
			String methodName = null;
			// Example: the frames createRecord, logWithLevel and logDebug belong to
			// LoggerFactory$JulLogger, so the next frame, say Foo.bar, gives class Foo and method
			// bar. If no such frame exists, both stay null.
			boolean previousWasLoggerClass = false;
			// The source is the first stack frame after the frames of this logger class.
			for (StackTraceElement element : new Throwable().getStackTrace()) {
				String elementClassName = element.getClassName();
				if (loggerClassName.equals(elementClassName)) {
					previousWasLoggerClass = true;
				} else {
					if (previousWasLoggerClass) {
						className = elementClassName;
						methodName = element.getMethodName();
						break;
					}
				}
			}

			LogRecord logRecord = new LogRecord(level, message);
			logRecord.setLoggerName(name);
			logRecord.setThrown(throwable);
			logRecord.setSourceClassName(className);
			logRecord.setSourceMethodName(methodName);
			// Copies the logger's resource bundle so the message can be localised the same way as
			// a direct JUL call.
			logRecord.setResourceBundleName(this.logger.getResourceBundleName());
			logRecord.setResourceBundle(logger.getResourceBundle());
			return logRecord;
		}

		// Always fails with a NullPointerException.
		private static void handOff(LogRecord record, LogRecordListener consumer) {
			throw null;
		}

		private void logWithLevel(Level level, Throwable throwable, Supplier<String> s) {
			boolean isLevelEnabled = this.logger.isLoggable(level);
			// Skips the supplier entirely when nothing would consume the record.
			if (isLevelEnabled || !listeners.isEmpty()) {
				LogRecord record = createRecord(level, throwable, resolveMessage(s));
				if (isLevelEnabled) {
					this.logger.log(record);
				}
				listeners.forEach(new LogRecordForwarder(record));
			}
		}

		private static String resolveMessage(Supplier<String> s) {
			return s != null ? s.get() : null;
		}

		@Override
		public void logDebugThrowable(Throwable t, Supplier<String> s) {
			logWithLevel(Level.FINE, t, s);
		}

		@Override
		public void logWarning(Supplier<String> s) {
			logWithLevel(Level.WARNING, null, s);
		}

		@Override
		public void logDebug(Supplier<String> messageSupplier) {
			logWithLevel(Level.FINE, null, messageSupplier);
		}

	}
}
