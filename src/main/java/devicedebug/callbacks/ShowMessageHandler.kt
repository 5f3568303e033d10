/*
 * Makes the loading-failed layout visible whenever a message arrives; the message text is not
 * used.
 */
package devicedebug.callbacks

import android.view.View
import com.module.fenvatec.debugmode.DeviceDebugFragment

internal class ShowMessageHandler(
    private val fragment: DeviceDebugFragment
) : (String) -> Unit {
    override fun invoke(_message: String) {
        fragment.binding.layoutLoadingFailed.visibility = View.VISIBLE
    }
}
