/*
 * Observer that sets the app bar title to the received string, which may be null.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class TitleTextSetter(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.binding.appBar.titleView.text = p1 as String?
    }
}
