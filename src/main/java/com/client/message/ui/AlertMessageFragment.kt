/*
 * Shows alert messages in a list with sticky group headers, paging and pull-to-refresh, and runs
 * bulk read and delete actions on it. initView sets up the adapter, the sticky header decoration
 * and its touch listener, starts the first load and attaches handler objects to the view models'
 * LiveData. refreshData either merges messages newer than the top item or reloads the whole list.
 * Delete and mark-read requests go through AlertMessageViewModel. On success the fragment edits
 * the adapter's list in place, resets or updates the selected-count label and adjusts the unread
 * count held by the parent-scoped MessageViewModel.
 */
package com.client.message.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.bridge.FunctionObserver
import app.message.callbacks.AlertMessageEditModeObserver
import app.message.callbacks.AlertMessageGroupSelectListener
import app.message.callbacks.AlertMessageLoadStateHandler
import app.message.callbacks.AlertMessageRefreshHandler
import app.message.callbacks.AlertMessageStateObserver
import app.message.callbacks.ItemChildClickListener
import app.message.callbacks.PendingAction
import app.message.callbacks.SelectionController
import com.blankj.utilcode.util.ToastUtils
import com.client.message.R
import com.client.message.adapter.AlertMessageAdapter
import com.client.message.databinding.AlertMsgFragmentBinding
import com.client.message.decoration.MessageRvStickyItemDecoration
import com.client.message.listener.StickyRvHeaderTouchListener
import com.client.message.viewmodel.AlertMessageViewModel
import com.client.message.viewmodel.AlertMsgMergeError
import com.client.message.viewmodel.AlertMsgMergeSuccess
import com.client.message.viewmodel.MessageViewModel
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.message.IdTimeItem
import app.connection.CoreManager
import app.message.AlertMessageItem
import app.loadmore.message.MessageLoadMoreView
import app.doorbell.handlers.IndexedObserver
import app.doorbell.handlers.LiveDataObserverWrapper
import app.doorbell.handlers.PageEventObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/*报警消息*/
class AlertMessageFragment : BaseViewBindingFragment<AlertMsgFragmentBinding>(), SelectionController {
    /**
     * Set by initView so that the next onResume skips one refresh, because initView has just
     * started a load; onResume then clears it, so later resumes refresh again.
     */
    private var skipResumeRefresh = false
    val alertMessageViewModel: AlertMessageViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so the cloud ids, filters, unread count and page state read
     * here belong to the parent and outlive this fragment's own view model.
     */
    val messageViewModel: MessageViewModel by viewModels({ requireParentFragment() })
    lateinit var mAlertMessageAdapter: AlertMessageAdapter
    lateinit var mHeaderStickyItemDecoration: MessageRvStickyItemDecoration
    lateinit var mListHeaderListener: StickyRvHeaderTouchListener
    var isSelectMode = false

    /**
     * With all true the whole list goes. Otherwise only items whose selected flag is set are
     * deleted, and an empty selection shows a toast instead of sending a request.
     */
    override fun onDeleteClick(all: Boolean) {
        if (all) {
            // Nothing to delete, so no request is sent and any shown loading indicator is simply
            // dismissed.
            if (mAlertMessageAdapter.data.isEmpty()) {
                dismissLoading()
            } else {
                showLoading(false)
                // The request gets no id list, only the first item of the adapter data. The
                // loading indicator is dismissed in the callback whether or not the request
                // succeeded.
                alertMessageViewModel.deleteAlertMessages(null, mAlertMessageAdapter.data[DEFAULT_POSITION] as AlertMessageItem) { success ->
                    dismissLoading()
                    if (success) {
                        // Removes from the last index down to zero, so each removeAt leaves the
                        // remaining lower indices unchanged.
                        for (i in mAlertMessageAdapter.data.size - 1 downTo 0) {
                            mAlertMessageAdapter.removeAt(i)
                        }
                        binding!!.tvAlertSelectAll.text=getString(R.string.message_selected,0)
                        mAlertMessageAdapter.notifyDataSetChanged()
                        // After a full delete the unread count is fetched again rather than
                        // decremented locally.
                        messageViewModel.loadUnReadNum()
                    }
                }
            }
        } else {
            val all2 = mAlertMessageAdapter.data.filter { (it as AlertMessageItem).selected }
                .map { it as AlertMessageItem }.toList()
            val selectedFaceItem = all2
            val data = selectedFaceItem.toMutableList()

            if (data.isNotEmpty()) {
                showLoading(false)
                alertMessageViewModel.deleteAlertMessages(data, null) { success ->
                    dismissLoading()
                    if (success) {
                        // Counted before the items leave the list. For example, deleting 4
                        // selected items of which 1 was read lowers the unread count by 3.
                        val unReadCount = data.count { !it.alertData.isRead }
                        mAlertMessageAdapter.data.removeAll(data)
                        binding!!.tvAlertSelectAll.text=getString(R.string.message_selected,0)
                        mAlertMessageAdapter.notifyDataSetChanged()
                        messageViewModel.decrementUnReadNum(unReadCount, true)
                    }
                }
            } else {
                ToastUtils.showShort(R.string.message_no_selected_msg)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMarkReadClick(all: Boolean) {
        // Mirrors onDeleteClick: all true marks every loaded item, otherwise only the selected
        // ones.
        if (all) {
            if (mAlertMessageAdapter.data.isNotEmpty()) {
                showLoading(false)
                alertMessageViewModel.readAlertMessages(null, mAlertMessageAdapter.data[DEFAULT_POSITION] as AlertMessageItem) { b ->
                    dismissLoading()
                    if (b) {
                        // Only items already loaded in the adapter are flagged as read locally,
                        // and then the unread total is fetched again from the view model.
                        mAlertMessageAdapter.data.forEachIndexed { _, data ->
                            (data as AlertMessageItem).alertData.isRead = true
                        }
                        mAlertMessageAdapter.notifyDataSetChanged()
                        messageViewModel.loadUnReadNum()
                    }
                }
            }
        } else {
            val all2 = mAlertMessageAdapter.data.filter { (it as AlertMessageItem).selected }
                .map { it as AlertMessageItem }.toList()
            val selectedFaceItem = all2
            val data = selectedFaceItem.toMutableList()

            if (data.isNotEmpty()) {
                // When every selected item is already read, no request is sent and nothing
                // changes.
                if (!(data.all { it.alertData.isRead }))  {
                    showLoading(false)
                    alertMessageViewModel.readAlertMessages(data, null) { b ->
                        dismissLoading()
                        if (b) {
                            var unReadCount = 0
                            // Only items that were still unread are flipped and counted. For
                            // example, 5 selected with 2 already read lowers the unread count by
                            // 3.
                            data.forEach { item ->
                                if (!item.alertData.isRead) {
                                    item.alertData.isRead = true
                                    unReadCount += 1
                                }
                            }
                            mAlertMessageAdapter.notifyDataSetChanged()
                            messageViewModel.decrementUnReadNum(unReadCount, true)
                        }
                    }
                }
            } else {
                ToastUtils.showShort(R.string.message_no_selected_msg)
            }
        }
    }

    override fun onResume() {
        if (!skipResumeRefresh)
            refreshData()
        else skipResumeRefresh = false
        super.onResume()
    }

    override fun createBinding(inflater: LayoutInflater): AlertMsgFragmentBinding =
        AlertMsgFragmentBinding.inflate(inflater)

    override fun initView() {
        skipResumeRefresh = true
        // The layout binds to the view model, and setting the lifecycle owner lets its
        // LiveData-bound views update.
        binding!!.viewModel = alertMessageViewModel
        binding!!.lifecycleOwner = this
        mAlertMessageAdapter = AlertMessageAdapter(R.layout.item_alert_message_content)
        mAlertMessageAdapter.loadMoreModule.loadMoreView = MessageLoadMoreView()
        mHeaderStickyItemDecoration = MessageRvStickyItemDecoration(requireContext(), mAlertMessageAdapter)
        mListHeaderListener = StickyRvHeaderTouchListener(binding!!.messageRecycle, mHeaderStickyItemDecoration)
        mListHeaderListener.onHeaderClickListener = AlertMessageGroupSelectListener(this)
        // Header touches are handled only for the header checkbox view id.
        mListHeaderListener.itemClickId = R.id.message_head_checkBox
        binding!!.messageRecycle.let {
            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.layoutManager = linearLayoutManager
            it.addItemDecoration(mHeaderStickyItemDecoration)
            it.addOnItemTouchListener(mListHeaderListener)
            it.adapter = mAlertMessageAdapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            mAlertMessageAdapter.loadMoreModule.run {
                setOnLoadMoreListener(PendingAction(mAlertMessageAdapter, this@AlertMessageFragment))
                isEnableLoadMore = true
            }
            // Together with the listener above, scrolling near the end asks for the next page
            // without user action.
            mAlertMessageAdapter.loadMoreModule.isAutoLoadMore = true
            mAlertMessageAdapter.addChildClickViewIds(
                R.id.message_item_delete,
                R.id.message_item_have_read,R.id.content,
                R.id.message_checkBox,R.id.btn_message_retry
            )
            // Taps on delete, mark-read, content, checkbox and retry views inside an item are all
            // routed to this one listener.
            mAlertMessageAdapter.setOnItemChildClickListener(ItemChildClickListener(0, this, mAlertMessageAdapter))

            mAlertMessageAdapter.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    // Every full data change drops the decoration's stored header rects. Each
                    // action here ends with notifyDataSetChanged, so header data from earlier
                    // positions is not kept.
                    mHeaderStickyItemDecoration.mHeaderRects.clear()
                }
            })
        }

        binding!!.swipeRefreshLayout.run {
            setColorSchemeColors(context.getColor(R.color.theme_color))
            setOnRefreshListener {
                refreshData()
                // Paging is switched off while a pull-to-refresh is running.
                mAlertMessageAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        binding!!.ivCheckAllHaveRead.setOnClickListener { onMarkReadClick(false) }
        binding!!.ivCheckAllDelete.setOnClickListener { onDeleteClick(false) }

        // The initial load uses the parent's cloud ids and filters with an empty device list.
        alertMessageViewModel.loadAlertMessages(
            messageViewModel.cloudIds,
            mutableListOf(),
            messageViewModel.filterMaps
        )
        messageViewModel.loadUnReadNum()
        // Each LiveData is handled by a wrapper object around a callback that takes this fragment.
        // The numbers passed to the wrappers are used as given.
        alertMessageViewModel.alertListLiveData.observe(viewLifecycleOwner, PageEventObserver(13, AlertMessageLoadStateHandler(this) as (Any?) -> Unit))
        alertMessageViewModel.readListLiveData.observe(viewLifecycleOwner, IndexedObserver(13, AlertMessageRefreshHandler(this) as (Any?) -> Unit))
        alertMessageViewModel.refreshListLiveData.observe(viewLifecycleOwner,
            LiveDataObserverWrapper(11, AlertMessageStateObserver(this) as (Any?) -> Unit))
        messageViewModel.pageLoadingLiveData.observe(viewLifecycleOwner,
            FunctionObserver(11, AlertMessageEditModeObserver(this) as kotlin.jvm.functions.Function1<Any?, *>))
    }

    fun refreshData() {
        //还存在首条消息不为空的情况- 表示进行过刷新
        if (mAlertMessageAdapter.data.isNotEmpty() && messageViewModel.errorLiveData.value == false) {//是否刷新过
            val model = alertMessageViewModel
            val newest = mAlertMessageAdapter.data.first() as AlertMessageItem
            val cloudIds = messageViewModel.cloudIds
            val deviceIds = ArrayList<String>()
            val filterMaps = messageViewModel.filterMaps
            // The top item is treated as the newest message and stored on the view model, where
            // the merge handlers can read it.
            model.newestAlertMsg = newest.alertData
            model.loadingLiveData.value = true
            // the query range ends 604800 (one week in seconds) after the newest message
            val endTime = model.newestAlertMsg!!.time + 604800
            val requester = CoreManager.instance!!.deviceRegistry
            // Queries from the newest message's time onward. For example, a newest time of 1000
            // gives a range from 1000 to 605800, anchored by that message's id and time.
            val startTime = model.newestAlertMsg!!.time
            val deviceIdArray = deviceIds.toTypedArray()
            val cloudIdArray = cloudIds?.toTypedArray()
            val newestId = model.newestAlertMsg!!.id
            val newestTime = model.newestAlertMsg!!.time
            // Runs on the io scheduler and delivers results on the main thread, because the
            // success and error handlers update view model state that the UI observes.
            val observable = requester.queryAlertMessages(
                startTime,
                endTime,
                filterMaps,
                cloudIdArray,
                IdTimeItem(newestId, newestTime),
                null
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // The subscription is stored in the view model's disposables, not in the fragment.
            model.disposables.add(observable.subscribe(AlertMsgMergeSuccess(model), AlertMsgMergeError(model)))
        } else {
            // Clears the error flag before reloading, so the next refresh can take the merge path
            // if the list fills.
            messageViewModel.errorLiveData.value = false
            alertMessageViewModel.loadAlertMessages(
                messageViewModel.cloudIds,
                mutableListOf(),
                messageViewModel.filterMaps
            )
        }
        messageViewModel.loadUnReadNum()
    }

    /**
     * Flips one item's flag, then recounts all selected items for the label. For example, with 3
     * selected, selecting one more shows 4.
     */
    fun toggleSelection(position: Int) {
        (mAlertMessageAdapter.data[position] as AlertMessageItem).selected =
            !(mAlertMessageAdapter.data[position] as AlertMessageItem).selected
        val itemsSelected =
            mAlertMessageAdapter.data.filter { (it as AlertMessageItem).selected }.map { it as AlertMessageItem }
                .toList()
        binding!!.tvAlertSelectAll.text=getString(R.string.message_selected,itemsSelected.size)
        mAlertMessageAdapter.notifyDataSetChanged()
    }

    fun setEditMode(edit: Boolean) {
        // Edit mode is not kept here. It is written to the parent's LiveData, which this fragment
        // also observes through AlertMessageEditModeObserver.
        messageViewModel.pageLoadingLiveData.value = edit
    }

    companion object{
        /**
         * Index of the first item, which both whole-list requests pass to the view model.
         */
        private const val DEFAULT_POSITION=0
    }

}
