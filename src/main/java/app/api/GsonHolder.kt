/*
 * Wraps a single Gson instance that is created when the holder is constructed.
 */
package app.api

import com.google.gson.Gson

internal class GsonHolder {
    val gson: Gson = Gson()

    companion object
}
