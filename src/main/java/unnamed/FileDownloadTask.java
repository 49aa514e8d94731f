/*
 * Downloads a URL into a local file on a background thread and hands the file to a listener on the
 * main thread once the write has succeeded. doInBackground delegates to downloadFile, which reads
 * the whole response body into memory before writing it to the target. onPostExecute reports only
 * a TRUE result. Every entry point first asks CrashGuard whether this object is flagged and
 * returns early if so, and passes any throwable to CrashGuard instead of letting it escape.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class FileDownloadTask extends AsyncTask {
    public final String uriString;
    public final File target;
    public final FileReadyListener callback;

    /**
     * The URL string must not be null. The target and callback are stored unchecked and are used
     * only during and after the download.
     */
    public FileDownloadTask(String uriStr, File target, FileReadyListener callback) {
        NullChecks.requireParam(uriStr, "uriStr");
        this.uriString = uriStr;
        this.target = target;
        this.callback = callback;
    }

    /**
     * Returns TRUE once the whole body is written and FALSE if opening, reading or writing throws
     * an Exception. Returns null when CrashGuard blocks the call or handles a throwable. The args
     * array must be non-null, but its contents are ignored because the URL comes from the field.
     */
    public final Boolean downloadFile(String... args) {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }
        try {
            if (CrashGuard.isCrashing(this)) {
                return null;
            }
            try {
                NullChecks.requireParam(args, "args");
                try {
                    URL url = new URL(this.uriString);
                    int contentLength = ((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getContentLength();
                    DataInputStream dataInputStream = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
                    byte[] bytes;
                    try {
                        // Read to the end of the stream: without a content length (chunked
                        // replies) getContentLength gives -1.
                        bytes = kotlin.io.ByteStreamsKt.readBytes(dataInputStream);
                    } finally {
                        dataInputStream.close();
                    }
                    // The FileOutputStream creates or truncates the target only after the body has
                    // been fully read. A read failure therefore leaves an existing file untouched.
                    DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(this.target));
                    try {
                        dataOutputStream.write(bytes);
                        dataOutputStream.flush();
                    } finally {
                        dataOutputStream.close();
                    }
                    return Boolean.TRUE;
                } catch (Exception e) {
                    // Network and file errors become FALSE rather than an exception, so
                    // onPostExecute simply skips the callback.
                    return Boolean.FALSE;
                }
            } catch (Throwable th) {
                CrashGuard.handleThrowable(this, th);
                return null;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
            return null;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }
        try {
            if (CrashGuard.isCrashing(this)) {
                return null;
            }
            try {
                return downloadFile((String[]) params);
            } catch (Throwable th) {
                CrashGuard.handleThrowable(this, th);
                return null;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            if (CrashGuard.isCrashing(this)) {
                return;
            }
            try {
                // Unboxing throws NullPointerException when downloadFile returned null. The catch
                // below passes it to CrashGuard, so the callback is not called in that case.
                boolean success = (Boolean) result;
                boolean crashing = CrashGuard.isCrashing(this);
                // isCrashing is checked again right before the callback, so a flag raised in the
                // meantime still suppresses it. A FALSE result also skips the callback, so the
                // listener hears only about success.
                if (!crashing && !CrashGuard.isCrashing(this) && success) {
                    try {
                        this.callback.onFileReady(this.target);
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(this, th);
                    }
                }
            } catch (Throwable th) {
                CrashGuard.handleThrowable(this, th);
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
        }
    }
}
