/*
 * Logger whose clear, level, tag and log methods do nothing; only attach has an effect.
 */
package unnamed;

public final class NoOpLogger extends BaseLogger {
    @Override
    public final void clear() {
    }

    @Override
    public final void setLevel(int level) {
    }

    @Override
    public final void setTag(Object tag) {
    }

    @Override
    public final void log(String message, Throwable error) {
    }

    @Override
    public final void attach(CoreOps host, LogRecord record) {
        // The record argument is ignored; a new empty LogRecord is registered on the host under
        // the default key.
        LoggerKey key = LoggerKeys.DEFAULT_KEY;
        host.register(new LogRecord(), key);
    }
}
