package util

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * Strings and drawables of the application context, for code that has no Context at hand.
 */
object ResourceUtils {

    /** The callers pass a lone null for "no arguments" (Java's null varargs array): the plain string. */
    @JvmStatic
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty() || (formatArgs.size == 1 && formatArgs[0] == null)) Utils.getApp().getString(id) else Utils.getApp().getString(id, *formatArgs)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)
}
