package com.client.message.ui

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.loadmore.message.MessageLoadMoreView
import app.message.SystemMessageItem
import app.message.callbacks.InitDataLambda
import app.message.callbacks.RefreshDataLambda
import app.message.callbacks.SelectionController
import app.message.callbacks.SysMessageClickListener
import app.message.callbacks.SysMessageGroupToggle
import app.message.callbacks.SysMessageLoadStateHandler
import app.message.callbacks.SysMessageMarkAllReadHandler
import app.message.callbacks.SysMessageSelectModeHandler
import com.blankj.utilcode.util.ToastUtils
import com.client.message.R
import com.client.message.adapter.SysMessageAdapter
import com.client.message.databinding.SystemMsgFragmentBinding
import com.client.message.decoration.MessageRvStickyItemDecoration
import com.client.message.listener.StickyRvHeaderTouchListener
import com.client.message.viewmodel.MessageViewModel
import com.client.message.viewmodel.SysMessageViewModel
import com.module.base.BaseViewBindingFragment

/* 系统消息: devices shared with or taken from the account */
class SysMessageFragment : BaseViewBindingFragment<SystemMsgFragmentBinding>(), SelectionController {
    val viewModel: SysMessageViewModel by viewModels()
    val messageViewModel: MessageViewModel by viewModels({ requireParentFragment() })
    lateinit var mAdapter: SysMessageAdapter
    lateinit var mDecor: MessageRvStickyItemDecoration

    override fun createBinding(inflater: LayoutInflater): SystemMsgFragmentBinding =
        SystemMsgFragmentBinding.inflate(inflater)

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        mAdapter = SysMessageAdapter(R.layout.item_sys_message)
        mAdapter.loadMoreModule.loadMoreView = MessageLoadMoreView()
        mDecor = MessageRvStickyItemDecoration(requireContext(), mAdapter)
        val headerListener = StickyRvHeaderTouchListener(binding.rvList, mDecor)
        headerListener.onHeaderClickListener = SysMessageGroupToggle(this)
        headerListener.itemClickId = R.id.message_head_checkBox
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.addItemDecoration(mDecor)
        binding.rvList.addOnItemTouchListener(headerListener)
        binding.rvList.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.check_box, R.id.content, R.id.item_have_read, R.id.item_delete)
        mAdapter.setOnItemChildClickListener(SysMessageClickListener(this))
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        viewModel.messages.observe(viewLifecycleOwner, InitDataLambda(this))
        viewModel.refreshData.observe(viewLifecycleOwner, RefreshDataLambda(this))
        viewModel.mergeData.observe(viewLifecycleOwner, SysMessageLoadStateHandler(this))
        messageViewModel.pageLoadingLiveData.observe(viewLifecycleOwner, SysMessageSelectModeHandler(this))
        initData(false)
    }

    /** Loads the last week of messages; [clear] empties the list first. */
    /** [initData] under the retry button's name. */
    fun loadData(clear: Boolean) = initData(clear)

    fun initData(clear: Boolean) {
        if (clear) mAdapter.setList(null)
        viewModel.loadRecent()
    }

    fun setEditMode(edit: Boolean) {
        messageViewModel.pageLoadingLiveData.value = edit
    }

    fun updateSelectedCount() {
        binding.layoutSelectEdit.tvSelectedCount.text =
            String.format(getString(R.string.message_selected_message), selectedItems().size)
    }

    private fun selectedItems(): List<SystemMessageItem> = mAdapter.data.filter { it.selected }

    /** Deletes the selected messages. */
    fun onSelectAllDelete() {
        val selected = selectedItems()
        if (selected.isEmpty()) {
            ToastUtils.showShort(R.string.message_no_selected_msg)
            return
        }
        showLoading(false)
        viewModel.deleteMessages(selected, null) { success ->
            dismissLoading()
            if (success) {
                // Unread ones are counted before they leave the list.
                val unread = selected.count { !it.systemMessageData.isRead }
                mAdapter.data.removeAll(selected)
                mDecor.mHeaderRects.clear()
                mAdapter.notifyDataSetChanged()
                updateSelectedCount()
                messageViewModel.decrementUnReadNum(unread, false)
            }
        }
    }

    /** Marks the selected messages read, then leaves edit mode if [exitEditMode]. */
    fun markSelectAsRead(exitEditMode: Boolean) {
        val unread = selectedItems().filter { !it.systemMessageData.isRead }
        if (unread.isEmpty()) {
            if (selectedItems().isEmpty()) ToastUtils.showShort(R.string.message_no_selected_msg)
            return
        }
        showLoading(false)
        viewModel.markAsRead(unread, null) { success ->
            dismissLoading()
            if (success) {
                unread.forEach { it.systemMessageData.setRead(true) }
                mAdapter.notifyDataSetChanged()
                messageViewModel.decrementUnReadNum(unread.size, false)
                if (exitEditMode) setEditMode(false)
            }
        }
    }

    override fun onDeleteClick(all: Boolean) {
        if (!all) return onSelectAllDelete()
        if (mAdapter.data.isEmpty()) return
        showLoading(false)
        // Only the newest message is sent: everything up to it goes.
        viewModel.deleteMessages(null, mAdapter.data[DEFAULT_INDEX]) { success ->
            dismissLoading()
            if (success) {
                mAdapter.setList(null)
                setEditMode(false)
                messageViewModel.loadUnReadNum()
            }
        }
    }

    override fun onMarkReadClick(all: Boolean) {
        if (!all) return markSelectAsRead(false)
        if (mAdapter.data.isEmpty()) return
        showLoading(false)
        viewModel.markAsRead(null, mAdapter.data[DEFAULT_INDEX], SysMessageMarkAllReadHandler(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
