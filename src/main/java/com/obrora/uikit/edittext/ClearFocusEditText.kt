/*
 * Edit text that gives up focus when the back key reaches it before the input method, then sends
 * the key through its normal dispatch.
 */
package com.obrora.uikit.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

class ClearFocusEditText : androidx.appcompat.widget.AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
        }
        // The dispatch result is returned as this method's, so a back key reported as handled is
        // consumed here.
        return dispatchKeyEvent(event)
    }
}
