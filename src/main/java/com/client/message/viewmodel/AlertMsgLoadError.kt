/*
 * Handles a failed alert load by clearing loading and posting Error to the alert list.
 */
package com.client.message.viewmodel

class AlertMsgLoadError(val viewModel: AlertMessageViewModel) : (Throwable) -> Unit{
    override fun invoke(throwable: Throwable) {
        viewModel.loadingLiveData.value = false
        viewModel.alertListLiveData.value = LoadState.Error(throwable)
    }
}
