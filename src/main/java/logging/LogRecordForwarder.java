/*
 * Consumer bound to one log record: for each object it accepts, it first calls another helper with
 * that object, then dispatches the record through the JUL logger with no listener.
 */
package logging;

import java.util.function.Consumer;
import java.util.logging.LogRecord;

public final class LogRecordForwarder implements Consumer {

	public final LogRecord record;

	public LogRecordForwarder(LogRecord logRecord) {
		this.record = logRecord;
	}

	@Override
	public final void accept(Object obj) {
		LogRecord logRecord = this.record;
		android.support.v4.media.session.b_2.a(obj);
		LoggerFactory.JulLogger.dispatch(logRecord, null);
	}

}
