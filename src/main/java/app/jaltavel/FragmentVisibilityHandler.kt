/*
 * Maps a loading flag to the fragment's loading dialog: true shows it through showLoading(false),
 * and false dismisses it.
 */
package app.jaltavel

import com.module.fenvatec.event.jaltavel.RegionExitingFragment

/**
 * 根据加载状态显示或关闭加载框
 */
internal class FragmentVisibilityHandler(private val fragment: RegionExitingFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val visible = it as Boolean
        if (visible) {
            this@FragmentVisibilityHandler.fragment.showLoading(false)
        } else {
            this@FragmentVisibilityHandler.fragment.dismissLoading()
        }
    }
}
