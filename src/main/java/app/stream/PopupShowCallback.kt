package app.stream

import app.ui.window.PopupMenuWindow
import com.tencent.mars.xlog.Log

/** Logs that the device settings popup was shown. */
class PopupShowCallback : PopupMenuWindow.ShowListener {
    override fun onShow(window: PopupMenuWindow) {
        Log.d("DeviceListFragment", "setting popup show")
    }
}
