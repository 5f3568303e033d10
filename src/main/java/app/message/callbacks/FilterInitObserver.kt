package app.message.callbacks

import cloud.FilterGroupNode
import com.client.message.R
import com.client.message.databinding.MessageFilterFragmentBinding
import com.client.message.ui.FilterFragment
import com.client.message.viewmodel.LoadState
import com.client.message.viewmodel.hasData
import com.tencent.mars.xlog.Log
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 过滤器数据加载状态观察者
 * 
 * 功能：
 * - 在数据加载成功后，更新适配器的数据
 * - 检查所有 FilterGroupNode 节点是否都被选中，据此更新全选框图标
 * - 如果数据加载失败，记录错误日志
 * 
 * @property fragment 关联的过滤器 Fragment，用于访问 binding 和适配器
 */
class FilterInitObserver(val fragment: FilterFragment) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        // Throws ClassCastException if anything other than a LoadState is delivered.
        state as LoadState<*>
        if (state.hasData()) {
            // This cast relies on hasData being true only for LoadState.Success.
            val data = ((state as LoadState.Success<*>).data) as Collection<BaseNode>
            fragment.mAdapter.setList(data)
            
            // 更新全选框状态：检查所有 FilterGroupNode 节点是否都被选中
            val selectedStates = arrayListOf<Boolean>()
            // Reads the adapter's items after setList has been called, so the check covers the newly set
            // list. Only FilterGroupNode items count, and root nodes are skipped.
            for (node in fragment.mAdapter.data) {
                if (node is FilterGroupNode) {
                    selectedStates.add(node.isSelected)
                }
            }
            // With no group nodes, the result is not all selected, so the unselected icon is
            // shown.
            val allSelected = selectedStates.isNotEmpty() && selectedStates.all { it }
            (fragment.binding!! as MessageFilterFragmentBinding).messageCheckAllBox.apply {
                if (allSelected) {
                    this.setButtonDrawable(R.drawable.ic_checkbox_selected)
                } else {
                    this.setButtonDrawable(R.drawable.ic_checkbox_unselected)
                }
            }
        } else {
            Log.e("FilterFragment", "initFilterData fail ${state is LoadState.Error}")
        }
    }
}
