/*
 * Bounded waits for the drawer tests: each one waits up to 15 seconds for a condition and, on
 * failure, reports the screen in front and its visible texts.
 */
package tech.quabelia.core.jobs.drawer;

import java.util.function.BooleanSupplier;

import tech.quabelia.core.AppRun;

/** Bounded waits on the app, failing with what the user sees. */
final class Wait {
    private Wait() {
    }

    /**
     * run.until returns false when the condition does not hold within 15 000 ms. The error then
     * names what was awaited, the current activity's simple class name and the texts on its decor
     * view.
     */
    static void until(AppRun run, BooleanSupplier condition, String what) throws Exception {
        if (!run.until(condition, 15_000)) {
            throw new AssertionError("waited in vain for " + what + " on " + run.current.getClass().getSimpleName()
                    + ": " + AppRun.visibleTexts(run.current.getWindow().getDecorView()));
        }
    }

    /**
     * Waits until run.current is an instance of type and returns that activity; callers cast it as
     * needed.
     */
    static android.app.Activity screen(AppRun run, Class<?> type) throws Exception {
        until(run, () -> type.isInstance(run.current), type.getSimpleName());
        return run.current;
    }
}
