/*
 * Wires a Boolean LiveDataScope to the preview fragment by setting a PreviewUpdateObserver as its
 * onChanged callback.
 */
package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment
import livedata.LiveDataScope

class PreviewUpdateBinder(private val fragment: AlbumsPreviewFragment) :
    (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(scope: LiveDataScope<Boolean>) {
        scope.onChanged = PreviewUpdateObserver(fragment)
    }
}
