package tech.quabelia.core;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import org.junit.rules.ExternalResource;

import stubs.backend.BackendServer;

/**
 * Runs the backend stand-in on the port that the app's setting names (8787). Test runs on one machine
 * take turns through a file lock, since they share that port.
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
