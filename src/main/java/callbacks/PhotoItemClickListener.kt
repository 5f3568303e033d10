package callbacks

import android.view.View
import com.obrora.uikit.dialog.menu.PhotoSelectDialogMenuAdapter

/** Row click of the photo source list: reports the row's position to the adapter's listener. */
class PhotoItemClickListener(
    private val adapter: PhotoSelectDialogMenuAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onItemClick(position, view)
    }
}
