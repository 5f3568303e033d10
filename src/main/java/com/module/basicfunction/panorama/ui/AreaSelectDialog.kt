package com.module.basicfunction.panorama.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import panorama.TurnSelectListener

/**
 * Lets the user choose the area of the panorama (its angle along the sweep) the camera turns to; the
 * choice goes where a tap on the panorama goes, the turn to that spot (TurnSelectListener).
 */
class AreaSelectDialog : DialogFragment() {
    private val angles = intArrayOf(90, 180, 270, 360)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(angles.map { "$it°" }.toTypedArray()) { _, which ->
                TurnSelectListener(parentFragment as PanoramaFragment).onPointSelected(angles[which] / 360f)
            }
            .create()
}
