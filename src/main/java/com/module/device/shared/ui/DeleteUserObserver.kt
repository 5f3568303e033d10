/*
 * Handles the result of a request that removes the given friends from the share list in a
 * ShareUsersFragment. Subscribing shows the fragment's loading state. An error turns the
 * RequestFailedException code into a toast. Completion removes the matching adapter rows, clears
 * the selection, and then either redraws the list or signals the view model that the list is
 * empty.
 */
package com.module.device.shared.ui

import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.Friend
import com.module.data.error.RequestFailedException
import com.module.device.R
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

class DeleteUserObserver(
    private val fragment: ShareUsersFragment,
    private val data: List<Friend>
) : Observer<String> {
    override fun onError(e: Throwable) {
        fragment.dismissLoading()
        // The cast assumes every error is a RequestFailedException, so any other Throwable makes
        // it throw. Codes not listed here fall through to the generic request-failed toast.
        when ((e as RequestFailedException).code) {
            "e_service_unreachable" -> {
                ToastUtils.showShort(R.string.toast_error_service_unreachable)
            }

            "e_parm_did" -> {
                ToastUtils.showShort(R.string.share_devices_toast_error_parameter_did)
            }

            "e_parm_friend_uid" -> {
                ToastUtils.showShort(R.string.share_devices_toast_error_friend_uid)
            }

            "e_friend_uid_no_exist" -> {
                ToastUtils.showShort(R.string.share_devices_toast_error_friend_uid_no_exist)
            }

            "e_dev_not_belong_to_you" -> {
                ToastUtils.showShort(R.string.share_devices_toast_error_dev_not_belong_to_you)
            }

            "e_did_no_exist" -> {
                ToastUtils.showShort(R.string.share_devices_toast_error_did_not_exist)
            }

            "e_unauth" -> {
                ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
            }

            else -> {
                ToastUtils.showShort(R.string.toast_request_failed)
            }
        }
    }

    override fun onComplete() {
        // Each friend is matched by friendUid, and only the first matching row is removed. first
        // throws NoSuchElementException if a uid has no row.
        data.forEach { data1 ->
            fragment.adapter.data.remove(
                fragment.adapter.data.first { it.friendUid == data1.friendUid }
            )
        }
        fragment.binding.selectAllCheckBox.isChecked = false
        fragment.setShareButtonEnabled(false)
        // postValue delivers finishedLiveData on the main thread once the last row is gone, so
        // there is nothing left to redraw.
        if (fragment.adapter.data.size > 0) {
            fragment.adapter.notifyDataSetChanged()
        } else {
            fragment.viewModel.finishedLiveData.postValue(true)
        }
        fragment.dismissLoading()
    }

    override fun onNext(t: String) {

    }

    override fun onSubscribe(d: Disposable) {
        fragment.showLoading(false)
    }
}
