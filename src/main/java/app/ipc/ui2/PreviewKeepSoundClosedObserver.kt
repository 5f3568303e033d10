/*
 * Inverts the checkbox value and writes the result to both the activity audio state and
 * keepSoundClosed. For example, checked gives false in both places.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewKeepSoundClosedObserver(private val fragment: IpcPreviewFragment) :
    (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val flag = !isChecked
        fragment.activityViewModel.audioState.value = flag
        IpcPreviewFragment.DEFAULT_FLAG(fragment).keepSoundClosed = flag
    }

}
