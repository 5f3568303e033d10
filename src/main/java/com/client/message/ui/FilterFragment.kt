/*
 * Sets up the filter screen, a list backed by FilterAdapter plus a select-all checkbox, with both
 * driven by FilterViewModel. The two select-all controls only call toggleSelectAll, and the
 * checkbox's checked state is written back from allSelectedLiveData rather than set by the click
 * itself. Sticky device data from EventBus and filter-state updates go to observer classes that
 * receive this fragment, and child-view clicks in the list go to ItemChildClickListener together
 * with the adapter and the fragment. Every observer is bound to viewLifecycleOwner, so each one
 * stops when the fragment's view is destroyed.
 */
package com.client.message.ui

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.message.callbacks.FilterInitObserver
import app.message.callbacks.FilterObserverRegistrar
import app.message.callbacks.ItemChildClickListener
import com.client.message.R
import com.client.message.adapter.FilterAdapter
import com.client.message.databinding.MessageFilterFragmentBinding
import com.client.message.viewmodel.FilterViewModel
import com.client.message.viewmodel.MessageViewModel
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.UserInfoResponseBody
import sellevia.EventBus

class FilterFragment : BaseViewBindingFragment<MessageFilterFragmentBinding>() {
    companion object {
        internal const val DEFAULT_POSITION = 0
    }

    /**
     * Assigned in initView; being lateinit, reading it before then throws.
     */
    lateinit var mAdapter: FilterAdapter

    /**
     * Scoped to the parent fragment, so the parent and any child using the same owner share one
     * MessageViewModel instance; requireParentFragment throws if this fragment has no parent
     * fragment.
     */
    val messageViewModel: MessageViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to this fragment alone, so its state lives and dies with this fragment.
     */
    val filterViewModel: FilterViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater): MessageFilterFragmentBinding {
        return MessageFilterFragmentBinding.inflate(inflater)
    }

    override fun initView() {
        with(binding!! as MessageFilterFragmentBinding) {
            val manager = LinearLayoutManager(requireContext())
            rvFilterRecycler.layoutManager = manager
            mAdapter = FilterAdapter()
            rvFilterRecycler.adapter = mAdapter

            // 复选框选择
            messageCheckAllBox.setButtonDrawable(R.drawable.ic_checkbox_unselected)
            // A CheckBox flips itself on click before this runs; the allSelectedLiveData observer
            // then applies whatever value the view model decides.
            messageCheckAllBox.setOnClickListener {
                filterViewModel.toggleSelectAll()
            }

            // 点击全选文字
            tvSelectAll.setOnClickListener {
                filterViewModel.toggleSelectAll()
            }

            // 监听设备能力: the last device list posted builds the filter tree
            EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability")
                .observeSticky(viewLifecycleOwner, FilterObserverRegistrar(this@FilterFragment))

            // 选项状态变化，刷新列表
            filterViewModel.filterStateLiveData.observe(viewLifecycleOwner, FilterInitObserver(this@FilterFragment))

            // 全选状态
            filterViewModel.allSelectedLiveData.observe(viewLifecycleOwner) {
                (binding!! as MessageFilterFragmentBinding).messageCheckAllBox.isChecked = it
            }

            // 复选框选择or展开分组列表
            mAdapter.addChildClickViewIds(
                R.id.iv_second_check,
                R.id.iv_second_put_away,
                R.id.tv_second_text,
                R.id.iv_third_check,
                R.id.tv_third_text
            )
            // 统一管理子项点击
            mAdapter.setOnItemChildClickListener(ItemChildClickListener(1, mAdapter, this@FilterFragment))
        }
    }

}
