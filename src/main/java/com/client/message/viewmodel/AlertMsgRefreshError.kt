/*
 * Posts a failed refresh as Error to the refresh list and leaves loading as it is.
 */
package com.client.message.viewmodel

class AlertMsgRefreshError(val viewModel: AlertMessageViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.refreshListLiveData.value = LoadState.Error(throwable)
    }

}
