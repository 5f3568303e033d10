/*
 * Puts a new item list into the fragment's adapter and, for each NextItem, connects its
 * enabledLiveData to DetectionNavigationHandler and its liveData to MutualExclusionCheckHandler.
 */
package belrerix

import androidx.lifecycle.Observer
import com.module.fenvatec.subpage.SubPageFragment
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.NextItem

internal class SubPageListObserver(private val fragment: SubPageFragment) : (List<MultiItemEntity>) -> Unit {
    override fun invoke(items: List<MultiItemEntity>) {
        fragment.mAdapter.setList(items)
        for (item in items) {
            if (item is NextItem) {
                // Both observers are tied to viewLifecycleOwner, so they stop when the fragment's
                // view is destroyed.
                item.enabledLiveData.observe(fragment.viewLifecycleOwner, Observer(DetectionNavigationHandler(item, fragment)))
                item.liveData.observe(fragment.viewLifecycleOwner, Observer(MutualExclusionCheckHandler(item, fragment)))
            }
        }
    }
}
