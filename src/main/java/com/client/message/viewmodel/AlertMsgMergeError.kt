/*
 * Handles a failed merge by clearing loading and posting Error to the read list.
 */
package com.client.message.viewmodel

class AlertMsgMergeError(val viewModel: AlertMessageViewModel) : (Throwable) -> Unit{
    override fun invoke(throwable: Throwable) {
        viewModel.loadingLiveData.value = false
        viewModel.readListLiveData.value = LoadState.Error(throwable)
    }
}
