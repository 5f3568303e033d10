/*
 * Hands a new item list to the fragment's adapter. It then attaches an empty observer to each
 * item's liveData, tied to the view lifecycle, so that liveData is active while the view lives.
 * Every item must be an ItemBase, or the cast throws.
 */
package watermark.lambdas

import com.module.fenvatec.general.watermark.WaterMarkFragment
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.ItemBase

class WaterMarkListHandler(
    private val fragment: WaterMarkFragment
) : (List<MultiItemEntity>) -> Unit {
    override fun invoke(list: List<MultiItemEntity>) {
        fragment.mAdapter.setList(list)
        list.forEach { item ->
            (item as ItemBase<*>).liveData.observe(fragment.viewLifecycleOwner, Observer { })
        }
    }
}
