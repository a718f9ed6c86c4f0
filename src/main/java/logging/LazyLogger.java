/*
 * Logging contract that takes messages as suppliers, so implementations can put off building the
 * text.
 */
package logging;

import java.util.function.Supplier;

public interface LazyLogger {

	void logDebugThrowable(Throwable t, Supplier<String> msgSupplier);

	void logWarning(Supplier<String> s);

	void logDebug(Supplier<String> messageSupplier);

}
