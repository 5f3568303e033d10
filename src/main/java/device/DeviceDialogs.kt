package device

import android.app.Dialog
import android.content.Context
import com.obrora.uikit.dialog.loading.LoadingDialog

/** The loading dialog a device row shows while it waits for the device. */
object DeviceDialogs {
    fun create(context: Context?, cancelable: Boolean): Dialog = LoadingDialog(context!!, cancelable = cancelable)
}
