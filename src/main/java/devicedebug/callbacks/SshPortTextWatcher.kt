/*
 * Validates the SSH port field as the user types and, when the value is valid, copies it into the
 * repository's current data and refreshes the save-enabled flag. Only onTextChanged acts; the
 * other two callbacks are empty.
 */
package devicedebug.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.module.fenvatec.databinding.FragmentDeviceDebugBinding
import com.module.fenvatec.debugmode.DeviceDebugFragment

internal class SshPortTextWatcher(
    private val binding: FragmentDeviceDebugBinding,
    private val fragment: DeviceDebugFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty text returns early, so currentData keeps its last accepted port and the save flag
        // is not recomputed.
        if (s.isNullOrEmpty()) {
            binding.customEditLayout.showError("Cannot be empty")
            return
        }
        
        val port = s.toString().toIntOrNull()
        // The bound is inclusive. With requestFlags 65535, typing 65535 is accepted and 65536 is
        // rejected, as is a number too long to read.
        if (port == null || port > fragment.requestFlags) {
            binding.customEditLayout.showError("Max is ${fragment.requestFlags}")
        } else {
            binding.customEditLayout.clearError()
            val viewModel = fragment.viewModel
            // The port is read from the layout's inputText, not from s.
            val sshPort = binding.customEditLayout.inputText.toInt()
            val repository = viewModel.repository
            // If data has not loaded yet, the typed port is validated but stored nowhere.
            if (repository.currentData != null) {
                if (repository.currentData!!.sshPort != sshPort) {
                    repository.currentData!!.sshPort = sshPort
                }
                viewModel.saveEnabled.value = viewModel.isChanged
            }
        }
    }
    
    override fun afterTextChanged(s: Editable?) {}
}
