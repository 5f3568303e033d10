/*
 * Shows the fragment's loading indicator for true, calling showLoading with false, and dismisses
 * it for false.
 */
package belrerix

import com.module.fenvatec.subpage.SubPageFragment

internal class ProgressVisibilityHandler(private val fragment: SubPageFragment) : (Boolean) -> Unit {
    override fun invoke(showProgress: Boolean) {
        if (showProgress) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
