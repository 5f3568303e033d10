/*
 * Pushes a new item list into the fragment's adapter, then observes each item's liveData with an
 * ItemChangeObserver bound to the fragment's view lifecycle, so those observers are removed when
 * the view is destroyed.
 */
package app.wdr

import app.elbero.observers.ItemChangeObserver
import app.list.items.ItemBase
import com.module.fenvatec.general.wdr.WdrFragment
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 数据列表观察者
 * 更新适配器数据，并为每个项目添加变更观察者
 */
class WdrListObserver(private val fragment: WdrFragment) : (List<MultiItemEntity>) -> Unit {
    override fun invoke(dataList: List<MultiItemEntity>) {
        val adapter = fragment.mAdapter
        adapter.setList(dataList)

        // 为每个项目添加变更观察者
        dataList.forEach { baseEntity ->
            val itemBase = baseEntity as ItemBase<*>
            val observer = ItemChangeObserver(itemBase, fragment)
            itemBase.liveData.observe(fragment.viewLifecycleOwner, observer)
        }
    }
}
