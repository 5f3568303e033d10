/*
 * Single-line edit text that shows a clear icon on its right while it holds non-blank text,
 * showClearIcon is set and no left icon is assigned. A text watcher swaps the compound drawables
 * after each change. A finger-up inside the right compound padding empties the field, which in
 * turn removes the icon.
 */
package com.obrora.uikit.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import edithelper.TextFocusListener
import com.obrora.uikit.R

class CustomEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : androidx.appcompat.widget.AppCompatEditText(context, attrs) {
    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * The setter gives the drawable 60 px bounds and makes it the only compound drawable, dropping
     * the clear icon; any non-zero value also stops the watcher below from managing drawables.
     */
    var leftIcon: Int = 0
        set(value) {
            field = value
            val drawable = context.getDrawable(value)!!.apply {
                setBounds(0, 0, (iconSize * 1.2f).toInt(), (iconSize * 1.2f).toInt())
            }
            setCompoundDrawables(drawable, null, null, null)
        }
    private val drawableSize =50
    private val iconSize = drawableSize
    /** The clear icon's drawn size, for callers that set the icon's bounds themselves. */
    val drawableWidth get() = drawableSize
    val drawableHeight get() = drawableSize
    internal var clearDrawable: Drawable =context.getDrawable(R.drawable.ic_edit_delete)!!
    /**
     * Starts false, so no clear icon shows until it is set to true.
     */
    internal var showClearIcon = false
    private val clearEnabled=true
    init {
        isSingleLine = true
        // setCompoundDrawables uses a drawable's bounds as given, so the clear icon gets 50 × 1.2
        // = 60 px square bounds before its first use.
        clearDrawable.setBounds(0, 0, (iconSize * 1.2f).toInt(), (iconSize * 1.2f).toInt())
        onFocusChangeListener = TextFocusListener(this)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (leftIcon == DEFAULT_INT) {
                    // Blank text such as spaces removes every compound drawable.
                    if (editable.toString().isBlank() || !showClearIcon) setCompoundDrawables(null, null, null, null) else setCompoundDrawables(null, null, clearDrawable, null)
                }
            }
        })
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val choseEdit = event.x.toInt()
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // A tap that ends within the right compound padding (icon plus padding) clears
                // non-blank text while the clear icon is shown. The event still goes to super afterward.
                if (compoundDrawables[2] != null && this.width - choseEdit <= compoundPaddingRight) {
                    if (clearEnabled) {
                        text?.let {
                            if (!it.isBlank()) {
                                // Emptying the text runs the watcher, which removes the clear
                                // icon.
                                setText("")
                            }
                        }
                    } else throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
                }
            }
            else -> {}
        }
        return super.onTouchEvent(event)
    }
}
