/*
 * Once the preview pager is attached to a window, jumps without animation to the page at the album
 * repository's count and refreshes the page status with that same count.
 */
package albums.observer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.module.albums.fragment.AlbumsPreviewFragment

class PagerAttachListener(
    private val pager: ViewPager2,
    private val fragment: AlbumsPreviewFragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Unregistered first so the jump and refresh happen only on the first attach, not on every
        // later re-attachment.
        pager.removeOnAttachStateChangeListener(this)

        val currentIndex = fragment.actViewModel.albumRepository.count
        fragment.binding.viewPager.setCurrentItem(currentIndex, false)
        AlbumsPreviewFragment.refreshPageStatus(fragment, fragment.actViewModel.albumRepository.count)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
