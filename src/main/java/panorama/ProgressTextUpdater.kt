package panorama

import com.module.basicfunction.panorama.ui.PanoramaFragment

/**
 * Shows the percent in the run's progress text; a null value shows as "null %".
 */
class ProgressTextUpdater(private val fragment: PanoramaFragment) : Function1<Int?, Unit> {
    override fun invoke(percent: Int?) {
        fragment.binding.progressTextView.text = "$percent %"
    }
}
