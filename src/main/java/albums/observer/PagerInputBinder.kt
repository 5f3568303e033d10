package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment
import livedata.ObserveScope

/**
 * Binds PagerInputObserver as the onChange handler of the scope.
 */
class PagerInputBinder(private val fragment: AlbumsPreviewFragment) : (ObserveScope<Boolean>) -> Unit {
    override fun invoke(scope: ObserveScope<Boolean>) {
        scope.onChange = PagerInputObserver(fragment)
    }
}
