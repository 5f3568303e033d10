/*
 * Makes the WDR check list single-select: tapping a row's check icon or label flips that row,
 * unchecks all others, and sends only the tapped row to applyItemChange.
 */
package app.wdr

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.list.items.CheckItem
import com.module.fenvatec.R
import com.module.fenvatec.general.wdr.WdrFragment
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * check item 点击监听：被点击的项切换选中状态，其余项取消选中
 */
class WdrCheckItemClickListener(private val fragment: WdrFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val v = view.id
        if (v == R.id.iv_check || v == R.id.tv_check) {
            val item = adapter.data[position] as CheckItem
            val background = item.liveData.value as Boolean?
            adapter.data.forEach {
                val checkItem = it as CheckItem
                if (item == checkItem) {
                    // The new value negates the tapped row's value read before the loop; the !!
                    // throws if that value was never set.
                    checkItem.liveData.value = !background!!
                    fragment.wdrViewModel.applyItemChange(checkItem)
                } else {
                    checkItem.liveData.value = false
                }
            }
        }
    }
}
