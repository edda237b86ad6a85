/*
 * Encodes a referral link as a QR code and paints it into a square bitmap.
 */
package config

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** The referral QR code: the link `<website>/#@#<device id>` encoded by ZXing, [size] pixels square. */
object QrCodeGenerator {
    fun generate(website: String, deviceId: String, size: Int): Bitmap? = try {
        // Asks ZXing for a quiet zone only one module wide.
        val matrix = QRCodeWriter().encode("$website/#@#$deviceId", BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
        // Pixels run row by row: for size 200, index 201 is column 1, row 1, read as matrix[x, y].
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    } catch (e: Exception) {
        // Any encoding or bitmap failure yields null rather than an exception.
        null
    }
}
