/*
 * Sets the toolbar end button's text color and enabled state from a single Boolean. Color and
 * clickability stay in step.
 */
package app.dranelix

import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment

class EnableStateHandler(private val fragment: PackageDetectionFragment) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        fragment.binding.appBar.endText.apply {
            setTextColor(fragment.getToolbarTextColor(t))
            isEnabled = t
        }
    }
}
