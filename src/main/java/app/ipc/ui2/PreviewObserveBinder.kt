package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import livedata.LiveDataScope

internal class PreviewObserveBinder(private val fragment: IpcPreviewFragment) :
    (LiveDataScope<*>) -> Unit {
    /**
     * Sets a new PreviewBooleanObserver for this fragment as the scope's observer.
     */
    override fun invoke(data: LiveDataScope<*>) {
        data.onChanged = PreviewBooleanObserver(fragment)
    }

}
