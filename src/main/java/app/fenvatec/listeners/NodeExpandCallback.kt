/*
 * Reacts to a SwitchItem's on/off value by expanding or collapsing its children in nodeAdapter and
 * reporting the change to the view model. It then reattaches observers to the children:
 * ScheduleItem rows report changes through ItemSelectCallback, and ScheduleBtnItem rows use
 * ScheduleReloadCallback.
 */
package app.fenvatec.listeners

import app.doorbell.handlers.TagDispatchObserver
import app.list.items.ItemBase
import app.list.items.ScheduleBtnItem
import app.list.items.ScheduleItem
import app.list.items.SwitchItem
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment

/**
 * 列表项展开/折叠回调
 *
 * 功能：处理可折叠列表项（父节点与子节点的树形列表）的展开和折叠操作。
 * 状态为 true 时展开子节点，否则折叠；随后通知 ViewModel，并为排程子项注册状态监听。
 *
 * [itemParamType] 参数：父项（树形结构中的节点数据）的引用。
 */
class NodeExpandCallback(val fragment: ChannelRecordingFragment, val itemParamType: ItemBase<*>) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        fragment.apply {
            // 在树形结构中找到当前父项的索引位置
            val index = nodeAdapter.data.indexOf(itemParamType)
            // Only true expands; false and null both collapse. The later cast to SwitchItem throws
            // for any other ItemBase.
            if (it == true) {
                // 展开该父项下的子节点
                nodeAdapter.expand(index, true, true)
            } else {
                // 折叠该父项下的子节点
                nodeAdapter.collapse(index, true, true)
            }
            // 通知 ViewModel：列表项的展开/折叠状态已变化
            viewModel.onItemChanged(itemParamType)
            // 遍历父项下的所有子项
            for (i in (itemParamType as SwitchItem).children) {
                // Observers are removed before new ones are added, so repeated toggles leave one
                // observer per child from this owner instead of stacking them. removeObservers
                // clears every observer this lifecycle owner has on that LiveData, and children of
                // other types get no observer.
                when (i) {
                    is ScheduleItem -> {
                        // 对排程项注册状态变化监听
                        i.liveData.removeObservers(viewLifecycleOwner)
                        i.liveData.observe(viewLifecycleOwner, TagDispatchObserver<Boolean?>(28, ItemSelectCallback(i, fragment)))
                    }
                    is ScheduleBtnItem -> {
                        // The add-schedule row opens the schedule page, as a top-level row does.
                        i.liveData.removeObservers(viewLifecycleOwner)
                        i.liveData.observe(viewLifecycleOwner, TagDispatchObserver<Boolean?>(24, ScheduleReloadCallback(fragment)))
                    }
                }
            }
        }
    }
}
