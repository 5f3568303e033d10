package com.module.basicfunction.panorama.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Lets the user choose the angle the next panorama covers; the choice goes to the page's model. */
class AreaSelectDialog : DialogFragment() {
    private val angles = intArrayOf(90, 180, 270, 360)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(angles.map { "$it°" }.toTypedArray()) { _, which ->
                (parentFragment as PanoramaFragment).viewModel.setAngle(angles[which])
            }
            .create()
}
