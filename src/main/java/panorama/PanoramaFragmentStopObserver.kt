/*
 * Stops the fragment's panorama through its view model when true arrives; false is ignored.
 */
package panorama

import com.module.basicfunction.panorama.ui.PanoramaFragment

class PanoramaFragmentStopObserver(private val fragment: PanoramaFragment) : Function1<Boolean, Unit> {

    override fun invoke(isStop: Boolean) {
        if (isStop) {
            fragment.viewModel.stopPanorama()
        }
    }
}
