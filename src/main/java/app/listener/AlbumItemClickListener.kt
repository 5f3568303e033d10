/*
 * In edit mode a click flips the album's selection and its icon, calls the adapter listener's
 * onComplete and redraws the list; otherwise it reports the item's adapter index through
 * onProgress.
 */
package app.listener

import android.view.View
import android.widget.ImageView
import app.album.AlbumInfo
import com.module.albums.adapter.AlbumsAdapter

class AlbumItemClickListener(
    private val item: AlbumInfo,
    private val selectIcon: ImageView,
    private val adapter: AlbumsAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (item.isEditMode) {
            selectIcon.isSelected = !item.selected
            item.selected = !item.selected
            adapter.listener.onComplete()
            adapter.notifyDataSetChanged()
        } else {
            adapter.listener.onProgress(adapter.indexOfItem(item))
        }
    }

}
