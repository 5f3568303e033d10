package app.doorbell.playback

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.client.doorbell.playback.DoorbellPlaybackFragment
import app.devicesettings.ui.MoreCtrlItem

/** A tap on an item of the playback's more-controls popup switches it and closes the popup. */
class MoreControlItemClickListener(private val fragment: DoorbellPlaybackFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as MoreCtrlItem
        if (item.invalid) return
        item.checked = !item.checked
        adapter.notifyItemChanged(position)
        fragment.popupWindow?.dismiss()
    }
}

/** Closing the popup clears the flag PlaybackMenuLambda set when it opened. */
class PopupDismissListener(private val fragment: DoorbellPlaybackFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        (fragment.playbackViewModel.mOnFullscreenClick.value as MutableLiveData<Boolean>).value = false
    }
}
