package liveactions

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.devicesettings.ui.ItemConfig
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.client.doorbell.live.DoorbellLiveFragment

/** A new menu list replaces the bottom menu's items. */
class MenuItemsObserver(private val fragment: DoorbellLiveFragment) : (ArrayList<ItemConfig>) -> Unit {
    override fun invoke(items: ArrayList<ItemConfig>) {
        fragment.menuItems = items
        fragment.bottomMenuAdapter.setList(items)
    }
}

/** A swiped menu item is not removed: the menu is put back as the fragment holds it. */
class MenuSwipeListener(private val fragment: DoorbellLiveFragment) : OnItemSwipeListener {
    override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

    override fun clearView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        fragment.bottomMenuAdapter.setList(fragment.menuItems)
    }

    override fun onItemSwipeMoving(canvas: Canvas?, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, isCurrentlyActive: Boolean) {}
}

/** The menu's drag handle shows only when the items need more than one page. */
class ZoomListener(private val fragment: DoorbellLiveFragment) : (Int) -> Unit {
    override fun invoke(pages: Int) {
        fragment.binding.ivPlaceholder.visibility = if (pages > 1) View.VISIBLE else View.GONE
    }
}

/** The playback tab can be picked only while the channel allows playback. */
class PlaybackStartListener(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.containerTab.getTabAt(1)?.view?.isEnabled = enabled
    }
}

/** The Record menu item shows whether a recording runs. */
class RecordResultCallback(private val item: ItemConfig) : (Boolean) -> Unit {
    override fun invoke(recording: Boolean) {
        item.checked = recording
    }
}
