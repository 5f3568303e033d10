package com.module.device.add.wireless.pre

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.module.device.R

/**
 * Asks whether to set up the device found under the hotspot name shown as the title. Next runs
 * the confirm action; cancel only closes the dialog.
 */
class AddDeviceConnectDialog : DialogFragment() {

    private var onConfirmSetup: (() -> Unit)? = null

    fun setOnConfirmSetup(block: () -> Unit) {
        onConfirmSetup = block
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(KEY_TITLE))
            .setPositiveButton(R.string.add_device_next) { _, _ -> onConfirmSetup?.invoke() }
            .setNegativeButton(R.string.dialog_cancel_text, null)
            .create()
    }

    companion object {
        private const val KEY_TITLE = "title"

        fun titleName(name: String): AddDeviceConnectDialog =
            AddDeviceConnectDialog().apply { arguments = Bundle().apply { putString(KEY_TITLE, name) } }
    }
}
