/*
 * Gives the analytics code one Room database, analytics_events.db, which holds the events and
 * online_time tables and hands out their DAOs.
 */
package com.prinoto.analytics.db;

import android.content.Context;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The analytics SDK's store of events and online time, one per process. */
@Database(entities = {EventEntity.class, OnlineTimeEntity.class}, version = 1, exportSchema = false)
public abstract class EventDatabase extends RoomDatabase {
    private static volatile EventDatabase instance;

    public abstract EventDao eventDao();

    public abstract OnlineTimeDao onlineTimeDao();

    public static EventDatabase getInstance(Context context) {
        // Double-checked locking on a volatile field builds the database once even when threads
        // race. The application context keeps it from holding an activity.
        if (instance == null) {
            synchronized (EventDatabase.class) {
                if (instance == null) {
                    // This builder does not allow main-thread queries, so Room rejects DAO calls
                    // made on the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), EventDatabase.class, "analytics_events.db").build();
                }
            }
        }
        return instance;
    }
}
