/*
 * Provides rows of item type 3 whose layout holds a nested RecyclerView; every row shares the one
 * adapter and decoration set on this provider.
 */
package fenvatec.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.ItemListBinding
import app.adapter.BaseTypedNodeProvider
import app.list.items.RecyclerCheckItem
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 具有嵌套列表的条目提供者
 * 主要解决List中List嵌套问题，通过一个List的Provider去实现嵌套的RecyclerView包含Item的问题
 *
 */
class SharedAdapterNestedListProvider : BaseTypedNodeProvider() {

    var itemDecoration: RecyclerView.ItemDecoration? = null
    var adapter: SimpleItemAdapter? = null

    /**
     * 绑定条目并配置嵌套列表
     *
     * @param helper BaseViewHolder
     * @param item T
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Rows whose view has no data binding are left unbound.
        val binding = DataBindingUtil.bind<ViewDataBinding>(helper.itemView) ?: return
        binding.setVariable(4, item)
        // executePendingBindings applies the bound item now rather than on the next frame, before
        // the nested list is filled.
        binding.executePendingBindings()
        binding as ItemListBinding
        //下列只做一次
        if (binding.list.adapter == null) {
            val layoutManager = LinearLayoutManager(context)
            binding.list.layoutManager = layoutManager
            itemDecoration?.also { binding.list.addItemDecoration(it) }
            binding.list.adapter = adapter
        }
        //配置内容
        (item as RecyclerCheckItem).apply {
            // Because the adapter is shared, setList replaces the content shown by every row
            // attached to it; the item must be a RecyclerCheckItem.
            adapter?.setList(liveData.value)
        }
    }

    override fun itemViewType(): Int {
        return 3
    }

    override fun layoutId(): Int {
        return R.layout.item_list
    }
}
