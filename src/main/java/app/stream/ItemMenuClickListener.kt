/*
 * Dispatches popup menu clicks to one of eight actions, chosen by the clicked PopupMenuItem's id,
 * then dismisses the popup held by the dialog.
 */
package app.stream

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.devicesettings.ui.PopupMenuItem as SimpleMenuItem
import com.chad.library.adapter.base.listener.OnItemClickListener

class ItemMenuClickListener(
    private val item1Action: () -> Unit,
    private val item2Action: () -> Unit,
    private val item3Action: () -> Unit,
    private val item4Action: () -> Unit,
    private val item5Action: () -> Unit,
    private val item6Action: () -> Unit,
    private val item7Action: () -> Unit,
    private val item8Action: () -> Unit,
    private val dialog: DeviceSourceCache,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter's data must hold PopupMenuItem entries, or the cast throws.
        val `object` = adapter.data[position]
        val id = (`object` as SimpleMenuItem).id
        when (id) {
            1 -> item1Action()
            2 -> item2Action()
            3 -> item3Action()
            4 -> item4Action()
            5 -> item5Action()
            6 -> item6Action()
            7 -> item7Action()
            8 -> item8Action()
            else -> {}
        }
        // Runs after every click, including ids outside 1 to 8; a null popup throws here.
        dialog.popup!!.dismiss()
    }
}
