/*
 * Handles child-view clicks in two checkbox lists, choosing the behaviour from the type passed in
 * and casting the fragment to match. For type 0 it works on a tree of CheckExpandItem nodes.
 * Top-level items 31, 32 and 33 act as mutually exclusive groups, children of 32 and 33 toggle one
 * at a time, and the arrow expands or collapses a row. State lives in each item's liveData and
 * checkStatusDrawable, and the fragment's mSimpleItemAdapter is redrawn at the end of a check
 * click. For any other type it works on flat CheckItem rows, making the tapped sound type the
 * checked one and passing it to the fragment's viewModel.
 */
package app.playback.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.base.BaseFragment
import com.module.nvr.playback.NvrVideoLineFragment
import com.module.remotesetting.R
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import app.list.items.CheckExpandItem
import app.list.items.CheckItem
import com.tencent.mars.xlog.Log
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.entity.node.BaseNode

// RecyclerView 子项点击监听器，支持多种场景（通过 type 区分）：
// 0: NvrVideoLineFragment 的多级勾选列表
// 其他: SoundDetectionFragment 的声音类型选择
class CheckItemClickListener(
    private val fragment: BaseFragment,
    private val type: Int
) : OnItemChildClickListener {

    /**
     * Type 0 needs an NvrVideoLineFragment and any other value needs a SoundDetectionFragment,
     * because the fragment is cast without a check. Every branch reads adapter.data[position], so
     * position must index the adapter's current flat data.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> { // NvrVideoLineFragment - 多级勾选列表
                val currentFragment = fragment as NvrVideoLineFragment
                val tag = currentFragment.TAG

                when (view.id) {
                    R.id.iv_check, R.id.single_check_expand, R.id.tv_check -> {
                        // 用户点击了勾选项
                        currentFragment.monthFilterItems.clear()

                        // monthFilterItems has just been cleared, on every check click, before any
                        // rule below can return early.
                        val expandItem = adapter.data[position] as CheckExpandItem
                        val id = expandItem.id
                        val label = expandItem.label
                        val liveData = expandItem.liveData
                        val currentValue = liveData.value

                        Log.d(
                            tag,
                            "id = $id, label = $label, value = $currentValue, position = $position"
                        )

                        // currentValue is the clicked item's state from before the click, and
                        // every rule below reads this snapshot. When it is null nothing changes
                        // and the list is not redrawn.
                        currentValue?.let {
                            when (id) {
                                // This only acts when item 31 is unchecked, so clicking a checked
                                // 31 leaves it checked. Children of other items are cleared
                                // here.
                                31 -> { // 当前未选中时：选中 id 为 31 的项，取消其余项
                                    adapter.data.forEach { item ->
                                        val expand = item as CheckExpandItem
                                        val live = expand.liveData
                                        val expandId = expand.id
                                        // The test sits inside the loop. For a checked 31 the loop
                                        // walks every item without changing any, and only the
                                        // redraw at the end runs.
                                        if (!currentValue) {
                                            if (expandId == 31) {
                                                // Here !currentValue is true, so 31 becomes checked.
                                                // The else branch writes currentValue, which is
                                                // false, to every other item.
                                                live.value = !currentValue
                                                expand.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                            } else {
                                                live.value = currentValue
                                                expand.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                                expand.childNodes.forEach { node ->
                                                    val child = node as CheckExpandItem
                                                    child.liveData.value = false
                                                    child.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                                }
                                            }
                                        }
                                    }
                                }

                                32 -> { // 选中 id 为 32 的项及其子项，取消 31、33 及 33 的子项
                                    if (currentValue) { // 已选中时不做处理
                                        // This return leaves onItemChildClick itself, so the
                                        // notifyDataSetChanged at the end is skipped as well.
                                        return
                                    }
                                    // Each item gets two passes: its own state by id, then its
                                    // children. Children of 31, and items with any other id, are
                                    // left as they are.
                                    for (item in adapter.data) {
                                        val expand = item as CheckExpandItem
                                        val live = expand.liveData
                                        val expandId = expand.id
                                        when (expandId) {
                                            31, 33 -> {
                                                live.value = false
                                                expand.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                            }
                                            32 -> {
                                                live.value = true
                                                expand.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                            }
                                        }
                                        val childNodes = expand.childNodes

                                        if (expandId == 32) {
                                            childNodes.forEach { node ->
                                                val child = node as CheckExpandItem
                                                child.liveData.value = true
                                                child.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                            }
                                        } else if (expandId == 33) {
                                            childNodes.forEach { node ->
                                                val child = node as CheckExpandItem
                                                child.liveData.value = false
                                                child.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                            }
                                        }
                                    }
                                }

                                // This mirrors the 32 rule with 32 and 33 swapped. The same early
                                // return skips the redraw.
                                33 -> { // 选中 id 为 33 的项及其子项，取消 31、32 及 32 的子项
                                    if (currentValue) { // 已选中时不做处理
                                        return
                                    }
                                    adapter.data.forEach { item ->
                                        val expand = item as CheckExpandItem
                                        val live = expand.liveData
                                        val expandId = expand.id
                                        when (expandId) {
                                            31, 32 -> {
                                                live.value = false
                                                expand.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                            }
                                            33 -> {
                                                live.value = true
                                                expand.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                            }
                                        }
                                        val childNodes = expand.childNodes

                                        if (expandId == 33) {
                                            childNodes.forEach { node ->
                                                val child = node as CheckExpandItem
                                                child.liveData.value = true
                                                child.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                            }
                                        } else if (expandId == 32) {
                                            childNodes.forEach { node ->
                                                val child = node as CheckExpandItem
                                                child.liveData.value = false
                                                child.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                            }
                                        }
                                    }
                                }

                                // 默认情况：切换单个子项的选中状态，并更新父项图标
                                else -> {
                                    // This rule handles a leaf id, and the clicked item must be
                                    // found among some parent's childNodes. If no parent holds it,
                                    // nothing changes apart from the redraw.
                                    val selectedDays = mutableListOf<BaseNode>()
                                    adapter.data.forEach { item ->
                                        val expand = item as CheckExpandItem
                                        // selectedDays is cleared for each parent. When the clicked
                                        // child is found, it holds the checked children of this
                                        // parent only.
                                        if (expand.childNodes.size > 0) {
                                            selectedDays.clear()
                                            // 收集当前已选中的子项
                                            expand.childNodes.forEach { node ->
                                                val child = node as CheckExpandItem
                                                // Only a value of exactly true counts, so a child
                                                // with a null state is treated as unchecked.
                                                if (child.liveData.value == true) {
                                                    selectedDays.add(child)
                                                }
                                            }
                                            // 找到当前点击的子项
                                            expand.childNodes.forEach { node ->
                                                val child = node as CheckExpandItem
                                                if (child.id == id) {
                                                    if (currentValue) { // 取消选中
                                                        // This return exits onItemChildClick from inside the
                                                        // inline forEach, so the last checked child of a
                                                        // parent cannot be unchecked and no redraw happens.
                                                        // Example: children A, B and C with only B checked;
                                                        // clicking B finds selectedDays = [B] and returns.
                                                        if (selectedDays.size == 1) return // 至少保留一个
                                                        // liveData and expandItem belong to the clicked row.
                                                        // selectedDays is then adjusted so its size is the
                                                        // checked count after the click.
                                                        liveData.value = false
                                                        expandItem.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                                        selectedDays.remove(expandItem)
                                                    } else { // 选中
                                                        liveData.value = true
                                                        expandItem.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                                        selectedDays.add(expandItem)
                                                    }

                                                    // 更新父项为全选或半选图标，并清空其他父项的选中状态
                                                    val parentId = expand.id
                                                    // Example: parent 32 has 3 children with 2 checked.
                                                    // Clicking the unchecked third gives selectedDays
                                                    // size 3, equal to childNodes size, so 32 gets the
                                                    // selected icon. Unchecking one of three checked
                                                    // leaves 2, which gives the part-selected icon.
                                                    if (parentId == 32) {
                                                        adapter.data.forEach { parentItem ->
                                                            val parent = parentItem as CheckExpandItem
                                                            val parentChildren = parent.childNodes
                                                            val parentLive = parent.liveData
                                                            val parentId2 = parent.id
                                                            when (parentId2) {
                                                                31, 33 -> {
                                                                    parentLive.value = false
                                                                    parent.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                                                }
                                                                32 -> {
                                                                    // The parent's own liveData is set to false even
                                                                    // when all its children are checked; only its icon
                                                                    // reflects the children.
                                                                    parentLive.value = false
                                                                    parent.checkStatusDrawable = if (parentChildren.size == selectedDays.size)
                                                                        R.drawable.ic_checkbox_selected
                                                                    else R.drawable.ic_checkbox_part_selected
                                                                }
                                                            }

                                                            // Clearing the other groups' children keeps checked
                                                            // leaves inside this one parent.
                                                            if (parentId2 != 32) {
                                                                parentChildren.forEach { child2 ->
                                                                    val cItem = child2 as CheckExpandItem
                                                                    cItem.liveData.value = false
                                                                    cItem.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                                                }
                                                            }
                                                        }
                                                    } else if (parentId == 33) {
                                                        // This mirrors the 32 case. For a parent with any
                                                        // other id, such as 31, neither block runs, so only
                                                        // the clicked child and its icon change.
                                                        adapter.data.forEach { parentItem ->
                                                            val parent = parentItem as CheckExpandItem
                                                            val parentChildren = parent.childNodes
                                                            val parentLive = parent.liveData
                                                            val parentId2 = parent.id
                                                            when (parentId2) {
                                                                31, 32 -> {
                                                                    parentLive.value = false
                                                                    parent.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                                                }
                                                                33 -> {
                                                                    parentLive.value = false
                                                                    parent.checkStatusDrawable = if (parentChildren.size == selectedDays.size)
                                                                        R.drawable.ic_checkbox_selected
                                                                    else R.drawable.ic_checkbox_part_selected
                                                                }
                                                            }

                                                            if (parentId2 != 33) {
                                                                parentChildren.forEach { child2 ->
                                                                    val cItem = child2 as CheckExpandItem
                                                                    cItem.liveData.value = false
                                                                    cItem.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // This runs once after any rule that did not return early. The items
                            // were changed in place, so the whole list is redrawn from them.
                            currentFragment.mSimpleItemAdapter.notifyDataSetChanged()
                        }
                    }

                    // The tapped row's isExpanded picks between collapse and expand, which are
                    // called on the fragment's mSimpleItemAdapter at the same position.
                    R.id.iv_check_expand -> { // 展开/折叠子列表箭头点击
                        val item = adapter.data[position] as CheckExpandItem
                        if (item.isExpanded) {
                            Log.d(tag, "collapse list")
                            currentFragment.mSimpleItemAdapter.collapse(position, true, true)
                        } else {
                            Log.d(tag, "expand list")
                            currentFragment.mSimpleItemAdapter.expand(position, true, true)
                        }
                    }
                }
            }

            else -> { // 其他类型：SoundDetectionFragment 的声音检测类型选择
                // The sound type rows are flat CheckItem objects, matched by label against the
                // fragment's string resources.
                val soundFragment = fragment as SoundDetectionFragment

                when (view.id) {
                    R.id.iv_check, R.id.tv_check -> {
                        val checkItem = adapter.data[position] as CheckItem
                        // A null state counts as unchecked.
                        val value = checkItem.liveData.value ?: false

                        // Only the two labels below react, so a click on any other row changes
                        // nothing. Both rules are the same: clicking an unchecked row checks it,
                        // unchecks every other row and reports it through updateCheckedItem.
                        // Clicking a checked row does nothing, so a checked row cannot be
                        // unchecked by tapping it.
                        when (checkItem.label) {
                            soundFragment.getString(R.string.remote_setting_sd_crying) -> {
                                adapter.data.forEach { item ->
                                    val currentItem = item as CheckItem
                                    // The test sits inside the loop, so when the row was already
                                    // checked the loop passes over all rows without effect.
                                    if (!value) {
                                        if (currentItem == checkItem) {
                                            currentItem.liveData.value = !value
                                            soundFragment.viewModel.updateCheckedItem(currentItem)
                                        } else {
                                            currentItem.liveData.value = false
                                        }
                                    }
                                }
                            }

                            soundFragment.getString(R.string.remote_setting_sd_all_the_sounds) -> {
                                adapter.data.forEach { item ->
                                    val currentItem = item as CheckItem
                                    if (!value) {
                                        if (currentItem == checkItem) {
                                            currentItem.liveData.value = !value
                                            soundFragment.viewModel.updateCheckedItem(currentItem)
                                        } else {
                                            currentItem.liveData.value = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
