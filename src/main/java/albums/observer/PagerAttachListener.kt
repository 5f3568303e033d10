package albums.observer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.module.albums.fragment.AlbumsPreviewFragment

class PagerAttachListener(
    private val pager: ViewPager2,
    private val fragment: AlbumsPreviewFragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removed first, so the page jump runs on the first attach only.
        pager.removeOnAttachStateChangeListener(this)

        val currentIndex = fragment.getActViewModel().previewData.currentIndex
        // Jumps without animation, so pages in between are not scrolled through.
        fragment.mBinding.viewPager.setCurrentItem(currentIndex, false)
        fragment.refreshPageStatus(fragment.getActViewModel().previewData.currentIndex)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
