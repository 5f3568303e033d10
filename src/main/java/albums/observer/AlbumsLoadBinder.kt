package albums.observer

import com.module.albums.fragment.AlbumsFragment
import livedata.ObserveScope

/**
 * Installs AlbumsLoadObserver as the change handler of the scope.
 */
class AlbumsLoadBinder(private val fragment: AlbumsFragment) : (ObserveScope<Boolean>) -> Unit {
    override fun invoke(scope: ObserveScope<Boolean>) {
        scope.onChange = AlbumsLoadObserver(fragment)
    }
}
