/*
 * Click listener whose constructor type picks one of two actions; item, target and extra are cast
 * to the classes that action expects, so a mismatched argument throws ClassCastException on click.
 * Type 0 opens a centered, non-cancelable dialog that lists a device log item's date buttons, with
 * confirm and cancel buttons wired to other listeners. Any other type handles an account setting
 * row: the row whose startIntent() is 0 asks for confirmation before changing the biometric
 * switch, and other rows simply flip that switch.
 */
package dialog

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import app.jalveza.DispatchClickListener
import app.click.ConfirmDialogHolder
import accountsettings.AccountSwitchStateBinder
import dialog.AlertDialogBuilder
import app.listener.DeviceClickListener
import app.device.callbacks.DialogClickListener as ViewClickListener
import ext.dpToPx
import app.ui.items.DateButtonItem
import app.ui.items.DevicesLogItem
import app.ui.listener.MultiActionClickListener
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

import accountsettings.AccountSettingItem

import com.module.personcenter.R
import com.module.personcenter.adapter.DateButtonAdapter
import com.module.personcenter.adapter.DevicesLogAdapter
import com.module.personcenter.databinding.DateLogDialogBinding
import com.module.usermanager.databinding.AccountSettingListBinding
import com.module.usermanager.register.adapter.AccountSettingListAdapter

class DialogClickListener(

    private val item: Any,

    private val target: Any,

    private val type: Int,

    private val extra: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val devicesLogItem = item as DevicesLogItem
                val adapter = target as DevicesLogAdapter
                val selectDeviceCheckBox = extra as AppCompatCheckBox
                // Copies of each date button are taken before the dialog opens, so the cancel
                // listener receives their state as it was at click time.
                val backupList = mutableListOf<DateButtonItem>()
                devicesLogItem.dateButtonList.forEach { dateButton ->
                    backupList.add(dateButton.copy())
                }
                val context = adapter.context
                ConfirmDialogHolder(context).apply {
                    binding = DateLogDialogBinding.bind(View.inflate(context, R.layout.date_log_dialog, null))
                    dialog = Dialog(context, R.style.CustomDialogStyle).apply {
                        setContentView(binding.root)
                        window?.setGravity(Gravity.CENTER)
                        window?.setWindowAnimations(R.style.CustomDialogAnimStyle)
                    }

                    // Tablets and landscape phones get half the screen width, and portrait phones
                    // get the full width minus dpToPx(30). For example, a 1080 px wide portrait
                    // phone where 30 dp is 90 px gets a 990 px dialog.
                    if (DeviceUtils.isTablet()) {
                        binding.root.layoutParams.width =
                            ScreenUtils.getScreenWidth() / 2
                    } else if (ScreenUtils.isPortrait()) {
                        binding.root.layoutParams.width =
                            ScreenUtils.getScreenWidth() - dpToPx(30)
                    } else {
                        binding.root.layoutParams.width =
                            ScreenUtils.getScreenWidth() / 2
                    }
                    val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams

                    hasDateList = true
                    // The cast does not copy, so the adapter works on the item's own list rather
                    // than on the backup copies.
                    binding.dateList.adapter =
                        DateButtonAdapter(R.layout.item_date_button, devicesLogItem.dateButtonList as MutableList<Any>)

                    // devName goes through toString, and the title view is set only when the
                    // result is non-empty; otherwise the layout's default text remains.
                    var title = devicesLogItem.devName.toString()
                    if (!TextUtils.isEmpty(title)) {
                        binding.titleText.text = title
                    }

                    var message = R.string.dialog_confirm_text
                    val colorResId =  com.obrora.uikit.R.color.dialog_btn_color
                    binding.confirmButton.text = context.resources.getString(message)
                    binding.confirmButton.setTextColor(ContextCompat.getColor(context, colorResId))
                    // Both buttons hand this holder to the wrapping listener, which gives it the
                    // dialog. Confirm carries the device checkbox and the log adapter, while
                    // cancel carries the backup copies.
                    binding.confirmButton.setOnClickListener(
                        ViewClickListener(
                            1,
                            this,
                            DeviceClickListener(devicesLogItem, selectDeviceCheckBox, 2, adapter)
                        )
                    )

                    message = R.string.dialog_cancel_text
                    binding.cancelButton.text = context.resources.getString(message)
                    binding.cancelButton.setTextColor(ContextCompat.getColor(context, colorResId))
                    binding.cancelButton.setOnClickListener(
                        ViewClickListener(
                            1,
                            this,
                            MultiActionClickListener(3, devicesLogItem, backupList)
                        )
                    )
                    // With cancelable false, the back key and taps outside do not close the
                    // dialog, so only the two buttons can act on it.
                    dialog.setCancelable(false)
                    // hasDateList was set to true above, so both checks pass: the list is shown
                    // and the dialog opens.
                    if (hasDateList) {
                        binding.dateList.visibility = View.VISIBLE
                    } else {
                        binding.dateList.visibility = View.GONE
                    }
                    if (hasDateList) {
                        dialog.show()
                    }
                }
            }

            else -> {

                item as AccountSettingItem
                val binding = target as AccountSettingListBinding
                val adapter = extra as AccountSettingListAdapter
                // startIntent() returning 0 selects the biometric row, and the dialog shown
                // depends on the switch state at click time.
                if (item.startIntent() == 0) {
                    val customSwitch = binding.fingerPrintSwitch
                    // When checked, the warning's negative button passes the binding to
                    // DispatchClickListener, and its positive button passes the adapter and
                    // binding to MultiActionClickListener.
                    if (customSwitch.isChecked) {
                        AlertDialogBuilder(adapter.context, Gravity.CENTER).apply {
                            create()
                            setTitle(com.module.usermanager.R.string.remote_setting_warning)
                            setMessage(com.module.usermanager.R.string.account_setting_biometric_msg)
                            setNegativeButton(com.module.usermanager.R.string.dialog_cancel_text,
                                DispatchClickListener(11, binding))
                            setPositiveButton(com.module.usermanager.R.string.person_account_biometrics_enable,
                                MultiActionClickListener(8, adapter, binding))
                            create()
                            show()
                        }

                    } else {

                        // When unchecked, the positive button reports false through
                        // adapter.onSwitchChange with a binder around the binding. If no callback
                        // is set, the press triggers nothing from this code.
                        AlertDialogBuilder(adapter.context, Gravity.CENTER).apply {
                            create()
                            setTitle(com.module.usermanager.R.string.remote_setting_warning)
                            setMessage(com.module.usermanager.R.string.person_account_biometrics_disenable_msg)
                            setNegativeButton(com.module.usermanager.R.string.dialog_cancel_text,
                                DispatchClickListener(11, binding))
                            setPositiveButton(com.module.usermanager.R.string.remote_setting_exception_disable) {
                                adapter.onSwitchChange?.invoke(false, AccountSwitchStateBinder(binding))
                            }
                            create()
                            show()
                        }
                    }
                } else {
                    // Rows other than the biometric one skip any dialog and just invert the
                    // switch.
                    binding.fingerPrintSwitch.isChecked = !binding.fingerPrintSwitch.isChecked
                }
                return
            }
        }
    }
}
