/*
 * Sends a grid size and a set of selected Points between Android components as a Parcelable:
 * writeToParcel writes the two ints, a count, then each Point, and Creator.createFromParcel reads
 * them back in that same order.
 */
package com.module.fenvatec.bean

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

data class MotionRectResponse(
    val mbCol: Int,
    val mRow: Int,
    val selectPoint: HashSet<Point>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mbCol)
        out.writeInt(mRow)
        // The count tells the reader how many Points follow; for example, a set of 3 writes 3 and
        // then three Point entries.
        out.writeInt(selectPoint.size)
        selectPoint.forEach { out.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<MotionRectResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MotionRectResponse {
            // Reads must follow the exact order used in writeToParcel, or the fields get each
            // other's values.
            val mbCol = parcel.readInt()
            val mRow = parcel.readInt()
            val size = parcel.readInt()
            // Elements read from the parcel may be null; the set is passed on unchanged.
            val selectPoint = HashSet<Point?>(size).apply {
                repeat(size) {
                    add(parcel.readParcelable<Point>(MotionRectResponse::class.java.classLoader))
                }
            }
            return MotionRectResponse(mbCol, mRow, selectPoint as HashSet<Point>)
        }

        override fun newArray(size: Int) = arrayOfNulls<MotionRectResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotionRectResponse> = Creator()
    }
}
