package com.prinoto.analytics.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One tracked event, kept until the uploader has sent it. */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val eventName: String,
    val properties: String,
    val deviceId: String,
    val deviceInfo: String,
    val eventTime: Long = System.currentTimeMillis(),
    val accumulatedOnlineTimeMs: Long = 0,
    val onlineTimeMs: Long = 0,
    val sessionDurationMs: Long = 0,
    val uploaded: Boolean = false
)
