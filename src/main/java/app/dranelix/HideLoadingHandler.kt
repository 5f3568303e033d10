/*
 * Hides the fragment's loading indicator, whatever Boolean value arrives.
 */
package app.dranelix

import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment

class HideLoadingHandler(private val fragment: PackageDetectionFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.showLoading(false)
    }
}
