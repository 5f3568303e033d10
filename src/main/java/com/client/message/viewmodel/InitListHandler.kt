package com.client.message.viewmodel

import app.message.SystemMessageItem
import com.module.core.bean.message.SystemMsg

/**
 * A page of older system messages arrived: it is appended and its last message becomes the
 * paging cursor.
 */
class InitListHandler(val viewModel: SysMessageViewModel) : (List<SystemMsg>) -> Unit {
    override fun invoke(list: List<SystemMsg>) {
        if (list.isNotEmpty()) {
            viewModel.lastMsg = list.last()
        }
        val page = list.map { SystemMessageItem(it) }
        viewModel.items.addAll(page)
        viewModel.mergeData.value = LoadState.Success(page)
    }
}
