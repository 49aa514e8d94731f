/*
 * Declares the Room database that exposes the single log DAO.
 */
package tech.quabelia.core.db.logger;

import androidx.room.RoomDatabase;

public abstract class LogDatabase extends RoomDatabase {
    public abstract LogDao logDao();
}
