package tech.quabelia.core;

import android.app.Activity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the backend stand-in, then the app as Android starts it (the manifest's
 * application class, then the launcher activity), run until its first screen after the launcher.
 * Leaves target/start/first-screen.txt (activity and visible texts) and target/start/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        // The phone is in the centre of Chișinău, with a GPS fix (AppRun).
        AppRun run = new AppRun();
        Activity launcher = run.launch();
        long deadline = System.currentTimeMillis() + 30_000;
        while (run.current.getClass() == launcher.getClass() && System.currentTimeMillis() < deadline) {
            run.step();
        }
        for (int i = 0; i < 10; i++) run.step();
        File dir = new File(System.getProperty("start.dir", "target/start"));
        List<String> texts = AppRun.visibleTexts(run.current.getWindow().getDecorView());
        String record = "activity: " + run.current.getClass().getName() + "\ntexts:\n  "
                + String.join("\n  ", texts) + "\n";
        dir.mkdirs();
        Files.write(new File(dir, "first-screen.txt").toPath(), record.getBytes(StandardCharsets.UTF_8));
        AppRun.screenshot(run.current, new File(dir, "first-screen.png"));
        System.out.println(record);
    }
}
