/*
 * Keeps one time zone selected in SetTimeZoneFragment's list. A tap moves the selection to the
 * tapped row, stores that row on the fragment's adapter and flags the fragment's data as changed.
 */
package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.module.fenvatec.bean.TimeZone
import com.module.fenvatec.init.SetTimeZoneFragment

/** A tap on a time zone row makes it the only selected one. */
class AdapterItemListener(private val fragment: SetTimeZoneFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as TimeZone
        // Clearing every row first leaves the tapped row as the only selected one.
        for (zone in adapter.data) {
            (zone as TimeZone).selected = false
        }
        item.selected = true
        fragment.adapter.selected = item
        fragment.isDataChanged = true
        adapter.notifyDataSetChanged()
    }
}
