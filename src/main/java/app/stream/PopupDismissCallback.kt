package app.stream

import android.widget.PopupWindow
import com.tencent.mars.xlog.Log

/** Logs that the device settings popup was dismissed. */
class PopupDismissCallback : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        Log.d("DeviceListFragment", "setting popup dismiss")
    }
}
