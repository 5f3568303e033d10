package com.client.doorbell.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repository.DoorbellRepository
import model.QuickReplyItem
import presenter.ReplyItemListener

class QuickReplySettingViewModel(repository: DoorbellRepository) : ViewModel(), ReplyItemListener {

    /**
     * Loaded once from the repository when the view model is created and kept across configuration
     * changes.
     */
    val replies = MutableLiveData<MutableList<QuickReplyItem>>(repository.getQuickReplyItems())

    override fun onItemDelete(item: QuickReplyItem) {
    }

    override fun onItemEdit(item: QuickReplyItem) {
    }

    override fun onItemClick(item: QuickReplyItem) {
    }
}
