package util

import android.graphics.Bitmap

object BitmapUtils {
    /** True for a null bitmap or one with no pixels. */
    @JvmStatic
    fun isEmpty(bitmap: Bitmap?): Boolean = bitmap == null || bitmap.width == 0 || bitmap.height == 0
}
