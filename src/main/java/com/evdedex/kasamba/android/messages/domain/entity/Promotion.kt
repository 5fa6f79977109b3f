/*
 * Describes an expert's discount promotion and makes it Parcelable so it can be passed between
 * Android components. writeToParcel and Creator.createFromParcel must keep the same field order
 * and types: three ints, two flag-prefixed nullable amounts, an int-encoded boolean, then a
 * nullable string.
 */
package com.evdedex.kasamba.android.messages.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Promotion(val expertId: Int, val status: Int, val discountType: Int,
                     val percentageDiscountAmount: Int?, val fixedFeeAmount: Double?,
                     val isReusable: Boolean, val expirationDate: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(expertId)
        parcel.writeInt(status)
        parcel.writeInt(discountType)

        // Nullable fields are prefixed with a presence flag
        if (percentageDiscountAmount != null) {
            parcel.writeInt(1)
            parcel.writeInt(percentageDiscountAmount)
        } else {
            parcel.writeInt(0)
        }

        if (fixedFeeAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(fixedFeeAmount)
        } else {
            parcel.writeInt(0)
        }

        // isReusable is written as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isReusable) 1 else 0)
        parcel.writeString(expirationDate)
    }

    class Creator : Parcelable.Creator<Promotion> {
        override fun createFromParcel(`in`: Parcel): Promotion {
            val expertId = `in`.readInt()

            val status = `in`.readInt()
            val discountType = `in`.readInt()

            var percentageDiscountAmount: Int? = null
            // A zero flag means the amount was null, so no value follows and the next read is the
            // next flag.
            if (`in`.readInt() != 0) {
                percentageDiscountAmount = `in`.readInt()
            }

            var fixedFeeAmount: Double? = null
            if (`in`.readInt() != 0) {
                fixedFeeAmount = `in`.readDouble()
            }

            val isReusable = `in`.readInt() != 0
            val expirationDate = `in`.readString()
            return Promotion(expertId, status, discountType, percentageDiscountAmount, fixedFeeAmount,
                    isReusable, expirationDate)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }
}
