package util

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils

object BitmapUtils {
    /** True for a null bitmap or one with no pixels. */
    @JvmStatic
    fun isEmpty(bitmap: Bitmap?): Boolean = ImageUtils.isEmptyBitmap(bitmap)
}
