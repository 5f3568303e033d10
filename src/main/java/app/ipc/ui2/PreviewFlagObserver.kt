/*
 * Passes each sound toggle value to onSoundToggled on the object that
 * IpcPreviewFragment.DEFAULT_FLAG returns for the fragment.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

/**
 * 声音切换监听
 */
internal class PreviewFlagObserver(private val fragment: IpcPreviewFragment) :
    (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        IpcPreviewFragment.DEFAULT_FLAG(fragment)
            .onSoundToggled(flag)
    }

}
