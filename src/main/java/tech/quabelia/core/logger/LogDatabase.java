/*
 * Room database whose one accessor returns the LogDao; Room generates the implementation.
 */
package tech.quabelia.core.logger;

import androidx.room.RoomDatabase;

import unnamed.LogDao;

public abstract class LogDatabase extends RoomDatabase {
    public abstract LogDao getLogDao();
}
