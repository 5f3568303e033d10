package ext

import com.blankj.utilcode.util.SizeUtils

/** This many dp in pixels. */
val Int.dp: Int
    get() = SizeUtils.dp2px(toFloat())

fun dpToPx(dp: Int): Int = dp.dp
