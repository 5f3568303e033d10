/*
 * A SwitchCompat whose track and thumb drawables are set in init, after the superclass
 * constructor, so they replace any given in XML.
 */
package com.obrora.uikit.switcher

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class CustomSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {
    init {
        setTrackResource(com.obrora.uikit.R.drawable.swith_track)
        setThumbResource(com.obrora.uikit.R.drawable.switch_thumb)
    }
}
