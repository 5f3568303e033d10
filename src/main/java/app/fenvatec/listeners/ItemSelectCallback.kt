package app.fenvatec.listeners

import app.list.items.ItemBase
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 列表项选择回调（单个子项）
 *
 * 功能：当子项状态变化时，通知 ViewModel 更新对应项目。
 *
 * [itemParamType] 参数：发生变化的列表项数据对象。
 */
class ItemSelectCallback(val itemParamType: BaseNode, val fragment: ChannelRecordingFragment) : (Boolean?) -> Unit {
    /**
     * The checked value is ignored. The cast throws if itemParamType is not an ItemBase.
     */
    override fun invoke(checked: Boolean?) {
        // 通知 ViewModel：某个列表项的状态发生了变化
        fragment.viewModel.onItemChanged(itemParamType as ItemBase<*>)
    }
}
