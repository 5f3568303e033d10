/*
 * Callback that forwards a preview flag straight to the fragment's spotlight switch.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class ApplyPreviewAction(private val fragment: IpcPreviewFragment) : Function1<Boolean, Unit> {
	override fun invoke(preview: Boolean) {
		fragment.setSpotlightOn(preview)
	}
}
