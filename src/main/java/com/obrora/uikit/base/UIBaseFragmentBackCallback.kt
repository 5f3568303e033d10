/*
 * A back-press callback, enabled from construction, that logs the fragment name and then runs the
 * given action.
 */
package com.obrora.uikit.base

import androidx.activity.OnBackPressedCallback
import com.tencent.mars.xlog.Log

class UIBaseFragmentBackCallback(private val fragmentName: String, private val onBackAction: () -> Unit) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        Log.i("UIBaseFragment", "Back Key is Pressed on [$fragmentName]")
        onBackAction.invoke()
    }
}
