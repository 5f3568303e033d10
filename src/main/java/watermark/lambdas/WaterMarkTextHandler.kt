/*
 * Reacts to any incoming string by making the fragment's viewStub visible, ignoring the string's
 * content.
 */
package watermark.lambdas

import android.view.View
import com.module.fenvatec.general.watermark.WaterMarkFragment

class WaterMarkTextHandler(
    private val fragment: WaterMarkFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.viewStub.visibility = View.VISIBLE
    }
}
