/*
 * Lets one listener class serve two adapters: target and extra are cast at click time to whatever
 * the chosen branch needs, so a wrong pair for the type throws ClassCastException on the first
 * click.
 */
package app.devicesettings.ui

import android.view.View
import app.ui.items.DevicesLogItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.personcenter.ui.FeedbackFragment
import com.chad.library.adapter.base.listener.OnItemChildClickListener

// type 0: alarm type icon click, any other type: feedback device list item toggle
class AdapterClickHandler(
    val type: Int,
    val target: Any,
    val extra: Any,
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                (target as com.module.basicfunction.FunctionApplicationHelper.AlarmTypeListener).onAlarmTypeClick(extra as AlarmTypeSelector)
            }
            else -> {
                val item =
                    (target as FeedbackFragment).devicesLogAdapter!!.data.get(position) as DevicesLogItem
                // Flips the flag on the list's own element, so re-reading data at position yields
                // the same object; notifyDataSetChanged then redraws every row.
                item.isChecked =
                    !(target.devicesLogAdapter!!.data.get(position) as DevicesLogItem).isChecked
                target.devicesLogAdapter!!.notifyDataSetChanged()
                // The cast to MutableList<DevicesLogItem> cannot check the element type at
                // runtime.
                target.syncSelectAllCheckbox(extra as MutableList<DevicesLogItem>)
            }
        }
    }
}
