package com.prinoto.analytics.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One foreground session's length, kept until the uploader has sent it. */
@Entity(tableName = "online_time")
data class OnlineTimeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val deviceId: String,
    val startTime: Long,
    val durationMs: Long,
    val uploaded: Boolean = false
)
