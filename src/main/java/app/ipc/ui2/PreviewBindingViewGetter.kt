/*
 * Returns the preview binding's recordTimer view, typed as Any?, on each call.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewBindingViewGetter(private val fragment: IpcPreviewFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.binding.recordTimer
}
