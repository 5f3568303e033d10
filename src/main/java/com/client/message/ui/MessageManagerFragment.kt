package com.client.message.ui

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.message.callbacks.MessageMenuClickListener
import app.message.callbacks.SelectionController
import com.alibaba.android.arouter.facade.annotation.Route
import com.client.message.R
import com.client.message.databinding.MessageManagerFragmentBinding
import com.client.message.viewmodel.MessageViewModel
import com.client.message.worker.GetUnReadNumWorker
import com.google.android.material.tabs.TabLayout
import com.module.base.BaseViewBindingFragment
import com.tencent.mars.xlog.Log

/**
 * The messages tab of the main screen: an alarm and a system message list under tabs, the filter
 * of the alarm list, and the edit mode in which messages are selected to be read or deleted.
 */
@Route(path = "/Message/message_fragment")
class MessageManagerFragment : BaseViewBindingFragment<MessageManagerFragmentBinding>() {
    private val messageViewModel: MessageViewModel by viewModels()

    /** The list shown, which the menu acts on. */
    val currentEditItem: SelectionController?
        get() = childFragmentManager.findFragmentByTag(if (binding.tabLayout.selectedTabPosition == 1) TAG_SYSTEM else TAG_ALARM) as SelectionController?

    private val filterShown: Boolean
        get() = childFragmentManager.findFragmentByTag(TAG_FILTER) != null

    override fun createBinding(inflater: LayoutInflater): MessageManagerFragmentBinding =
        MessageManagerFragmentBinding.inflate(inflater)

    override fun initView() {
        with(binding.layoutToolbar) {
            tvTitle.setText(R.string.messages_title)
            tvSubtitle.setText(R.string.message_btn_done)
            tvSubtitle.setOnClickListener { if (filterShown) exitFilterMode(true) else setEditMode(false) }
            ivAvatar.setOnClickListener { if (filterShown) exitFilterMode(true) else showFilter() }
            ivAction.setOnClickListener(MessageMenuClickListener(this@MessageManagerFragment, 0))
        }
        with(binding.tabLayout) {
            addTab(newTab().setText(R.string.messages_tab_alarm))
            addTab(newTab().setText(R.string.messages_tab_system))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setEditMode(false)
                    exitFilterMode(false)
                    showTab(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        showTab(binding.tabLayout.selectedTabPosition)
        messageViewModel.pageLoadingLiveData.observe(viewLifecycleOwner) { refreshToolbar() }
        messageViewModel.alarmUnReadNum.observe(viewLifecycleOwner) { showUnread(0, it) }
        messageViewModel.systemUnReadNum.observe(viewLifecycleOwner) { showUnread(1, it) }
        WorkManager.getInstance(requireContext()).getWorkInfosForUniqueWorkLiveData(GetUnReadNumWorker.defaultValue)
            .observe(viewLifecycleOwner) { infos ->
                if (infos.isNotEmpty() && infos[0].state == WorkInfo.State.SUCCEEDED) {
                    messageViewModel.alarmUnReadNum.value = infos[0].outputData.getInt("alarm_num", 0)
                    messageViewModel.systemUnReadNum.value = infos[0].outputData.getInt("system_num", 0)
                }
            }
    }

    private fun showTab(position: Int) {
        val shown = if (position == 1) TAG_SYSTEM else TAG_ALARM
        val transaction = childFragmentManager.beginTransaction()
        for (tag in listOf(TAG_ALARM, TAG_SYSTEM)) {
            val fragment = childFragmentManager.findFragmentByTag(tag)
            if (tag == shown) {
                if (fragment == null) transaction.add(R.id.message_container, newList(tag), tag) else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNow()
        refreshToolbar()
    }

    private fun newList(tag: String): Fragment = if (tag == TAG_SYSTEM) SysMessageFragment() else AlertMessageFragment()

    private fun showUnread(position: Int, count: Int) {
        val tab = binding.tabLayout.getTabAt(position) ?: return
        if (count > 0) tab.orCreateBadge.number = count else tab.removeBadge()
    }

    fun setEditMode(edit: Boolean) {
        Log.i(DEFAULT_LOG_FLAG, "setEditMode $edit")
        messageViewModel.pageLoadingLiveData.value = edit
    }

    /** The names the click dispatchers use for entering edit mode and redrawing the toolbar. */
    fun setEditing(edit: Boolean) = setEditMode(edit)

    fun refreshEditViews() = refreshToolbar()

    /** Edit mode is entered on this page itself, which passes it to its lists. */
    val editListener: MessageManagerFragment? get() = this

    /** Shows the filter of the alarm list over it. */
    private fun showFilter() {
        childFragmentManager.beginTransaction()
            .add(R.id.message_container, FilterFragment(), TAG_FILTER)
            .commitNow()
        refreshToolbar()
    }

    /** Closes the filter; with [apply] the alarm list is loaded anew with the chosen devices and types. */
    fun exitFilterMode(apply: Boolean) {
        val filter = childFragmentManager.findFragmentByTag(TAG_FILTER) as FilterFragment? ?: return
        if (apply) {
            messageViewModel.filterMaps = filter.filterViewModel.selectedDevices()
            messageViewModel.cloudIds = filter.filterViewModel.selectedTypes()
            messageViewModel.errorLiveData.value = true
        }
        childFragmentManager.beginTransaction().remove(filter).commitNow()
        // The alarm list stayed resumed under the filter, so it is loaded anew here.
        (childFragmentManager.findFragmentByTag(TAG_ALARM) as AlertMessageFragment?)?.takeIf { apply && it.isVisible }?.refreshData()
        refreshToolbar()
    }

    /** Done shows in edit mode and over the filter; the filter icon and the menu otherwise. */
    private fun refreshToolbar() {
        val edit = messageViewModel.pageLoadingLiveData.value == true
        with(binding.layoutToolbar) {
            tvSubtitle.visibility = if (edit || filterShown) View.VISIBLE else View.GONE
            ivAvatar.visibility = if (!edit && binding.tabLayout.selectedTabPosition == 0) View.VISIBLE else View.GONE
            ivAction.visibility = if (edit || filterShown) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_LOG_FLAG = "MessageManagerFragment"
        private const val TAG_ALARM = "alarm"
        private const val TAG_SYSTEM = "system"
        private const val TAG_FILTER = "filter"
    }
}
