package config

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** The share image: the QR code scaled up, saved as a PNG under the cache's `share/` folder for a FileProvider. */
object ShareImageHelper {
    fun scale(context: Context, bitmap: Bitmap?, size: Int): Bitmap? =
        bitmap?.let { runCatching { Bitmap.createScaledBitmap(it, size, size, false) }.getOrNull() }

    fun saveToCache(context: Context, bitmap: Bitmap, name: String): File? = runCatching {
        // The timestamp makes each save a new file, so an earlier share's file is never
        // overwritten.
        val file = File(File(context.cacheDir, "share").apply { mkdirs() }, "${name}_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file
    }.getOrNull()

    fun deleteFile(file: File) {
        file.delete()
    }
}
