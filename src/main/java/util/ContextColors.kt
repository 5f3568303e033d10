package util

import android.content.Context
import androidx.annotation.AttrRes

/** The colour the current theme gives the attribute. */
fun Context.resolveColor(@AttrRes attr: Int): Int = ThemeResources.resolveColor(this, attr)
