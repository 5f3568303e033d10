/*
 * Handles a tap on a device-name option. It marks the tapped entry as the only selected one and
 * shows that entry's string resource in the name field as both text and hint.
 */
package app.remote.touch

import android.view.View
import util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.fenvatec.databinding.FragmentSetDeviceNameBinding
import com.module.fenvatec.init.SetDeviceNameFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

class DeviceOptionClickListener(private val fragment: SetDeviceNameFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every item is rewritten, not just the tapped one, so any earlier selection is cleared.
        for (i in 0 until fragment.list.size) {
            fragment.list[i].selected = i == position
        }
        (fragment.binding as FragmentSetDeviceNameBinding).nameLayout.text =
            ResourceUtils.getString(fragment.list[position].stringRes, null)
        (fragment.binding as FragmentSetDeviceNameBinding).nameLayout.hintText =
            ResourceUtils.getString(fragment.list[position].stringRes, null)
        // A full refresh is used because any item's selected flag may have changed.
        fragment.adapter.notifyDataSetChanged()
    }
}
