/*
 * Returns the current state of the preview holder on the activity view model each time it is
 * invoked.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewStateSupplier(
    val fragment: IpcPreviewFragment
) : Function0<Any?> {
     override fun invoke(): Any? {
         return fragment.activityViewModel.previewHolder.state
     }

}
