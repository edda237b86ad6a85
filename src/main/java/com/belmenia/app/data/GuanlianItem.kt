/*
 * A Gson-mapped item with three optional fields that Android can pass between components as a
 * Parcelable. writeToParcel and createFromParcel must use the same order: the first string, then a
 * 0/1 flag followed by the int only when it is present, then the second string. As a result, a
 * null vid comes back as null rather than 0.
 */
package com.belmenia.app.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuanlianItem(
    @SerializedName("bieming")
    val bieming: String? = null,
    @SerializedName("vid")
    val vid: Int? = null,
    @SerializedName("miaoshu")
    val miaoshu: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bieming)
        // a leading flag marks whether vid is present
        if (vid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vid)
        }
        parcel.writeString(miaoshu)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GuanlianItem> {
        override fun createFromParcel(parcel: Parcel): GuanlianItem = GuanlianItem(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<GuanlianItem?> = arrayOfNulls(size)
    }
}
