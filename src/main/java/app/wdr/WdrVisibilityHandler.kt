/*
 * Shows the load-failure layout for any message; the string itself is never read.
 */
package app.wdr

import android.view.View
import com.module.fenvatec.general.wdr.WdrFragment

class WdrVisibilityHandler(private val fragment: WdrFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.layoutLoadingFailed.visibility = View.VISIBLE
    }

}
