/*
 * Wires a Boolean LiveDataScope to the albums fragment by setting an AlbumsLoadObserver as its
 * onChanged callback.
 */
package albums.observer

import com.module.albums.fragment.AlbumsFragment
import livedata.LiveDataScope

class AlbumsLoadBinder(private val fragment: AlbumsFragment) : (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(scope: LiveDataScope<Boolean>) {
        scope.onChanged = AlbumsLoadObserver(fragment)
    }
}
