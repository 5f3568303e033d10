/*
 * Shows a device upgrade screen whose progress bar is driven by device-status events. initView
 * reads the device id and upgrade mode from the navigation graph or the fragment arguments, then
 * registers DeviceStatusObserver, which calls updateProgress. updateProgress finishes the upgrade
 * at 100, shows a one-time failure dialog at -1, and treats an update after onStop as finished
 * unless grade is 3. Leaving through the toolbar icon or the back button goes through
 * showExitDialog, whose message depends on upgradeDone.
 */
package com.module.fenvatec.general.aboutdevice

import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.R
import com.module.fenvatec.databinding.FragmentUpgradeBinding
import dialog.AlertDialogBuilder
import sellevia.EventBus

class DeviceUpgradeFragment : BaseViewBindingFragment<FragmentUpgradeBinding>() {
    /**
     * Set by onUpgradeFinished; once true, DeviceStatusObserver stops forwarding updates.
     */
    var upgradeDone = false
    lateinit var did: String
    var isDeviceUpgrade = true
    var showFailure = false
    /**
     * True while the failure dialog is showing, and blocks showExitDialog until its button is
     * pressed.
     */
    private var failureDialogOpen = false
    /**
     * Set in onStop and cleared by updateProgress when it finishes the upgrade on that path.
     */
    var stoped = false
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onStop() {
        super.onStop()
        stoped = true
    }

    override fun createBinding(inflater: LayoutInflater): FragmentUpgradeBinding {
        return FragmentUpgradeBinding.inflate(inflater)
    }

    override fun initView() {
        val graph = NavHostFragment.findNavController(this).graph
        // The non-null assertions require the graph to declare SUPPORT_UPGRADE, and also DID when
        // it is true; otherwise this throws.
        val isTemporary = graph.arguments["SUPPORT_UPGRADE"]!!.defaultValue as Boolean
        did = if (isTemporary) {
            graph.arguments["DID"]!!.defaultValue as String
        } else {
            // If the argument is missing, toString turns the null into the text "null".
            arguments?.getString("DID").toString()
        }
        // The graph argument wins; the bundle is only read when the graph has none
        val upgradeArgument = graph.arguments["DEVICE_UPGRADE"]
        isDeviceUpgrade = if (upgradeArgument == null) {
            arguments?.getBoolean("DEVICE_UPGRADE") ?: false
        } else {
            upgradeArgument.defaultValue as Boolean
        }
        with(binding.appbar) {
            titleText.setText(R.string.remote_setting_upgrade_title)
            startIcon.setOnClickListener {
                showExitDialog(upgradeDone)
            }
        }
        registerOnBackPressed {
            showExitDialog(upgradeDone)
        }
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status")
            .observeSticky(viewLifecycleOwner) {
                onChanged = DeviceStatusObserver(this@DeviceUpgradeFragment)
            }
    }

    fun updateProgress(progress: Int?, grade: Int?) {
        progress?.let {
            binding.progress.setValue(it.toFloat())
        }
        // Progress 100 ends the upgrade. Progress -1 shows the failure dialog once; showFailure
        // then blocks any later failure dialog, and no exit dialog opens while it is shown.
        if (progress == 100) {
            onUpgradeFinished()
        } else if (progress == -1 && !showFailure) {
            AlertDialogBuilder(requireContext()).apply {
                create()
                setMessage(R.string.remote_setting_upgrade_failed_tip)
                setPositiveButton(R.string.dialog_got_it) {
                    failureDialogOpen = false
                    binding.progress.setValue(0f)
                }
                setNotCancelable()
                show()
            }
            showFailure = true
            failureDialogOpen = true
        } else if (stoped && !(grade == 3)){
            stoped = false
            onUpgradeFinished()
        }
    }

    fun showExitDialog(upgradeDone: Boolean) {
        if (failureDialogOpen) return
        AlertDialogBuilder(requireContext()).apply {
            create()
            // After completion, confirming closes the whole activity; during an upgrade,
            // confirming only navigates up and cancel does nothing.
            if (upgradeDone) {
                setMessage(resources.getString(R.string.remote_setting_upgraded_exit_tip))
                setPositiveButton(R.string.dialog_got_it) { requireActivity().finish() }
            } else {
                setMessage(resources.getString(R.string.remote_setting_upgrading_exit_tip))
                setPositiveButton(R.string.dialog_confirm_text) { NavHostFragment.findNavController(this@DeviceUpgradeFragment).navigateUp() }
                setNegativeButton(R.string.dialog_cancel_text) { }
            }
            show()
        }
    }

    fun onUpgradeFinished() {
        binding.progress.setValue(100f)
        this.upgradeDone = true
        binding.upgradeStatus.text = getString(R.string.remote_setting_upgraded_tip)
        showExitDialog(upgradeDone)
    }

}
