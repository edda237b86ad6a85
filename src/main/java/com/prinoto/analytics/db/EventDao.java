package com.prinoto.analytics.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import java.util.List;

/** The stored events: new rows, the ones not yet uploaded, and marking them uploaded. */
@Dao
public interface EventDao {
    @Insert
    long insert(EventEntity event);

    /**
     * Ordered by id, so events go out in the order they were stored.
     */
    @Query("SELECT * FROM events WHERE uploaded = 0 ORDER BY id")
    List<EventEntity> getUnuploadedEvents();

    /**
     * Rows whose ids are not listed stay unuploaded for a later pass.
     */
    @Query("UPDATE events SET uploaded = 1 WHERE id IN (:ids)")
    void markAsUploaded(List<Long> ids);
}
