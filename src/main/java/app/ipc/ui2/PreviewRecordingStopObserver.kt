/*
 * On a stop signal, turns sound off through DEFAULT_FLAG. It does this only when the fragment has
 * a preview player whose status holder is active; otherwise nothing happens.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewRecordingStopObserver(private val fragment: IpcPreviewFragment) :
    (Unit) -> Unit {
    override fun invoke(stop: Unit) {
        fragment.previewPlayer?.run {
            if (this.statusHolder.active) {
                IpcPreviewFragment.DEFAULT_FLAG(fragment)
                    .setSoundEnabled(false)
            }
        }
    }

}
