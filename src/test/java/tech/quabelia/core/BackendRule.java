package tech.quabelia.core;

import android.app.Application;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.channels.FileLock;

import javax.net.ssl.HttpsURLConnection;

import io.branch.referral.Branch;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Runs the backend stand-in on the port that the app's setting names (8787), and points the app's
 * Branch SDK at its deep-link service (8788). Test runs on one machine take turns through a file
 * lock, since they share those ports.
 */
public class BackendRule extends ExternalResource {
    static final int PORT = 8787;
    public BackendServer server;
    private RandomAccessFile lockFile;
    private FileLock lock;

    @Override
    protected void before() throws Throwable {
        lockFile = new RandomAccessFile(new File(System.getProperty("java.io.tmpdir"), "taxi-backend-8787.lock"), "rw");
        lock = lockFile.getChannel().lock();
        server = new BackendServer(PORT);
        server.start();
        // The app's Branch SDK talks to the stand-in's deep-link service, over HTTPS with this run's certificate.
        // Its instance outlives Robolectric's application: one made by an earlier test's application is
        // made anew for this one (which started no activity yet), as the new process's onCreate makes it.
        Application app = RuntimeEnvironment.getApplication();
        if (Branch.getInstance() != null && Branch.getInstance().getApplicationContext() != app) {
            Method shutDown = Branch.class.getDeclaredMethod("shutDown");
            shutDown.setAccessible(true);
            shutDown.invoke(null);
            Branch.getAutoInstance(app);
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingSocketFactory());
        Branch.setAPIUrl(server.linkApiUrl());
    }

    @Override
    protected void after() {
        try {
            server.stop();
            lock.release();
            lockFile.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
