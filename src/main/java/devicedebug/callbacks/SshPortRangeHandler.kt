/*
 * Stores the range's maximum SSH port in the fragment's requestFlags, the upper bound
 * SshPortTextWatcher checks typed ports against.
 */
package devicedebug.callbacks

import com.module.fenvatec.bean.DeviceDebugRangeData
import com.module.fenvatec.debugmode.DeviceDebugFragment

internal class SshPortRangeHandler(
    private val fragment: DeviceDebugFragment
) : (DeviceDebugRangeData) -> Unit {
    override fun invoke(range: DeviceDebugRangeData) {
        fragment.requestFlags = range.sshPort.max
        range.sshPort.min
    }
}
