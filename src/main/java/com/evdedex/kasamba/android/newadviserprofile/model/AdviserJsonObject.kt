/*
 * Holds one adviser's profile data and lets Android pass it between components by flattening it
 * into a Parcel. writeToParcel writes every property in constructor order, and the CREATOR
 * companion reads the same sequence back to rebuild the object through the primary constructor.
 * The two sides share no state but must agree exactly on order and encoding: booleans travel as
 * ints, and the two nullable booleans carry an extra presence int.
 */
package com.evdedex.kasamba.android.newadviserprofile.model

import android.os.Parcel
import android.os.Parcelable

data class AdviserJsonObject(
    val id: Int,
    val name: String,
    val title: String,
    val description: String?,
    val reviewsCount: Int,
    val averageRating: Double,
    val status: Int,
    val statusText: String,
    val onlineFee: Double,
    val onlineFeeText: String,
    val contactLiveUrl: String?,
    val contactOffline: String?,
    val reviewsUrl: String?,
    val thumbnailImageUrl: String,
    val mainImageUrl: String,
    val chatUrl: String,
    val onlineFeeAfterSale: Double,
    val onlineFeeAfterSaleText: String,
    val hasPercentSale: Boolean,
    val categoryName: String,
    val mainCategoryId: Int,
    val registrationDate: String,
    val readingStyle: String?,
    val readingType: String?,
    val featuredTestimonial: String?,
    var isNotifyMe: Int,
    val seoName: String?,
    val hasFreeMinutes: Boolean?,
    var isTopPsychic: Boolean? = false
) : Parcelable {

    /**
     * Any property added, removed or reordered here must change createFromParcel the same way,
     * since reads are positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(reviewsCount)
        dest.writeDouble(averageRating)
        dest.writeInt(status)
        dest.writeString(statusText)
        dest.writeDouble(onlineFee)
        dest.writeString(onlineFeeText)
        dest.writeString(contactLiveUrl)
        dest.writeString(contactOffline)
        dest.writeString(reviewsUrl)
        dest.writeString(thumbnailImageUrl)
        dest.writeString(mainImageUrl)
        dest.writeString(chatUrl)
        dest.writeDouble(onlineFeeAfterSale)
        dest.writeString(onlineFeeAfterSaleText)
        // Stored as 1 or 0 and decoded on read with != 0.
        dest.writeInt(if (hasPercentSale) 1 else 0)
        dest.writeString(categoryName)
        dest.writeInt(mainCategoryId)
        dest.writeString(registrationDate)
        dest.writeString(readingStyle)
        dest.writeString(readingType)
        dest.writeString(featuredTestimonial)
        dest.writeInt(isNotifyMe)
        dest.writeString(seoName)
        // Nullable booleans are written as a presence flag followed by the value
        if (hasFreeMinutes != null) {
            // Traced encodings: null writes a single 0, true writes 1 then 1, false writes 1 then
            // 0; the reader reads the second int only when the first is non-zero.
            dest.writeInt(1)
            dest.writeInt(if (hasFreeMinutes) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (isTopPsychic != null) {
            dest.writeInt(1)
            // The !! is needed because isTopPsychic is a var, so Kotlin won't smart-cast it after
            // the null check, unlike the val hasFreeMinutes above.
            dest.writeInt(if (isTopPsychic!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up a static field named CREATOR to unparcel this type, so the companion
     * carries that name.
     */
    companion object CREATOR : Parcelable.Creator<AdviserJsonObject> {
        override fun createFromParcel(parcel: Parcel): AdviserJsonObject {
            // Each readString()!! throws NullPointerException if the matching string was written
            // as null.
            return AdviserJsonObject(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * Supports parcelling arrays of this type; slots start as null.
         */
        override fun newArray(size: Int): Array<AdviserJsonObject?> {
            return arrayOfNulls(size)
        }
    }
}
