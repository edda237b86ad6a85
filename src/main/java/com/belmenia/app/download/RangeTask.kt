package com.belmenia.app.download

import java.io.File

/**
 * 多线程下载的单个范围任务。
 *
 * @property index  分片序号
 * @property start  起始字节
 * @property end    结束字节
 * @property partFile  该范围写入的临时文件
 * @property expectedSize  期望的字节数
 */
data class RangeTask(
    val index: Int,
    val start: Long,
    val end: Long,
    val partFile: File,
    val expectedSize: Long
)
