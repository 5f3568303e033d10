/*
 * Wires a Boolean LiveDataScope to the preview fragment by setting a PagerInputObserver as its
 * onChanged callback.
 */
package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment
import livedata.LiveDataScope

class PagerInputBinder(private val fragment: AlbumsPreviewFragment) : (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(scope: LiveDataScope<Boolean>) {
        scope.onChanged = PagerInputObserver(fragment)
    }
}
