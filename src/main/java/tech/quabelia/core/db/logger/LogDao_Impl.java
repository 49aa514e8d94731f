/*
 * Implements the log DAO over a Room database, returning every operation as a lazy RxJava
 * Completable or Single, so no SQL runs until something subscribes. The constructor builds the
 * insert adapter and the two delete statements once, and all calls share them. insert and the
 * deletes each run inside a transaction, acquiring and releasing their shared statement around it.
 * getAll reads the whole logs table and maps each cursor row back into a LogEntity by column name.
 */
package tech.quabelia.core.db.logger;

import android.database.Cursor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  // Database that every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Binds a LogEntity's fields to the shared INSERT statement; it is reused by every insert call.
  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable DELETE with one uid parameter, rebound on each deleteUpTo call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUpTo;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // The uid is bound through nullif(?, 0), so a uid of 0 becomes NULL and the AUTOINCREMENT
        // key assigns the next id. Any other uid is stored as given, and a duplicate aborts the
        // insert with a constraint error.
        return "INSERT OR ABORT INTO `logs` (`className`,`logType`,`logContent`,`uid`,`timestamp`) VALUES (?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        // Null text fields are bound as SQL NULL. The bind indexes must follow the column list of
        // the query: 1 className, 2 logType, 3 logContent, 4 uid, 5 timestamp.
        if (value.getClassName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClassName());
        }
        if (value.getLogType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogType());
        }
        if (value.getLogContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogContent());
        }
        // uid is a primitive long, so it is always bound; the 0 case is turned into NULL by the
        // query, not here.
        stmt.bindLong(4, value.getUid());
        // The timestamp column is NOT NULL in the schema, so binding NULL here makes the INSERT OR
        // ABORT fail with a constraint error.
        if (value.getTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimestamp());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM logs";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM logs WHERE uid <= ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final LogEntity log) {
    // The transaction opens only on subscription, on the caller's scheduler. If the insert throws,
    // setTransactionSuccessful is skipped, endTransaction rolls back, and the error reaches the
    // subscriber.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLogEntity.insert(log);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it returns to its pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteUpTo(final long uid) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpTo.acquire();
        // The statement is shared, so the uid is bound again on every call. For example, uid 40
        // removes rows 1 to 40 and keeps 41 onward.
        _stmt.bindLong(1, uid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUpTo.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<LogEntity>> getAll() {
    final String _sql = "SELECT * FROM logs";
    // The query is acquired as soon as getAll is called and released only from the callable's
    // finalize, so one returned Single can be subscribed more than once with the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<LogEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<LogEntity> call() throws Exception {
        // The cursor is closed in the finally below, even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; if a column is missing
          // from the result, getColumnIndexOrThrow throws.
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
          final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
          final int _cursorIndexOfLogContent = CursorUtil.getColumnIndexOrThrow(_cursor, "logContent");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is presized to the row count; an empty table gives an empty list, not null.
          final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogEntity _item;
            final String _tmpClassName;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClassName = null;
            } else {
              _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            }
            final String _tmpLogType;
            if (_cursor.isNull(_cursorIndexOfLogType)) {
              _tmpLogType = null;
            } else {
              _tmpLogType = _cursor.getString(_cursorIndexOfLogType);
            }
            final String _tmpLogContent;
            if (_cursor.isNull(_cursorIndexOfLogContent)) {
              _tmpLogContent = null;
            } else {
              _tmpLogContent = _cursor.getString(_cursorIndexOfLogContent);
            }
            final long _tmpUid;
            // uid is read without a null check because it is the NOT NULL primary key.
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            // Each entity keeps its stored uid, which lets a caller pass the highest uid it read
            // to deleteUpTo.
            _item = new LogEntity(_tmpClassName,_tmpLogType,_tmpLogContent,_tmpUid,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Every column is a String or a long, so no type converters are needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
