/*
 * Asks the fragment's view model to reload each time a SubPageRange is delivered.
 */
package belrerix

import com.module.fenvatec.bean.SubPageRange
import com.module.fenvatec.subpage.SubPageFragment

internal class SubPageRangeRefreshHandler(private val fragment: SubPageFragment) : (SubPageRange) -> Unit {
    override fun invoke(range: SubPageRange) {
        fragment.viewModel.reload()
    }
}
