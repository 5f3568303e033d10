/*
 * Resolves theme attributes to color values, drawables and drawable ids. Both resolvers follow
 * attributes that point at further attributes by recursing until a concrete value appears, and
 * they share one lazily created TypedValue that each lookup overwrites, so its contents only hold
 * until the next call.
 */
package util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources

object ThemeResources {

    private var typedValue: TypedValue? = null

    fun resolveColor(context: Context, resId: Int): Int {
        return resolveAttributeValue(context.theme, resId)
    }

    /**
     * Returns the resolved data, or 0 when the theme has no value for the attribute.
     */
    fun resolveAttributeValue(theme: Resources.Theme, attrResId: Int): Int {
        if (typedValue == null)
            typedValue = TypedValue()
        if (theme.resolveAttribute(attrResId, typedValue!!, true)) {
            return if (typedValue!!.type == TypedValue.TYPE_ATTRIBUTE) {
                resolveAttributeValue(theme, typedValue!!.data)
            } else
                typedValue!!.data
        }
        return 0
    }

    fun getThemeDrawable(context: Context, resId: Int): Drawable? {
        return this.resolveDrawable(context, resId, context.theme)
    }

    /**
     * Color values become a ColorDrawable and other references are loaded by resource id through
     * AppCompatResources; a zero id, an unresolved attribute or a failed load gives null.
     */
    fun resolveDrawable(context: Context, resId: Int, theme: Resources.Theme): Drawable? {
        if (resId != 0) {
            if (typedValue == null)
                typedValue = TypedValue()
            if (theme.resolveAttribute(resId, typedValue!!, true)) {
                return if (typedValue!!.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                    ColorDrawable(typedValue!!.data)
                } else if (typedValue!!.type == TypedValue.TYPE_ATTRIBUTE) {
                    resolveDrawable(context, typedValue!!.data, theme)
                } else {
                    var drawable: Drawable? = null
                    if (typedValue!!.resourceId != 0) {
                        try {
                            drawable = AppCompatResources.getDrawable(context, typedValue!!.resourceId)
                        } catch (ignored: Exception) {
                        }
                    }
                    drawable
                }
            }
        }
        return null
    }

    // Looks up a drawable named after ever shorter prefixes of name plus the suffix;
    // a single remaining letter is looked up as letter + "1" + suffix
    fun findDrawableId(context: Context, name: String, light: String): Int {
        var resId: Int
        var i = name.length
        // For name "Abc" and suffix "_l" it tries "abc_l", "ab_l", then "a1_l"; an empty name or
        // no match returns 0, as getIdentifier does for unknown names.
        while (true) {
            resId = 0
            if (i <= 0) {
                break
            }
            if (i != 1) {
                resId = context.resources.getIdentifier(name.substring(0, i).lowercase().lowercase() + light, "drawable", context.packageName)
                if (resId != 0) {
                    break
                }
                i--
            } else {
                resId = context.resources.getIdentifier(name[0].toString().lowercase() + "1" + light, "drawable", context.packageName)
                break
            }
        }
        return resId
    }

}
