/*
 * Gives a new node list to the fragment's adapter and then subscribes to each row's LiveData so
 * that later edits reach the fragment. Rows are routed by id. Switch rows 0, 4 and 7 also
 * subscribe their children. Rows 10 and 11 watch their enabled state, and all other rows get a
 * ChannelItemObserver. Every subscription is bound to the fragment's view lifecycle owner, so it
 * ends when the view does.
 */
package app.fenvatec.callbacks

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import app.doorbell.handlers.IndexedObserver
import app.doorbell.handlers.LiveDataObserverWrapper
import app.list.items.ItemBase
import app.list.items.NextItem
import app.list.items.SwitchItem
import app.nvr.playback.ObserverAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class NodeListObserver(
    val fragment: DeterrenceFragment,
    val launcher: ActivityResultLauncher<Intent>
) : Function1<List<BaseNode>, Unit>{
    override fun invoke(nodes: List<BaseNode>) {
        val result = nodes
        // setList replaces the adapter contents before any observer is attached below.
        fragment.mNodeAdapter.setList(result)
        //监听子项数据变化
        for (item in result) {
            // Every node must be an ItemBase; a node of any other type fails this cast.
            val itemBase = item as ItemBase<*>
            when(itemBase.id){
                //白光
                0,
                //警戒声光
                4,
                //警笛
                7 ->{
                    // Rows with these ids must be SwitchItem instances, because both the switch's
                    // own state and its children are needed here.
                    val switchItem = itemBase as SwitchItem
                    switchItem.liveData.observe(fragment.viewLifecycleOwner, IndexedObserver(26, NodeCheckedFunction(fragment, switchItem, itemBase)))
                    //子item向上刷新
                    val items = switchItem.children
                    for (nodeItem1 in items) {
                        val child = nodeItem1 as ItemBase<*>
                        child.liveData.observe(fragment.viewLifecycleOwner, ChildItemObserver(fragment, child, 0))
                    }
                }
                //布防计划
                10->{
                    (itemBase as NextItem).enabledLiveData.observe(fragment.viewLifecycleOwner, ObserverAdapter(2, ScheduleGuideFunction(fragment)))
                }
                //布防计划列表
                11->{
                    (itemBase as NextItem).enabledLiveData.observe(fragment.viewLifecycleOwner, LiveDataObserverWrapper(28, ScheduleLaunchFunction(fragment, launcher)))
                }
                else ->{
                    itemBase.liveData.observe(fragment.viewLifecycleOwner, ChannelItemObserver(fragment, itemBase, 0))
                }
            }
        }
    }
}
