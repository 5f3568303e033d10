package android.support.v4.media

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.internal.Intrinsics
import com.alibaba.android.arouter.launcher.ARouter
import app.list.items.InfoTextItem

class h_2 {
    companion object {
        @JvmStatic
        fun a(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, index: Int, step: Int): Int {
            // Adds one element read from the parcel and returns the index advanced by step.
            list.add(creator.createFromParcel(parcel))
            return index + step
        }

        @JvmStatic
        fun d(path: String): Postcard {
            ARouter.getInstance()
            return ARouter.getInstance().build(path)
        }

        @JvmStatic
        fun f(first: String, separator: Char, second: String): String = "$first$separator$second"

        @JvmStatic
        fun g(first: String, second: String, third: String): String = first + second + third

        @JvmStatic
        fun h(first: String, firstValue: Int, second: String, secondValue: Int, third: String): StringBuilder =
            StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third)

        @JvmStatic
        fun i(first: String, second: String, third: String): StringBuilder =
            StringBuilder(first).append(second).append(third)

        @JvmStatic
        fun j(value: String?, expression: String, text: String): InfoTextItem {
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return InfoTextItem(text)
        }

        @JvmStatic
        fun m(value: Int): String = when (value) {
            1 -> "ORIGIN_SURFACE"
            2 -> "OTHER_SURFACE"
            else -> "null"
        }
    }
}
