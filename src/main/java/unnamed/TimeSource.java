/*
 * A source contract covering reads, peeks, seeking, skipping, size, timeout state and a closed
 * check.
 */
package unnamed;

public interface TimeSource {
    Region peek(TimeSource other, boolean timestamp);
    long read(TimeSource other, long timestamp);
    long request(long value);
    long seek(long value);
    long size();
    long skip(long value);
    TimeoutState timeout();
    boolean isClosed();
}
