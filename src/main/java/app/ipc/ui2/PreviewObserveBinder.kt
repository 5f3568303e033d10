/*
 * Sets up a LiveDataScope by giving it a new PreviewBooleanObserver for the same fragment as its
 * onChanged handler.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import livedata.LiveDataScope

internal class PreviewObserveBinder(private val fragment: IpcPreviewFragment) :
    (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(data: LiveDataScope<Boolean>) {
        data.onChanged = PreviewBooleanObserver(fragment)
    }

}
