package app.config

import android.util.Base64
import crypto.CipherHelper
import crypto.CryptoConfig

/**
 * Opens the servers' encrypted answers: Base64 text of AES/CBC/PKCS5 with the response key, the
 * key's bytes also serving as the IV. Anything that does not open gives null.
 */
object ResponseDecryptor {
    @JvmStatic
    fun decrypt(text: String): String? = decrypt(text, CryptoConfig.RESPONSE_KEY)

    @JvmStatic
    fun decrypt(text: String, key: String): String? = try {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        // Surrounding whitespace is trimmed before decoding; copyOf takes the first 16 key bytes,
        // padding a shorter key with zeros.
        val plain = CipherHelper.decrypt(keyBytes, keyBytes.copyOf(16), Base64.decode(text.trim(), Base64.DEFAULT))
        String(plain, Charsets.UTF_8)
    } catch (e: Exception) {
        // Bad Base64, a wrong key or bad padding all end here, so callers only ever see null.
        null
    }
}
