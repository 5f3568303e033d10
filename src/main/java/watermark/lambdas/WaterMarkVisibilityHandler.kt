/*
 * Maps a boolean loading state to the fragment: true calls showLoading(false), and false calls
 * dismissLoading().
 */
package watermark.lambdas

import com.module.fenvatec.general.watermark.WaterMarkFragment

class WaterMarkVisibilityHandler(
    private val fragment: WaterMarkFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
