/*
 * Reads and writes the online_time rows: it inserts finished sessions, sums a device's stored
 * durations and tracks which rows are uploaded.
 */
package com.prinoto.analytics.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

/** The stored foreground sessions and their total for a device. */
@Dao
public interface OnlineTimeDao {
    @Insert
    long insert(OnlineTimeEntity onlineTime);

    /**
     * COALESCE turns a device with no rows into 0 rather than null, so the long return always has
     * a value.
     */
    @Query("SELECT COALESCE(SUM(durationMs), 0) FROM online_time WHERE deviceId = :deviceId")
    long getTotalOnlineTime(String deviceId);

    /**
     * Oldest first by id, which matches insertion order.
     */
    @Query("SELECT * FROM online_time WHERE uploaded = 0 ORDER BY id")
    List<OnlineTimeEntity> getUnuploadedOnlineTime();

    @Query("UPDATE online_time SET uploaded = 1 WHERE id IN (:ids)")
    void markAsUploaded(List<Long> ids);
}
