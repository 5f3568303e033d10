/*
 * Maps a loading flag onto the fragment's dialog, showing it on true and dismissing it on false.
 */
package com.obrora.uikit.base

class LoadingStateObserver(private val fragment: UIBaseFragment) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.showLoading()
        } else {
            fragment.dismissLoading()
        }
    }
}
