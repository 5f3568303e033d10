/*
 * Handles clicks in one shared listener whose action is chosen by kind. For each kind, owner and
 * payload are cast to the types it expects, so a mismatched set fails with ClassCastException on
 * click. Kind 0 rejects a list of share invitations. Kind 1 toggles share-management delete mode
 * and relabels the title bar. Kind 2 stores a preference. Kind 3 saves a device name through an Rx
 * request. Kind 4 and any other value close a dialog and pass the click on.
 */
package app.ui.click2

import app.client.DeviceNchRequests
import android.view.View
import app.album.model.LambdaAdapter
import app.bellazo.ConsumerDispatcher
import app.config.AccountConfiguration
import app.connection.CoreManager
import io.reactivex.rxjava3.schedulers.Schedulers
import app.remote.touch.SetDeviceNameRunnable
import app.cytenia.CallbackConsumer
import com.blankj.utilcode.util.ColorUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.functions.Functions
import buttondialog.ButtonDialog
import com.module.device.R
import com.module.device.databinding.LayoutTitleBarBinding
import com.module.device.shared.ShareDevicesApplicationHelper
import com.module.core.bean.UserInfoResponseBody
import com.module.device.shared.ui.ShareManagementFragment
import com.module.fenvatec.databinding.FragmentSetDeviceNameBinding
import com.module.fenvatec.init.DevInitViewModel
import com.module.fenvatec.init.SetDeviceNameFragment
import com.obrora.uikit.dialog.menu.MenuDialog
import kotlin.jvm.internal.Ref
import util.ThemeResources

class MultiClickListener(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // the list is handed on without checking its element type
            0 -> (owner as ShareDevicesApplicationHelper).rejectInvite(payload as List<UserInfoResponseBody.Dev>)
            1 -> {
                val fragment = owner as ShareManagementFragment
                val binding = payload as LayoutTitleBarBinding

                // Null counts as not in delete mode; leaving delete mode resets the label to
                // Delete, entering it shows Done in the theme color.
                if (fragment.viewModel.deleteMode.value == true) {
                    binding.endText.apply {
                        setText(R.string.remote_setting_delete)
                        setTextColor(ColorUtils.getColor(R.color.share_devices_text_color))
                    }
                    // postValue applies the new mode on the main thread later, so the mode value
                    // still reads as before until that post runs.
                    fragment.viewModel.deleteMode.postValue(false)
                } else {
                    binding.endText.apply {
                        setText(R.string.message_btn_done)
                        setTextColor(ThemeResources.resolveColor(fragment.requireContext(), R.attr.app_skin_theme_color))
                    }
                    fragment.viewModel.deleteMode.postValue(true)
                }
            }
            2 -> {
                val config = owner as AccountConfiguration
                val isChecked = (payload as Ref.BooleanRef).element

                // The checkbox state is read from the BooleanRef at click time and written only
                // when it differs from the stored value, which reads as false when absent.
                if (config.getBoolean("battery_optimization_never_display_again", false) != isChecked) {
                    config.putBoolean("battery_optimization_never_display_again", isChecked)
                }
            }
            3 -> {
                val binding = owner as FragmentSetDeviceNameBinding
                val fragment = payload as SetDeviceNameFragment

                var deviceName = binding.nameLayout.inputText
                // An empty input falls back to the hint text unless the hint is still the generic
                // enter-name prompt, in which case the empty name is sent.
                if (deviceName.isEmpty()) {
                    if (fragment.getString(com.module.remotesetting.R.string.add_device_enter_device_name) != binding.nameLayout.hintText) {
                        deviceName = binding.nameLayout.hintText
                    }
                }
                
                CoreManager.instance!!.apiService
                val deviceId = fragment.viewModel.deviceId
                
                // The request runs on Schedulers.io() and its result is delivered on the
                // main thread. The saved callback runs on subscribe, and SetDeviceNameRunnable
                // hides the loading indicator when the request ends.
                val observable = DeviceNchRequests.setDeviceName(deviceId, deviceName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ConsumerDispatcher(6, SetDeviceNameFragment.DeviceNameSavedCallback(fragment)))
                    .doFinally(SetDeviceNameRunnable(fragment))
                // Success goes to the modified callback and errors to the failed callback; the
                // completion and subscribe hooks of this observer do nothing.
                val observer = LambdaObserver(
                    CallbackConsumer(10, SetDeviceNameFragment.DeviceNameModifiedCallback(fragment)),
                    ConsumerDispatcher<Throwable>(3, SetDeviceNameFragment.DeviceNameFailedCallback()),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                observable.subscribe(observer)
                // The observer is an RxJava Disposable, so fragment.job keeps a handle through
                // which the running request can be disposed.
                fragment.job = observer
            }
            4 -> {
                val buttonDialog = owner as ButtonDialog
                // A null listener only dismisses the dialog.
                val listener = payload as View.OnClickListener?

                buttonDialog.dialog.dismiss()
                // The dialog is dismissed before the forwarded listener runs, and that listener
                // receives the same clicked view.
                listener?.onClick(view)
            }
            else -> {
                // Reached by every kind other than 0 to 4, so a new kind needs its own branch
                // above or it is treated as a MenuDialog.
                val menuDialog = owner as MenuDialog
                val listener = payload as View.OnClickListener?

                menuDialog.dialog.dismiss()
                listener?.onClick(view)
            }
        }
    }
}
