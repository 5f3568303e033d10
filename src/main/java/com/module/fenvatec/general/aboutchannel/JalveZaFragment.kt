/*
 * Runs a channel upgrade screen with a progress bar, a status line and exit dialogs, all driven by
 * DeviceStatusObserver. initView resolves the device id from either the navigation graph's
 * arguments or the fragment's own arguments. It then subscribes to "refresh_dev_status" events for
 * the view's lifecycle. The observer steers the screen through three flags: upgraded switches the
 * exit dialog to the finished wording, failureShown suppresses any later exit dialog, and
 * stoppedWhileUpgrading, set on every stop, lets the next status push finish the upgrade.
 */
package com.module.fenvatec.general.aboutchannel

import sellevia.EventBus
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import app.bellazo.ClickHandler
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.R
import com.module.fenvatec.databinding.FragmentUpgradeBinding
import dialog.AlertDialogBuilder
import app.ipc.ui.DialogCancelListener

/**
 * <p>
 * Description：通道升级
 * </p>
 *
 */
class JalveZaFragment : BaseViewBindingFragment<ViewBinding>() {

    /**
     * Set only by showUpgradeSuccess; once it is true, the observer ignores further status and the
     * back dialog uses the finished text.
     */
    var upgraded = false
    var failureShown = false

    /**
     * 升级过程中生命周期是否被标记为不可见
     */
    var stoppedWhileUpgrading = false

    override fun onStop() {
        super.onStop()
        // Set on every stop, whatever the progress is; DeviceStatusObserver clears it the next
        // time it treats a grade other than 3 as success.
        stoppedWhileUpgrading = true
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var did: String


    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        FragmentUpgradeBinding.inflate(inflater)

    override fun initView() {
        val navArguments = NavHostFragment.findNavController(this).graph.arguments
        // The graph must hold a SUPPORT_UPGRADE argument, or the !! throws. When it is true, DID
        // comes from the graph; otherwise it comes from the fragment arguments, where a missing
        // value turns into the text "null" through toString.
        did = if (navArguments["SUPPORT_UPGRADE"]!!
                .defaultValue as Boolean
        ) navArguments["DID"]!!.defaultValue as String else arguments?.getString(
            "DID"
        ).toString()
        val supportUpgrade =
            if (navArguments["DEVICE_UPGRADE"] == null) arguments?.getBoolean("DEVICE_UPGRADE") else navArguments["DEVICE_UPGRADE"]!!
                .defaultValue as Boolean
        val bind = binding as FragmentUpgradeBinding
        bind.appbar.titleText.setText(R.string.remote_setting_upgrade_title)
        // The app bar icon sends a back press through the dispatcher, so it reaches the same
        // handler that registerOnBackPressed installs.
        bind.appbar.startIcon.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        registerOnBackPressed {
            showExitDialog(upgraded)
        }
        // The subscription is bound to viewLifecycleOwner, so status updates reach the observer
        // only while this fragment's view exists.
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status")
                .observeSticky(viewLifecycleOwner) {
            onChanged = DeviceStatusObserver(this@JalveZaFragment)
        }
    }

    /**
     * Returns without a dialog after a failure dialog has been shown. A finished upgrade offers
     * only a got-it button, while an unfinished one asks to confirm with confirm and cancel
     * buttons; both positive buttons use ClickHandler(6, this).
     */
    fun showExitDialog(upgraded: Boolean) {
        if (failureShown) {
            return
        }
        with(AlertDialogBuilder(requireContext())) {
            create()
            when(upgraded){
                true -> {
                    setMessage(resources.getString(R.string.remote_setting_upgraded_exit_tip))
                    setPositiveButton(R.string.dialog_got_it, ClickHandler(6, this@JalveZaFragment))
                }
                else ->{
                    setMessage(resources.getString(R.string.remote_setting_upgrading_exit_tip))
                    setPositiveButton(R.string.dialog_confirm_text, ClickHandler(
                        6, this@JalveZaFragment))
                    setNegativeButton(R.string.dialog_cancel_text, DialogCancelListener(9))
                }
            }
            show()
        }
    }

    /**
     * Forces the bar to 100 because the stop-recovery path can arrive with lower progress.
     * upgraded is set before showExitDialog so the dialog uses the finished wording.
     */
    fun showUpgradeSuccess() {
        (binding as FragmentUpgradeBinding).progress.setValue(100f)
        upgraded = true
        (binding as FragmentUpgradeBinding).upgradeStatus.setText(getString(R.string.remote_setting_upgraded_tip))
        showExitDialog(upgraded)
    }

}
