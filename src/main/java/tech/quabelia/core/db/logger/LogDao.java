package tech.quabelia.core.db.logger;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Every method is lazy: nothing touches the database until the returned source is subscribed.
 */
public interface LogDao {

    Single<List<LogEntity>> getAll();

    Completable insert(LogEntity log);

    Completable deleteAll();

    /** Deletes the rows whose uid is at most the given one, the last row that an export read. */
    Completable deleteUpTo(long uid);
}
