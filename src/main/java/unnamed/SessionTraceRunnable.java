/*
 * Takes one reading from a MetricCollector against the supplied Timer and appends it to the
 * collector's readings list when it is not null. A null reading is dropped.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

public final class SessionTraceRunnable implements Runnable {
    /**
     * Picks a branch in run, but 0 and every other value do the same work.
     */
    public final int kind;
    public final MetricCollector collector;
    public final Timer timer;

    public SessionTraceRunnable(MetricCollector metricCollector, Timer timer, int i) {
        this.kind = i;
        this.collector = metricCollector;
        this.timer = timer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Timer timer = this.timer;
        MetricCollector metricCollector = this.collector;
        switch (i) {
            case 0:
                MetricReading reading = metricCollector.collect(timer);
                // collect can return null; nothing is appended then, and the readings list keeps
                // its size.
                if (reading != null) {
                    metricCollector.readings.add(reading);
                    return;
                }
                return;
            default:
                MetricReading reading2 = metricCollector.collect(timer);
                if (reading2 != null) {
                    metricCollector.readings.add(reading2);
                    return;
                }
                return;
        }
    }
}
