/*
 * Handles checkbox and expander clicks in two filter lists and keeps their selection state
 * consistent. Each click reads the row from the adapter's data by position and writes the new
 * state into the liveData and checkStatusDrawable of each affected row. It then either redraws the
 * IpcVideoLine fragment's mSimpleItemAdapter or pushes the PedVehicle choices into the fragment's
 * viewModel repository. The tree branch changes the items reached through the adapter argument but
 * redraws through fragment.mSimpleItemAdapter, so the changes only show if that adapter holds the
 * same item objects. A return inside any of the inline forEach loops leaves the whole method, so
 * no redraw or repository update happens on that path.
 */
package app.ipc.ui2

import android.view.View
import app.list.items.CheckExpandItem
import app.list.items.CheckItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.client.ipc.R
import com.client.ipc.fragment.IpcVideoLineFragment
import com.module.base.BaseFragment
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.tencent.mars.xlog.Log
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Shared child item click listener for the IpcVideoLine and PedVehicle fragments.
 * Distinguishes between the two by the [type] parameter:
 * - type 0: IpcVideoLine (CheckExpandItem tree with mutual exclusion logic)
 * - any other type: PedVehicle (flat CheckItem list, the last selected item can't be deselected)
 */
class FragmentChildClickListener(
    private val fragment: BaseFragment,
    private val type: Int
) : OnItemChildClickListener {

    /**
     * Runs once per child view click. view.id selects the action, and position indexes
     * adapter.data, whose rows are cast to CheckExpandItem or CheckItem depending on the branch,
     * so a row of another type throws ClassCastException.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The fragment is cast to IpcVideoLineFragment for type 0 and to PedVehicleFragment
        // otherwise, so a listener built with a mismatched fragment and type throws on the first
        // click.
        when (type) {
            0 -> {
                val fragment = fragment as IpcVideoLineFragment;
                val TAG = fragment.logTag;
                when (view.id) {
                    // The checkbox, the row body and the label all toggle selection in the same
                    // way.
                    R.id.iv_check, R.id.single_check_expand, R.id.tv_check -> {
                        // Cleared on every selection click, before the null check and any early
                        // return below, so even a click that changes nothing empties this list.
                        fragment.monthFilterItems.clear()
                        val item =
                            adapter.data[position] as CheckExpandItem
                        val id = item.id2
                        val label = item.label
                        val liveData = item.liveData
                        val logcat: String =
                            "id = " + id + ", label = " + label + ", value = " + liveData.value + ", position = " + position
                        Log.d(TAG, logcat)
                        // A null liveData value ends the click with no changes and no redraw.
                        // isSelected is the state before the click, and each branch below derives
                        // the new states from it.
                        liveData.value?.let { isSelected ->
                            when (item.id2) {
                                // Row 31 only acts when it is unselected. It then becomes the only
                                // selected top-level row, and all other rows are unselected along
                                // with their children. Clicking it while selected does nothing.
                                31 -> {
                                    adapter.data.forEach {
                                        val childItem = it as CheckExpandItem
                                        val childLiveData = childItem.liveData
                                        // Because this runs only when isSelected is false,
                                        // assigning isSelected below writes false and assigning
                                        // !isSelected writes true.
                                        if (!isSelected) {
                                            if (childItem.id2 == 31) {
                                                childLiveData.value = !isSelected
                                                childItem.checkStatusDrawable =
                                                    R.drawable.ic_checkbox_selected
                                            } else {
                                                childLiveData.value = isSelected
                                                childItem.checkStatusDrawable =
                                                    R.drawable.ic_checkbox_unselected
                                                childItem.children.forEach {
                                                    val childCheckItem = it as CheckExpandItem
                                                    childCheckItem.liveData.value = false
                                                    childCheckItem.checkStatusDrawable =
                                                        R.drawable.ic_checkbox_unselected
                                                }
                                            }
                                        }
                                    }
                                }

                                32 -> {
                                    // Rows 32 and 33 act as exclusive options. Clicking the one
                                    // already selected returns at once and skips
                                    // notifyDataSetChanged, while clicking the other selects it
                                    // with all its children and clears the rest.
                                    if (isSelected)
                                        return
                                    // One pass over the top-level rows: 31 and 33 are unselected
                                    // and 32 is selected, but only the children of 32 and 33 are
                                    // touched, so the children of row 31 keep their state.
                                    adapter.data.forEachIndexed { _, any ->
                                        val checkItem = any as CheckExpandItem
                                        val checkItemLiveData = checkItem.liveData
                                        val type = checkItem.id2
                                        when (type) {
                                            31, 33 -> {
                                                checkItemLiveData.value = false
                                                checkItem.checkStatusDrawable =
                                                    R.drawable.ic_checkbox_unselected
                                            }

                                            32 -> {
                                                checkItemLiveData.value = true
                                                checkItem.checkStatusDrawable =
                                                    R.drawable.ic_checkbox_selected
                                            }
                                        }

                                        // Children follow their parent, so all of 32's children
                                        // are selected and all of 33's are cleared.
                                        val children = checkItem.children;
                                        if (type == 32) {
                                            children.forEach {
                                                val childCheckItem = it as CheckExpandItem
                                                val childCheckItemLiveData =
                                                    childCheckItem.liveData
                                                childCheckItemLiveData.value = true
                                                childCheckItem.checkStatusDrawable =
                                                    R.drawable.ic_checkbox_selected
                                            }

                                        } else if (type == 33) {
                                            children.forEach {
                                                val childCheckItem = it as CheckExpandItem
                                                val childCheckItemLiveData =
                                                    childCheckItem.liveData
                                                childCheckItemLiveData.value = false
                                                childCheckItem.checkStatusDrawable =
                                                    R.drawable.ic_checkbox_unselected
                                            }
                                        }
                                    }
                                }

                                33 -> {
                                    // Mirrors the row 32 branch with 32 and 33 swapped.
                                    if (isSelected)
                                        return
                                    adapter.data.forEach {
                                        val childItem = it as CheckExpandItem
                                        val childLiveData = childItem.liveData
                                        val type = childItem.id2
                                        when (type) {
                                            31, 32 -> {
                                                childLiveData.value = false
                                                childItem.checkStatusDrawable =
                                                    R.drawable.ic_checkbox_unselected
                                            }

                                            33 -> {
                                                childLiveData.value = true
                                                childItem.checkStatusDrawable =
                                                    R.drawable.ic_checkbox_selected
                                            }
                                        }

                                        // Here all of 33's children are selected and all of 32's
                                        // are cleared. Children of any other parent stay as they
                                        // are.
                                        val children = childItem.children;
                                        if (type == 33) {
                                            children.forEach {
                                                val childCheckItem = it as CheckExpandItem
                                                val childCheckItemLiveData =
                                                    childCheckItem.liveData
                                                childCheckItemLiveData.value = true
                                                childCheckItem.checkStatusDrawable =
                                                    R.drawable.ic_checkbox_selected
                                            }

                                        } else if (type == 32) {
                                            children.forEach {
                                                val childCheckItem = it as CheckExpandItem
                                                val childCheckItemLiveData =
                                                    childCheckItem.liveData
                                                childCheckItemLiveData.value = false
                                                childCheckItem.checkStatusDrawable =
                                                    R.drawable.ic_checkbox_unselected
                                            }
                                        }
                                    }

                                }

                                else -> {
                                    // The clicked row is a child row. The list gathers the
                                    // selected children of the current parent only.
                                    val list = ArrayList<BaseNode>()
                                    // Walks each parent that has children. The clicked child is
                                    // matched by id2 against the children of every such parent.
                                    adapter.data.forEach {
                                        val any = it as CheckExpandItem
                                        if (any.children.isNotEmpty()) {
                                            // The list is rebuilt for each parent, so when the
                                            // match is found it holds only that parent's currently
                                            // selected children.
                                            list.clear()
                                            val children = any.children
                                            children.forEach {
                                                it as CheckExpandItem
                                                if (it.liveData.value == true)
                                                    list.add(it)
                                            }
                                            children.forEach {
                                                it as CheckExpandItem
                                                if (it.id2 == item.id2) {
                                                    if (isSelected) {
                                                        // Deselecting is refused when the clicked child is
                                                        // its parent's only selected child, and the return
                                                        // skips the redraw. Example: a parent with 3
                                                        // children where only the clicked one is on gives a
                                                        // list size of 1, so the click is ignored.
                                                        if (list.size == 1) {
                                                            return
                                                        }
                                                        // Each toggle also updates the list, so its size
                                                        // afterwards is the parent's new count of selected
                                                        // children, which the parent drawable uses.
                                                        liveData.value = false
                                                        item.checkStatusDrawable =
                                                            R.drawable.ic_checkbox_unselected
                                                        list.remove(item)
                                                    } else {
                                                        liveData.value = true
                                                        item.checkStatusDrawable =
                                                            R.drawable.ic_checkbox_selected
                                                        list.add(item)
                                                    }
                                                    // type is the parent's id2. Picking a child of 32 or
                                                    // 33 also clears the other top-level rows and their
                                                    // children, while children of parents with other ids
                                                    // only toggle.
                                                    val type = any.id2
                                                    if (type == 32) {
                                                        adapter.data.forEach {
                                                            val childItem =
                                                                it as CheckExpandItem
                                                            val childList = childItem.children
                                                            val childLiveData = childItem.liveData
                                                            val childType = childItem.id2
                                                            when (childType) {
                                                                31, 33 -> {
                                                                    childLiveData.value = false
                                                                    childItem.checkStatusDrawable =
                                                                        R.drawable.ic_checkbox_unselected
                                                                }

                                                                // The parent's own liveData stays false here, so a
                                                                // later click on row 32 goes through the row 32
                                                                // branch and selects all of its children.
                                                                32 -> {
                                                                    childLiveData.value = false
                                                                    // only when all children are selected, can the parent item be selected
                                                                    childItem.checkStatusDrawable =
                                                                        if (childList.size == list.size)
                                                                            R.drawable.ic_checkbox_selected
                                                                        else
                                                                            R.drawable.ic_checkbox_part_selected
                                                                }
                                                            }
                                                            // Every other top-level row, including 31, 33 and
                                                            // any parent with another id, loses all its child
                                                            // selections.
                                                            if (childType != 32) {
                                                                childList.forEach {
                                                                    val childCheckItem =
                                                                        it as CheckExpandItem
                                                                    val childCheckItemLiveData =
                                                                        childCheckItem.liveData
                                                                    childCheckItemLiveData.value =
                                                                        false
                                                                    childCheckItem.checkStatusDrawable =
                                                                        R.drawable.ic_checkbox_unselected
                                                                }
                                                            }
                                                        }
                                                    } else if (type == 33) {
                                                        // Same as the row 32 case with 32 and 33 swapped.
                                                        adapter.data.forEach {
                                                            val childItem =
                                                                it as CheckExpandItem
                                                            val childList = childItem.children
                                                            val childLiveData = childItem.liveData
                                                            val childType = childItem.id2
                                                            when (childType) {
                                                                31, 32 -> {
                                                                    childLiveData.value = false
                                                                    childItem.checkStatusDrawable =
                                                                        R.drawable.ic_checkbox_unselected
                                                                }

                                                                33 -> {
                                                                    childLiveData.value = false
                                                                    // Counts the selected children directly instead of
                                                                    // using the list. Both give the same number, because
                                                                    // the list was just updated from this parent's
                                                                    // children.
                                                                    childItem.checkStatusDrawable =
                                                                        if (childList.size == childList.count { (it as CheckExpandItem).liveData.value == true })
                                                                            R.drawable.ic_checkbox_selected
                                                                        else
                                                                            R.drawable.ic_checkbox_part_selected
                                                                }
                                                            }
                                                            // Every top-level row other than 33 has all its
                                                            // children cleared.
                                                            if (childType != 33) {
                                                                childList.forEach {
                                                                    val childCheckItem =
                                                                        it as CheckExpandItem
                                                                    val childCheckItemLiveData =
                                                                        childCheckItem.liveData
                                                                    childCheckItemLiveData.value =
                                                                        false
                                                                    childCheckItem.checkStatusDrawable =
                                                                        R.drawable.ic_checkbox_unselected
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
                            // Redraws the whole list after any change made on this path. The early
                            // returns above skip this call.
                            fragment.mSimpleItemAdapter.notifyDataSetChanged()
                        }
                    }

                    // The arrow opens or closes the node through the fragment's adapter, chosen by
                    // the row's current isExpanded flag, and leaves selection state untouched.
                    R.id.iv_check_expand -> {
                        val item =
                            adapter.data[position] as CheckExpandItem;
                        if (item.isExpanded) {
                            Log.d(TAG, "collapse list")
                            fragment.mSimpleItemAdapter.collapse(position, true, true)
                        } else {
                            Log.d(TAG, "expand list")
                            fragment.mSimpleItemAdapter.expand(position, true, true)
                        }
                    }
                }
            }

            else -> {
                val fragment = fragment as PedVehicleFragment;
                // In the flat list the view ids come from com.module.fenvatec.R and not from
                // com.client.ipc.R, and the rows are CheckItem.
                if (view.id == com.module.fenvatec.R.id.iv_check || view.id == com.module.fenvatec.R.id.tv_check) {
                    val item = adapter.data[position] as CheckItem
                    val value = item.liveData.value

                    // Counts the selected items other than the clicked one, comparing them by
                    // equality.
                    var selectedCount = 0;
                    adapter.data.forEach {
                        val subItem = it as CheckItem
                        if (item != subItem) {
                            subItem?.apply {
                                if (liveData.value == true)
                                    selectedCount++
                            }
                        }
                    }

                    // Keeps at least one item selected: when nothing else is on, clicking the
                    // selected item returns. Example: three items with only the clicked one on
                    // gives a selectedCount of 0 and a value of true, so nothing changes. value
                    // must not be null here or below, or the !! throws.
                    if (selectedCount == 0) {
                        if (value!!)
                            return
                    }
                    // Only the clicked item is toggled. Its new state is written before the
                    // repository is read, so the checkbox changes even when the update below is
                    // skipped.
                    adapter.data.forEach {
                        val subItem = it as CheckItem
                        if (item == subItem) {
                            val selected = !value!!
                            subItem.liveData.value = selected

                            // id3 chooses which of three flags on pendingRequest is set. The
                            // update needs both selectedChannel and pendingRequest, and a null
                            // selectedChannel skips it without any log.
                            fragment.viewModel.apply {
                                val id = subItem.id3;
                                val logcat = "subItem.id: $id"
                                Log.d(
                                    "ZaltaRixViewModel",
                                    logcat
                                )
                                val repository = repository
                                val example = repository.selectedChannel
                                example?.also { vehicleType ->
                                    val data1 = pendingRequest
                                    data1?.apply {
                                        val vt = vehicleType
                                        val data = subItem.liveData
                                        // Ids 5, 6 and 7 each set one flag from the item's new
                                        // value. Any other id leaves the flags as they are but
                                        // still rebuilds the type list.
                                        when (id) {
                                            5 -> pedSelected = data.value as Boolean?
                                            6 -> motorSelected = data.value as Boolean?
                                            7 -> nonMotorSelected = data.value as Boolean?
                                        }

                                        // Built from all three flags, not just the clicked one, in
                                        // a fixed order. Example: pedestrian and non-motor on with
                                        // motor off gives [Pedestrian, Non_Motorized_Vehicle], and
                                        // all three off gives an empty list.
                                        val TypedArray = mutableListOf<String>()

                                        // 根据选中的开关状态更新 TypedArray
                                        if (pedSelected == true) {
                                            TypedArray.add("Pedestrian")
                                        }
                                        if (motorSelected == true) {
                                            TypedArray.add("Motor_Vehicle")
                                        }
                                        if (nonMotorSelected == true) {
                                            TypedArray.add("Non_Motorized_Vehicle")
                                        }
                                        // The whole list is handed to the selected channel's
                                        // setDetectionType on every click.
                                        vt.apply {
                                            setDetectionType(TypedArray)
                                        }

                                        // Runs only after the flag and the type list have both
                                        // been written.
                                        repository.refreshModified();
                                    } ?: let {
                                        // Reached only when pendingRequest is null, because apply
                                        // returns its non-null receiver.
                                        Log.e("ZaltaRixViewModel", "get data null");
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
