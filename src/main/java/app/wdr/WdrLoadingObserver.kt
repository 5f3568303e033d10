/*
 * Maps the loading flag to the fragment's loading UI: true shows it through showLoading(false),
 * false dismisses it.
 */
package app.wdr

import com.module.fenvatec.general.wdr.WdrFragment

/**
 * 加载状态观察者
 * 观察加载状态，显示或隐藏加载提示
 */
class WdrLoadingObserver(private val fragment: WdrFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
