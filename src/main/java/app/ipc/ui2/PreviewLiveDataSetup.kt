/*
 * Installs a PreviewAudioObserver bound to this fragment as the onChanged handler of the given
 * LiveDataScope.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import livedata.LiveDataScope

class PreviewLiveDataSetup (private val fragment: IpcPreviewFragment) : Function1<LiveDataScope<Unit>, Unit> {
    override fun invoke(target: LiveDataScope<Unit>) {
        target.onChanged = PreviewAudioObserver(fragment);
    }
}
