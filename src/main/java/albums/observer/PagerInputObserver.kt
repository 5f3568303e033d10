/*
 * Lets the user swipe the preview pager when the value is true and blocks swiping when false.
 */
package albums.observer

import com.module.albums.fragment.AlbumsPreviewFragment

class PagerInputObserver(private val fragment: AlbumsPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        fragment.binding.viewPager.isUserInputEnabled = t
    }
}
