package panorama

import com.module.basicfunction.panorama.ui.PanoramaFragment

/**
 * Shows the percent in the tips text; a null value shows as "null %".
 */
class ProgressTextUpdater(private val fragment: PanoramaFragment) : Function1<Int?, Unit> {
    override fun invoke(percent: Int?) {
        fragment.binding.tipsTextView.text = "$percent %"
    }
}
