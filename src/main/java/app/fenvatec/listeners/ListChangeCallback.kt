/*
 * Rebinds the channel recording list whenever new items arrive: the list goes to nodeAdapter
 * first, then each item gets LiveData observers tied to the view lifecycle. SwitchItem rows get an
 * expand observer that wraps NodeExpandCallback, and each of their NextItem children gets a
 * ScheduleLoadObserver. Top-level NextItem rows get a ScheduleReloadCallback.
 */
package app.fenvatec.listeners

import com.chad.library.adapter.base.entity.node.BaseNode
import app.doorbell.handlers.SecondaryTagObserver
import app.doorbell.handlers.TagDispatchObserver
import app.ui.bridge.FunctionObserver
import app.list.items.ItemBase
import app.list.items.NextItem
import app.list.items.SwitchItem
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment

/**
 * 列表重建回调
 *
 * 功能：在列表数据发生变化时触发，将新数据交给适配器，并为新列表数据绑定观察者（Observer）。
 * 为可展开项目（SwitchItem）注册展开/折叠状态监听及其子项（NextItem）的状态监听，
 * 为顶层的 NextItem 注册状态监听。
 */
class ListChangeCallback(val fragment: ChannelRecordingFragment) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        fragment.apply {
            // The adapter is updated before any observer is added, so an observer that fires on
            // registration finds the new rows already in place. The unchecked cast relies on every
            // element being a BaseNode.
            nodeAdapter.setList(it as List<BaseNode>)
            for (element in it) {
                // Every element must be an ItemBase, or the cast throws.
                val i = element as ItemBase<*>
                // 如果是可展开项（树形列表容器项），注册展开状态的观察者
                if (i is SwitchItem) {
                    // 遍历该可展开项下的所有子项，为 NextItem 注册状态观察
                    for (child in i.children) {
                        if (child is NextItem) {
                            child.enabledLiveData.observe(viewLifecycleOwner, TagDispatchObserver<Boolean?>(21, ScheduleLoadObserver(fragment)))
                        }
                    }
                    // 观察可展开项的展开/折叠状态变化
                    i.liveData.observe(viewLifecycleOwner, TagDispatchObserver(24, NodeExpandCallback(fragment, i)))
                    // continue keeps a SwitchItem out of the NextItem check below.
                    continue
                }
                if (i is NextItem) {
                    // 如果是不可展开的 NextItem，直接注册状态观察者
                    i.enabledLiveData.observe(viewLifecycleOwner, TagDispatchObserver<Boolean?>(24, ScheduleReloadCallback(fragment)))
                }
            }
        }
    }
}
