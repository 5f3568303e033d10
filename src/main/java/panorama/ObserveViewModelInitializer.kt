/*
 * Configures a LiveDataScope so its Boolean changes go to a stop observer bound to the given
 * fragment.
 */
package panorama

import com.module.basicfunction.panorama.ui.PanoramaFragment
import livedata.LiveDataScope

class ObserveViewModelInitializer(private val fragment: PanoramaFragment) : Function1<LiveDataScope<Boolean>, Unit> {
    override fun invoke(scope: LiveDataScope<Boolean>) {
        scope.onChanged = PanoramaFragmentStopObserver(fragment)
    }
}
