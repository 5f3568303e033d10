package com.obrora.uikit.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.obrora.uikit.R

/**
 * Single-line password field of the input layout: the text is hidden as typed.
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    /** The struck-through eye icon for the hidden-text state; callers tint it. */
    val eyeWithStrikeDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.uikit_ic_eye_strike)!!

    init {
        isSingleLine = true
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
