/*
 * Defers building a FrameworkOpenHelper until it is first needed, keeping the constructor
 * arguments in fields. getWritableDatabase forces creation and asks the helper for its support
 * database. close and the write-ahead-logging setter act on the helper only if it already exists,
 * so neither of them causes it to be created.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public final class LazyOpenHelper implements SupportOpenHelper {

    public final boolean autoClose;
    public final OpenHelperCallback callback;
    public final Context context;
    public final String databaseName;

    public final LazyValue delegate;

    public final boolean useNoBackupDirectory;
    public boolean writeAheadLoggingEnabled;

    public LazyOpenHelper(Context context, String databaseName, OpenHelperCallback openHelperCallback, boolean useNoBackupDirectory, boolean autoClose) {
        KotlinChecks.checkParameter(context, "context");
        KotlinChecks.checkParameter(openHelperCallback, "callback");
        this.context = context;
        this.databaseName = databaseName;
        this.callback = openHelperCallback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.autoClose = autoClose;
        // The factory object receives this, so the fields assigned above are reachable from it.
        this.delegate = LazyFactory.create(new d85(this, 7));
    }

    @Override
    public final void close() {
        LazyValue delegate = this.delegate;
        // Closing before first use does nothing and does not create the helper.
        if (delegate.isInitialized()) {
            ((FrameworkOpenHelper) delegate.getValue()).close();
        }
    }

    public final WritableDatabase getWritableDatabase() {
        // The first call here creates the helper through the lazy value; later calls reuse it.
        return ((FrameworkOpenHelper) this.delegate.getValue()).getSupportDatabase(true);
    }

    // The helper is only touched once it exists; the flag is kept for later creation.
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        LazyValue delegate = this.delegate;
        if (delegate.isInitialized()) {
            // The existing helper is updated directly, so the change takes effect at once rather
            // than only at creation.
            FrameworkOpenHelper frameworkOpenHelper = (FrameworkOpenHelper) delegate.getValue();
            KotlinChecks.checkParameter(frameworkOpenHelper, "sQLiteOpenHelper");
            ((SQLiteOpenHelper) frameworkOpenHelper).setWriteAheadLoggingEnabled(enabled);
        }
        this.writeAheadLoggingEnabled = enabled;
    }
}
