/*
 * Joins strings, appends one parcelled object to a list while advancing a loop index, builds a
 * list item after a not-null check, and names surface-kind codes. No helper keeps state; each
 * works only on its arguments.
 */
package android.support.v4.media

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.Intrinsics
import app.list.items.InfoTextItem

/** Text joins and list-item makers outlined from the app's screens. */
class TextHelpers {
    companion object {
        @JvmStatic
        fun addFromParcel(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, index: Int, step: Int): Int {
            // Reads one object from the parcel's current position. The caller keeps the returned
            // index for its loop, so index 2 with step 1 gives 3.
            list.add(creator.createFromParcel(parcel))
            return index + step
        }

        @JvmStatic
        fun joinWith(first: String, separator: Char, second: String): String = "$first$separator$second"

        @JvmStatic
        fun concat(first: String, second: String, third: String): String = first + second + third

        /**
         * Returns the builder so the caller can keep appending; ("a", 1, "b", 2, "c") holds
         * "a1b2c".
         */
        @JvmStatic
        fun concatBuilder(first: String, firstValue: Int, second: String, secondValue: Int, third: String): StringBuilder =
            StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third)

        @JvmStatic
        fun concatBuilder(first: String, second: String, third: String): StringBuilder =
            StringBuilder(first).append(second).append(third)

        @JvmStatic
        fun infoTextItem(value: String?, expression: String, text: String): InfoTextItem {
            // Throws NullPointerException naming the expression when value is null. The value
            // itself is not placed in the item.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return InfoTextItem(text)
        }

        @JvmStatic
        fun surfaceKindName(value: Int): String = when (value) {
            1 -> "ORIGIN_SURFACE"
            2 -> "OTHER_SURFACE"
            else -> "null"
        }
    }
}
