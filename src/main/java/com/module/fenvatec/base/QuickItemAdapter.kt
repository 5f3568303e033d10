/*
 * Binds every row through a generic data binding, setting the item variable and the optional
 * lifecycle owner so LiveData-backed expressions update. Rows that host a list set up their inner
 * RecyclerView only while it has no adapter yet, so a recycled view keeps its setup. Types 3, 19
 * and 21 share the one simpleAdapter and refill it with the bound row's list on every bind. Type
 * 18 instead gets its own nested QuickItemAdapter, built with the same lifecycle owner and kept in
 * nestedAdapters. simpleAdapter and itemDecoration must be assigned before the first such row
 * binds, because the inner list takes them only during that one-time setup.
 */
package com.module.fenvatec.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.BR
import com.module.fenvatec.R
import com.module.fenvatec.databinding.ItemListBinding
import com.module.fenvatec.databinding.ItemRoundRectListBinding
import com.module.fenvatec.databinding.ItemSettingGridBinding
import com.module.fenvatec.databinding.ItemSettingListBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.RecyclerCheckItem
import app.list.items.RecyclerGridItem
import app.list.items.RecyclerListItem
import app.list.items.RecyclerRoundListItem

/**
 * Multi-type settings list. Each MultiItemEntity's getItemType picks its layout from the table in init,
 * and types 3, 18, 19 and 21 host a nested RecyclerView.
 */
class QuickItemAdapter(
    list: MutableList<MultiItemEntity>?,
    private val lifecycleOwner: LifecycleOwner?
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {
    /** Opens a row's editor page (e.g. the schedule editor) for a result; set by the page. */
    var launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>? = null

    /**
     * Several view types share a layout: 2 and 103 use the seek bar, 100 and 4 the switch, 102 and
     * 8 the switch with tips, and 101 and 5 the next row.
     */
    init {
        addItemType(2, R.layout.item_indicator_seek_bar)
        addItemType(103, R.layout.item_indicator_seek_bar)
        addItemType(100, R.layout.item_switch)
        addItemType(102, R.layout.item_switch_tips)
        addItemType(101, R.layout.item_next)
        addItemType(3, R.layout.item_list)
        addItemType(5, R.layout.item_next)
        addItemType(4, R.layout.item_switch)
        addItemType(8, R.layout.item_switch_tips)
        addItemType(9, R.layout.item_image)
        addItemType(12, R.layout.item_text)
        addItemType(18, R.layout.item_setting_list)
        addItemType(19, R.layout.item_setting_grid)
        addItemType(21, R.layout.item_round_rect_list)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        DataBindingUtil.bind<ViewDataBinding>(holder.itemView)?.run {
            // The layout must declare a variable named item; otherwise setVariable returns false
            // and binds nothing.
            setVariable(BR.item, item)
            executePendingBindings()
            this@QuickItemAdapter.lifecycleOwner?.let {
                this.lifecycleOwner = it
            }
            if (holder.itemViewType == 3) {
                // The cast assumes type 3 always inflates item_list, and the casts below assume
                // the same for their own types.
                val binding = this as ItemListBinding
                if (binding.list.adapter == null) {
                    val layoutManager = LinearLayoutManager(context)
                    binding.list.layoutManager = layoutManager
                    itemDecoration?.let {
                        binding.list.addItemDecoration(it)
                    }
                    binding.list.adapter = simpleAdapter
                }
                val listItem = item as RecyclerCheckItem
                // Each bind replaces the shared adapter's data with this row's list.
                simpleAdapter?.setList(listItem.liveData.value)
            } else if (holder.itemViewType == 18) {
                val binding = this as ItemSettingListBinding
                if (binding.list.adapter == null) {
                    val layoutManager = LinearLayoutManager(context)
                    binding.list.layoutManager = layoutManager
                    itemDecoration?.let {
                        binding.list.addItemDecoration(it)
                    }
                    // The nested adapter and its list are fixed when this view is first set up.
                    // Later binds of the same view do not pass in a new list.
                    val listItem = item as RecyclerListItem
                    val adapter = QuickItemAdapter(
                        listItem.liveData.value as MutableList<MultiItemEntity>?,
                        this@QuickItemAdapter.lifecycleOwner
                    )
                    binding.list.adapter = adapter
                    // Each newly set-up type-18 view adds one adapter here, and none are removed
                    // in this class.
                    nestedAdapters.add(adapter)
                }
            } else if (holder.itemViewType == 19) {
                val binding = this as ItemSettingGridBinding
                if (binding.grid.adapter == null) {
                    // Two columns. This grid uses SettingGridDecoration instead of itemDecoration,
                    // and type 21 gets no decoration.
                    val gridLayoutManager = GridLayoutManager(context, 2)
                    binding.grid.apply {
                        layoutManager = gridLayoutManager
                        addItemDecoration(SettingGridDecoration(0))
                        adapter = simpleAdapter
                    }
                }
                val listItem = item as RecyclerGridItem

                simpleAdapter?.setList(listItem.liveData.value)
            } else if (holder.itemViewType == 21) {
                val binding = this as ItemRoundRectListBinding
                if (binding.list.adapter == null) {
                    val layoutManager = LinearLayoutManager(context)
                    binding.list.apply {
                        this.layoutManager = layoutManager
                        adapter = simpleAdapter
                    }
                }
                val listItem = item as RecyclerRoundListItem
                simpleAdapter?.setList(listItem.liveData.value)
            }
        }

    }

    /**
     * The entity's own itemType selects the layout registered in init.
     */
    override fun getDefItemViewType(position: Int): Int {
        return data[position].itemType
    }

    var simpleAdapter: SimpleItemAdapter? = null
    val nestedAdapters = ArrayList<QuickItemAdapter>()
    var itemDecoration: RecyclerView.ItemDecoration? = null
}
