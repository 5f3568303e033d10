/*
 * Integer x/y point that Gson maps from JSON and that can travel through an Android Parcel.
 */
package com.module.fenvatec.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class PosItem (
        @field:SerializedName("x")
        var x: Int,
        @field:SerializedName("y")
        var y: Int
) : Parcelable {
        /**
         * Writes x before y, and createFromParcel reads them back in that same order, so both must
         * change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(x)
                parcel.writeInt(y)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<PosItem> {
                override fun createFromParcel(parcel: Parcel): PosItem = PosItem(parcel.readInt(), parcel.readInt())
                override fun newArray(size: Int)= arrayOfNulls<PosItem>(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PosItem> = Creator()
        }
}
