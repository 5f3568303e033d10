/*
 * Opens the playback control menu as a popup above the control bar. The first call builds the
 * popup, its list adapter and its listeners and stores them on the fragment. Later calls only
 * refresh the items and show the existing popup.
 */
package app.doorbell.playback

import android.graphics.Rect
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.client.doorbell.R
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.module.basicfunction.adapter.MoreCtrlAdapter
import com.module.basicfunction.databinding.RvListBinding

class PlaybackMenuLambda(private val fragment: DoorbellPlaybackFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        // Setting a LiveData value notifies observers even when the value is unchanged, so the
        // inner fullscreen LiveData is written only when it is not already true.
        if ((fragment.playbackViewModel.mOnFullscreenClick.value as MutableLiveData<Boolean>).value != true) {
            (fragment.playbackViewModel.mOnFullscreenClick.value as MutableLiveData<Boolean>).value =
                true
        }
        // Once built, the popup is reused, so the setup below runs only while popupWindow is still
        // null.
        if (fragment.popupWindow != null) {
            fragment.refreshControlItems()
            fragment.showControlPopup()
            return
        }
        val layoutPopupBinding = RvListBinding.inflate(fragment.layoutInflater)
        val popupView = layoutPopupBinding.rootLayout
        popupView.setBackgroundResource(R.drawable.shape_ctrl_menu_round_bg_dark)
        fragment.mOnPreviousClick =
            MoreCtrlAdapter(R.layout.more_ctrl_item, true)
        fragment.mOnPreviousClick?.setOnItemClickListener(MoreControlItemClickListener(fragment))
        fragment.refreshControlItems()
        val itemDecoration = DividerItemDecoration(fragment.context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            AppCompatResources.getDrawable(
                fragment.requireContext(),
                R.drawable.item_divider
            )!!
        )
        layoutPopupBinding.recyclerView.addItemDecoration(itemDecoration)
        layoutPopupBinding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        layoutPopupBinding.recyclerView.adapter = fragment.mOnPreviousClick
        // -2 is WRAP_CONTENT for both width and height, and true makes the popup focusable.
        fragment.popupWindow = PopupWindow(popupView, -2, -2, true)
        val displayFrame = Rect()
        val videoFrame = Rect()
        fragment.binding.includeVideoLayout.includeControlBar.root
            .getGlobalVisibleRect(displayFrame)
        fragment.binding.includeVideoLayout.includeControlBar.root
            .getLocalVisibleRect(videoFrame)
        // The popup view has never been laid out, so it is measured unconstrained first to get a
        // usable measuredHeight.
        popupView.measure(0, 0)
        // Vertical offset that places the popup above the control bar
        val yOff =
            displayFrame.bottom - popupView.measuredHeight - videoFrame.bottom - 40
        // With a global bottom of 1200, a popup height of 300 and a local bottom of 120, the
        // offset is 1200 − 300 − 120 − 40 = 740. It is saved in playbackViewModel.
        fragment.playbackViewModel.popupOffsetY = yOff
        // Touches outside the popup dismiss it.
        fragment.popupWindow!!.isOutsideTouchable = true
        fragment.showControlPopup()
        fragment.popupWindow!!.setOnDismissListener(PopupDismissListener(fragment))
    }
}
