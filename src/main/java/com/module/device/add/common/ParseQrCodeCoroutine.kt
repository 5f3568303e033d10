/*
 * Sends an add-device request for the scanned cloud id and type, and then either reports the
 * failure with a toast or opens the remote init screen for the returned device. The loading dialog
 * on the fragment is dismissed in both outcomes. Failures are sorted by their cause: a
 * RequestFailedException cause has its code mapped to a matching message, and any other cause gets
 * a default message. On success the returned did is first stored in the shared view model, and the
 * route reads it back from there.
 */
package com.module.device.add.common

import com.alibaba.android.arouter.launcher.ARouter
import app.client.AddDeviceV2Flow
import com.blankj.utilcode.util.ToastUtils
import com.module.data.error.RequestFailedException
import com.module.device.R
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.DataApiManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import navigation.ArouterNavigator

suspend fun parseQrCodeCoroutine(
    cloudIdRef: Ref.ObjectRef<String>,
    typeRef: Ref.ObjectRef<String>,
    fragment: ScanQrCodeFragment
) {
    // The !! throws if CoreManager.instance is not set.
    CoreManager.instance!!
    // Both refs must hold non-null values here. These !! checks and the addDevice call run before
    // the flow exists, so a failure at this point is not handled by the catch below.
    AddDeviceV2Flow(
        DataApiManager.apiManager.deviceApi.addDevice(cloudIdRef.element!!, typeRef.element!!)
    )
        .catch {
            fragment.loadingDialog?.dismiss()
            // Only the wrapped cause is checked, so a RequestFailedException thrown without a
            // wrapper goes to the else branch.
            val cause = it.cause
            if (cause is RequestFailedException) {
                Log.e(
                    "ScanQrCodeFragment",
                    "parseQrCodeValue RequestFailedException Code ${cause.code}"
                )
                // Each known code shows its own message, and any other code falls back to a
                // generic request-failed message.
                when (cause.code) {
                    "e_code" -> {
                        ToastUtils.showLong(R.string.e_code)
                    }

                    "e_cloud_id_not_exist" -> {
                        ToastUtils.showLong(R.string.e_cloud_id_not_exist)
                    }

                    "e_add_by_others" -> {
                        ToastUtils.showLong(R.string.e_add_by_others)
                    }

                    "e_group_is_share" -> {
                        ToastUtils.showLong(R.string.e_group_is_share)
                    }

                    "e_cloud_id_existed" -> {
                        ToastUtils.showLong(R.string.e_cloud_id_existed)
                    }

                    "e_code_expired" -> {
                        ToastUtils.showLong(R.string.e_code_expired)
                    }

                    "e_group_not_exist" -> {
                        ToastUtils.showLong(R.string.e_group_not_exist)
                    }

                    else -> {
                        ToastUtils.showLong(R.string.toast_request_failed)
                    }
                }
            } else {
                Log.e("ScanQrCodeFragment", "parseQrCodeValue Other Exception $it")
                ToastUtils.showLong(R.string.e_deafult)
            }
        }
        .collect {
            fragment.loadingDialog?.dismiss()
            // This is stored before the route is built because the "did" extra is read back from
            // apSsid.
            fragment.viewModel.apSsid = it.did
            val postcard = ARouter.getInstance()
                .build("/remote/init")
                .withString("deviceType", fragment.viewModel.deviceType)
                .withString("did", fragment.viewModel.apSsid)
                .withString("init_device_from", "/init/device/scan/")
            ArouterNavigator.navigate(
                fragment.requireActivity(),
                postcard,
                true
            )
        }
}
