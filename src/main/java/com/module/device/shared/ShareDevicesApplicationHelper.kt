/*
 * Watches user-info events and, when the payload lists shares not yet accepted, invites the user
 * to accept or reject them in a dialog. onCreate registers a permanent observer on the
 * "/usr/sub_usr_info" event channel. Each JSON payload is parsed, and the code picks a message
 * worded for one sender or several, then calls showInviteDialog. That dialog's reject button posts
 * a decline for the captured devices through rejectInvite, while its accept button only opens the
 * "/share/devices" route. inviteDialog and loadingDialog are the only state kept between calls.
 * They make sure one invite dialog is shown at a time and one loading dialog is shown during a
 * rejection request.
 */
package com.module.device.shared

import android.app.Application
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import applifecycle.AppLifecycleModule
import app.device.channel.DeviceChannelMapper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

import com.google.gson.reflect.TypeToken
import com.module.core.bean.AcceptShareDevRequestBody
import com.module.core.bean.UserInfoResponseBody
import com.module.data.error.RequestFailedException
import com.module.device.R
import com.obrora.uikit.dialog.loading.LoadingDialog
import app.request.AppUtils
import dialog.AlertDialogBuilder
import io.reactivex.rxjava3.disposables.Disposable
import sellevia.EventBus
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import navigation.ArouterNavigator
import io.reactivex.rxjava3.core.Observer
import util.ResourceUtils
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.TimeUnit

class ShareDevicesApplicationHelper : AppLifecycleModule {

    private val _tag = "ShareDevicesApplicationHelper"

    /**
     * Replaced only when empty or no longer showing, so an event arriving while a dialog is open
     * is dropped and the open dialog keeps its earlier message and device list.
     */
    private var inviteDialog: AlertDialogBuilder? = null

    /**
     * Created lazily by showLoading and cleared by dismissLoading, so each new request builds its
     * dialog on whichever activity is on top at that moment.
     */
    private var loadingDialog: LoadingDialog? = null

    companion object {
        /** The invite dialog's accept button: opens the share screen to accept the devices. */
        @JvmStatic
        fun onAcceptClicked(helper: ShareDevicesApplicationHelper, v: View?) = helper.navigateShare()
    }

    private fun navigateShare() {
        // The route carries share_from set to "/share/helper/", and navigation starts from the
        // application context rather than from an activity.
        val postcard = ARouter.getInstance().build("/share/devices").withString("share_from", "/share/helper/")
        ArouterNavigator.navigate(Utils.getApp(), postcard)
    }

    fun rejectInvite(unacceptedDevices: List<UserInfoResponseBody.Dev>) {
        // The request is built with accept set to false, so it declines every device and channel
        // in the list passed in.
        val devs2 = DeviceChannelMapper.buildUnacceptedDevChannelMaps(unacceptedDevices)
        val request = AcceptShareDevRequestBody(devs2, false)
        // Work is subscribed on the io scheduler and observed on the main thread, so the dialog
        // and toast calls in the observer run on the main thread.
        AppUtils.postRequest("/usr/nch_accept_share_dev", 0, JsonUtils.toJson(request), null, 28)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                // onSubscribe is delivered on the subscribing thread, here the dialog's click
                // handler, so the loading dialog shows before the request is scheduled onto io.
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onNext(t: String) {
                    showLoading()
                }

                override fun onError(e: Throwable) {
                    dismissLoading()
                    val requestFailedException = e as RequestFailedException
                    // Each known server code maps to its own toast, and any code not listed falls
                    // through to the generic request-failed message; the loading dialog is already
                    // dismissed at this point.
                    when (requestFailedException.code) {
                        "e_parm_did" -> {
                            ToastUtils.showShort(R.string.share_devices_toast_error_parameter_did)
                        }
                        "e_did_no_exist" -> {
                            ToastUtils.showShort(R.string.share_devices_toast_error_did_not_exist)
                        }
                        "e_unauth" -> {
                            ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
                        }
                        "e_usr_canceled" -> {
                            ToastUtils.showShort(R.string.e_usr_canceled)
                        }
                        "e_alread_accepted" -> {
                            ToastUtils.showShort(R.string.e_usr_existed)
                        }
                        "e_service_unreachable" -> {
                            ToastUtils.showShort(R.string.toast_error_service_unreachable)
                        }
                        else -> {
                            ToastUtils.showShort(R.string.toast_request_failed)
                        }
                    }
                }

                override fun onComplete() {
                    dismissLoading()
                }
            })
    }

    /**
     * Does nothing when no dialog is held; clearing the reference lets the next showLoading build
     * a new dialog.
     */
    private fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    /**
     * The dialog is created against the activity on top at the call, and released when it is
     * dismissed.
     */
    private fun showLoading() {
        // A dialog that is already held is reused, so repeated calls show the same dialog instead
        // of stacking new ones.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(ActivityUtils.getTopActivity())
        }
        loadingDialog!!.show()
    }

    /**
     * The observer is registered once, when the application is created, and nothing in this class
     * removes it.
     */
    override fun onCreate(application: Application) {
        EventBus.get(String::class.java, "/usr/sub_usr_info")
            .observeForever {
                // Each payload is parsed into UserInfoResponseBody, and the dialog is considered
                // only when unacceptedDevs has at least one entry.
                onChanged = {
                    val response = JsonUtils.fromJson(it, object : TypeToken<UserInfoResponseBody>() {}.type) as UserInfoResponseBody
                    val nickNames = LinkedHashSet<String?>()
                    val unacceptedDevs = response.unacceptedDevs
                    if (!unacceptedDevs.isNullOrEmpty()) {
                        // The LinkedHashSet counts distinct senders. For example, three devices
                        // all from one sender give a size of 1 and the single-user text, while
                        // devices from two senders give a size of 2 and the multiple-user text.
                        // Both texts name the first device's fromName.
                        for (dev in unacceptedDevs) {
                            nickNames.add(dev.fromName)
                        }
                        var content = ""

                        //有多个用户共享时,显示文字需要更改
                        if (nickNames.size > 1) {
                            content = ResourceUtils.getString(R.string.share_devices_accept_the_device_sharing_multiple_users, unacceptedDevs[0].fromName)
                        } else {
                            content = ResourceUtils.getString(R.string.share_devices_accept_the_device_sharing, unacceptedDevs[0].fromName)
                        }
                        // No dialog is shown while ShareDevicesActivity is anywhere in the
                        // activity stack.
                        if (!ActivityUtils.isActivityExistsInStack(ShareDevicesActivity::class.java)) {

                            //顶部 Activity 还没有起来时,延迟显示
                            if (ActivityUtils.getTopActivity() == null) {
                                // After the 2000 ms wait on the main thread, showInviteDialog
                                // builds the dialog on whatever activity is on top at that moment.
                                Observable.timer(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                    .subscribe { showInviteDialog(content, unacceptedDevs) }
                            } else {
                                showInviteDialog(content, unacceptedDevs)
                            }
                        }
                    }
                }
            }
    }

    override fun getPriority(): Int {
        return 3
    }

    /**
     * onTerminate, onTrimMemory, onLowMemory and onConfigurationChanged are empty; this module
     * acts only in onCreate.
     */
    override fun onTerminate() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onLowMemory() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    /**
     * The buttons capture the unacceptedDevs of this call, so a rejection declines exactly the
     * list that was shown.
     */
    private fun showInviteDialog(content: String, unacceptedDevs: List<UserInfoResponseBody.Dev>) {
        if (null == inviteDialog || !inviteDialog!!.isShowing()) {
            inviteDialog = AlertDialogBuilder(ActivityUtils.getTopActivity(), Gravity.CENTER)
            inviteDialog?.create()
            inviteDialog?.setMessage(Gravity.START, content)
            inviteDialog?.setNegativeButton(
                R.string.share_devices_dialog_reject,
                View.OnClickListener {
                    rejectInvite(unacceptedDevs)
                })
            // Accepting only opens the share route; no request is sent from this button.
            inviteDialog?.setPositiveButton(
                R.string.share_devices_go_accept,
                View.OnClickListener {
                    navigateShare()
                })
            inviteDialog?.create()
            inviteDialog?.show()
        }
    }
}
