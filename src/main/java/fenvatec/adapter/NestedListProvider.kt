/*
 * Renders a row of type 3 that contains its own RecyclerView. convert binds the node, then builds
 * a fresh SimpleItemAdapter for the inner list, fills it from the item's LiveData and forwards
 * child clicks on iv_check and tv_check to the given listener.
 */
package fenvatec.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.callbacks.FragmentItemClickListener
import app.list.items.RecyclerCheckItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.ItemListBinding
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

class NestedListProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: FragmentItemClickListener
) : BaseNodeProvider() {

    /**
     * Set this before rows are bound; each convert adds it to the inner list it sets up.
     */
    var itemDecoration: RecyclerView.ItemDecoration? = null

    override val itemViewType: Int get() {
        return 3
    }

    override val layoutId: Int get() {
        return R.layout.item_list
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding =
            DataBindingUtil.bind<ViewDataBinding>(helper.itemView) ?: return
        binding.setVariable(4, item)
        binding.executePendingBindings()
        binding as ItemListBinding
        val adapter = SimpleItemAdapter(lifecycleOwner)
        binding.list.apply {
            layoutManager =
                LinearLayoutManager(context)
            itemDecoration?.let { addItemDecoration(it) }
            this.adapter = adapter
        }

        val multiItem =
            item as RecyclerCheckItem
        adapter.addChildClickViewIds(R.id.iv_check,R.id.tv_check)
        adapter.setOnItemChildClickListener(listener)
        // The list shows liveData's value at bind time. It is not observed, so later changes
        // appear only when the row is bound again.
        adapter.setList(multiItem.liveData.value)
    }

}
