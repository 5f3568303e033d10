/*
 * Asks the fragment's view model to reload each time any list arrives.
 */
package belrerix

import com.module.fenvatec.subpage.SubPageFragment

internal class SubPageListRefreshHandler(private val fragment: SubPageFragment) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        fragment.viewModel.reload()
    }
}
