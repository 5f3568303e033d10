/*
 * Dismiss listener whose behaviour depends on type. Type 0 clears a video line fragment's
 * dismissLive flag, and any other type runs target as a callback.
 */
package app.ipc.ui2

import android.content.DialogInterface
import com.client.ipc.fragment.IpcVideoLineFragment

class DismissAction(private val type: Int, private val target: Any) : DialogInterface.OnDismissListener {
	override fun onDismiss(dialogInterface: DialogInterface?) {
		when (type) {
			0 -> {
				val fragment = target as IpcVideoLineFragment
				fragment.viewModel.dismissLive.value = false
			}
			else -> {
				@Suppress("UNCHECKED_CAST")
				val callback = target as Function0<Unit>
				callback()
			}
		}
	}
}
