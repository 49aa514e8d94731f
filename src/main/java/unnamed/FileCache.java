/*
 * Stores byte arrays as files in one directory, one file per key, naming each file with a fixed
 * prefix plus the key passed through keyHasher. save replaces an entry's file, or deletes the
 * entry when the data exceeds maxEntrySize, and remove deletes it. Write failures go to the
 * optional logger instead of being thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileCache {
    public final File directory;
    public final int maxEntrySize;
    public final Function11 keyHasher;
    public final CacheLogger errorLogger;

    public FileCache(File file,
                     int maxEntrySize,
                     CacheLogger errorLogger) {
        Intrinsics.checkNotNullParameter(file, "directory");
        DispatchLambda keyHasher = DispatchLambda.INSTANCE;

        this.directory = file;
        this.maxEntrySize = maxEntrySize;
        this.errorLogger = errorLogger;
        this.keyHasher = keyHasher;
    }

    public final void save(String key, byte[] data) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Oversized data is not written, and any older file for the key is deleted so a stale
        // value is not left in place of the new one.
        if (ByteArrayUtils.byteCount(data) > maxEntrySize) {
            remove(key);
            return;
        }

        File file = fileFor(key);
        if (file.exists()) {
            file.delete();
        }

        try {
            File file2 = fileFor(key);

            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                fileOutputStream.write(data);
            }
        } catch (Exception e) {
            CacheLogger logger = this.errorLogger;

            if (logger != null) {
                ((CacheLoggerImpl) logger).error("Error in saving data to file", e);
            }
        }
    }

    public final File fileFor(String key) {
        String cacheKey = "CT_FILE_";

        String hashedKey = (String) this.keyHasher.invoke(key);

        // The path is the directory, a slash, the CT_FILE_ prefix, then the transformed key.
        return new File(this.directory + "/" + cacheKey + hashedKey);
    }

    public final boolean remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        File file = fileFor(key);
        if (file.exists()) {
            file.delete();
            // Reports true whenever the file existed; the result of delete itself is not checked.
            return true;
        }
        return false;
    }
}
