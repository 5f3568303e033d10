package com.client.message.viewmodel

/** A page of older system messages failed. */
class InitErrorHandler(val viewModel: SysMessageViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.mergeData.value = LoadState.Error(throwable)
    }
}
