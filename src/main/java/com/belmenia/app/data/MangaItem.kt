/*
 * Holds one item record that Gson fills from JSON through the SerializedName keys, and that can be
 * passed through a Parcel. The writeToParcel method writes every field in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR links the two when Android
 * rebuilds the object. Nullable numbers and lists are written as a presence flag (0 for null, 1
 * for present) followed by the value or a size, so both sides must change together.
 */
package com.belmenia.app.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys (zuozhe reads "newchapter", and newchapter
 * reads "remarks"), so the annotation decides which JSON value each property gets.
 */
data class MangaItem(
    @SerializedName("videoId") val manhuaid: Int,
    @SerializedName("videoName") val manhuaming: String? = null,  
    @SerializedName("name") val name: String? = null,
    @SerializedName("newchapter") val zuozhe: String? = null,  
    @SerializedName("lunbotu") val lunbotu: String? = null,  
    @SerializedName("fengmiantu") val fengmiantu: String? = null,  
    @SerializedName("dahengtu") val dahengtu: String? = null,  
    @SerializedName("xiaohengtu") val xiaohengtu: String? = null,  
    @SerializedName("updatedtime") val updatedtime: String? = null,  
    @SerializedName("zhuangtai") val zhuangtai: String? = null,  
    @SerializedName("blurb") val description: String? = null,  
    @SerializedName("remarks") val newchapter: String? = null,  
    @SerializedName("typeName") val fenlei: String? = null,
    @SerializedName("subTypeName") val subTypeName: String? = null,

    @SerializedName("shortBlurb") val shortBlurb: String? = null,  
    @SerializedName("actor") val actor: String? = null,  
    @SerializedName("class") val classz: String? = null,  
    @SerializedName("region") val region: String? = null,  
    @SerializedName("year") val year: String? = null,  
    @SerializedName("score") val score: String? = null,  
    @SerializedName("total") val total: Int? = null,  
    @SerializedName("serial") val serial: String? = null,  
    @SerializedName("serialDesc") val serialDesc: String? = null,  
    @SerializedName("isend") val isend: Int = 0,  
    @SerializedName("jibeizhushow") val jibeizhushow: Int? = null,  
    @SerializedName("playUrlList") val playUrl: List<PlayUrl>? = null,  
    @SerializedName("duo") val duo: List<String>? = null,
    
    @SerializedName("createdtime") val createdtime: String? = null,
    
    @SerializedName("guanlian") val guanlian: List<GuanlianItem>? = null,
    
    /**
     * 每个元素对应一组播放地址列表
     */
    @SerializedName("guanLianPlayUrlList") val guanLianPlayUrlList: List<List<PlayUrl>>? = null
) : Parcelable {
    
    // Each argument reads the next value in the order writeToParcel wrote it. A field added,
    // removed or reordered in only one of the two places shifts every later read.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() != 0) {
            // A nonzero flag means a list follows: first its size, then exactly that many PlayUrl
            // records read one after another.
            val size = parcel.readInt()
            ArrayList<PlayUrl>(size).apply {
                repeat(size) {
                    // parcelableCreator looks up the Parcelable creator for PlayUrl, so PlayUrl
                    // must be a Parcelable class.
                    add(parcelableCreator<PlayUrl>().createFromParcel(parcel))
                }
            }
        } else {
            // Only a null list gives flag 0. An empty list is written as flag 1 with size 0, so it
            // comes back empty rather than null.
            null
        },
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<GuanlianItem>(size).apply {
                repeat(size) {
                    // Items carry no length prefix of their own, so each GuanlianItem must read
                    // back exactly what its writeToParcel wrote, or every later field is misread.
                    add(GuanlianItem.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<List<PlayUrl>>(size).apply {
                repeat(size) {
                    // Every inner list has its own size prefix. For example, [[a, b], [c]] is
                    // written as 1, 2, 2, a, b, 1, c.
                    val innerSize = parcel.readInt()
                    add(ArrayList<PlayUrl>(innerSize).apply {
                        repeat(innerSize) {
                            add(parcelableCreator<PlayUrl>().createFromParcel(parcel))
                        }
                    })
                }
            }
        } else {
            null
        }
    )

    // The flags value is passed unchanged to every nested writeToParcel call.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(manhuaid)
        parcel.writeString(manhuaming)
        parcel.writeString(name)
        parcel.writeString(zuozhe)
        parcel.writeString(lunbotu)
        parcel.writeString(fengmiantu)
        parcel.writeString(dahengtu)
        parcel.writeString(xiaohengtu)
        parcel.writeString(updatedtime)
        parcel.writeString(zhuangtai)
        parcel.writeString(description)
        parcel.writeString(newchapter)
        parcel.writeString(fenlei)
        parcel.writeString(subTypeName)
        parcel.writeString(shortBlurb)
        parcel.writeString(actor)
        parcel.writeString(classz)
        parcel.writeString(region)
        parcel.writeString(year)
        parcel.writeString(score)
        // Example: total = 12 is written as 1, 12, and null is written as 0 alone. The constructor
        // reads the flag and then reads the value only when the flag is nonzero.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        parcel.writeString(serial)
        parcel.writeString(serialDesc)
        // isend is never null, so it is written without a flag.
        parcel.writeInt(isend)
        if (jibeizhushow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jibeizhushow)
        }
        // Writes the flag, then the size, then each element, matching the read at the
        // constructor's first list argument.
        if (playUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playUrl.size)
            playUrl.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeStringList records null on its own, so no flag is written here.
        // createStringArrayList in the constructor reads this back.
        parcel.writeStringList(duo)
        parcel.writeString(createdtime)
        if (guanlian == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(guanlian.size)
            guanlian.forEach { it.writeToParcel(parcel, flags) }
        }
        // Writes the outer size, then for each inner list its size followed by its elements.
        if (guanLianPlayUrlList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(guanLianPlayUrlList.size)
            guanLianPlayUrlList.forEach { list ->
                parcel.writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    // The companion is named CREATOR, so it becomes the static CREATOR field that Parcel looks up
    // when it rebuilds a MangaItem.
    companion object CREATOR : Parcelable.Creator<MangaItem> {
        override fun createFromParcel(parcel: Parcel): MangaItem = MangaItem(parcel)
        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<MangaItem?> = arrayOfNulls(size)
    }
}
