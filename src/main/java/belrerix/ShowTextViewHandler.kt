/*
 * Makes the fragment's tvTip view visible each time a string is delivered.
 */
package belrerix

import android.view.View
import com.module.fenvatec.subpage.SubPageFragment

internal class ShowTextViewHandler(private val fragment: SubPageFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.binding.tvTip.visibility = View.VISIBLE
    }
}
