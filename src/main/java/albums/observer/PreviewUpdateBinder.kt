package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment
import livedata.ObserveScope

/**
 * Installs PreviewUpdateObserver as the change handler of the scope.
 */
class PreviewUpdateBinder(private val fragment: AlbumsPreviewFragment) :
    (ObserveScope<Boolean>) -> Unit {
    override fun invoke(scope: ObserveScope<Boolean>) {
        scope.onChange = PreviewUpdateObserver(fragment)
    }
}
