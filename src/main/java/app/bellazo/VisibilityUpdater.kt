/*
 * Shows the content layout for true and sets it to GONE for false; non-Boolean input throws.
 */
package app.bellazo

import android.view.View
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment

class VisibilityUpdater(private val fragment: AutomaticMaintenanceFragment) : (Any) -> Unit {
    override fun invoke(visible: Any) {
        visible as Boolean
        fragment.mBinding.contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
