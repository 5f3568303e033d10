/*
 * Maps a loading flag to the fragment's indicator: true shows it, passing false to showLoading,
 * and false dismisses it.
 */
package app.vellenex

import com.module.fenvatec.event.vellenex.RegionEntranceFragment

class FragmentLoadingHandler(val fragment: RegionEntranceFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
