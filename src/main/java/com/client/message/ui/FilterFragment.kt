package com.client.message.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import bus.RxBus
import com.client.message.R
import com.client.message.adapter.FilterAdapter
import com.client.message.databinding.MessageFilterFragmentBinding
import com.client.message.viewmodel.FilterViewModel
import com.client.message.viewmodel.MessageViewModel
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.UserInfoResponseBody

/**
 * Filter option list with a select-all control. All selection state lives in FilterViewModel.
 */
class FilterFragment : BaseViewBindingFragment() {
    companion object {
        internal const val DEFAULT_POSITION = 0
    }

    lateinit var mAdapter: FilterAdapter

    /**
     * Scoped to the parent fragment, so it shares that fragment's instance. requireParentFragment
     * throws if there is no parent fragment.
     */
    private val messageViewModel: MessageViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to this fragment, so filter state lasts only as long as this fragment.
     */
    private val filterViewModel: FilterViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return MessageFilterFragmentBinding.inflate(inflater)
    }

    /**
     * Any state change, including select-all, can affect every row, so the whole list is
     * refreshed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Depends on createBinding having run first. The !! throws if binding is null.
        with(binding!! as MessageFilterFragmentBinding) {
            val manager = LinearLayoutManager(requireContext())
            rvFilterRecycler.layoutManager = manager
            mAdapter = FilterAdapter()
            rvFilterRecycler.adapter = mAdapter

            // 复选框选择
            messageCheckAllBox.setButtonDrawable(R.drawable.ic_checkbox_unselected)
            messageCheckAllBox.setOnClickListener {
                // Only the ViewModel is toggled. The checkbox's checked state is then set from
                // allSelectedLiveData, so the view always follows the ViewModel.
                filterViewModel.toggleSelectAll()
            }

            // 点击全选文字
            tvSelectAll.setOnClickListener {
                filterViewModel.toggleSelectAll()
            }

            // 监听设备能力
            RxBus.supply(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability").observe(
                this@FilterFragment
            ) { devs ->
                filterViewModel.setDevList(devs)
            }

            // 选项状态变化，刷新列表
            filterViewModel.filterStateLiveData.observe(this@FilterFragment) {
                mAdapter.notifyDataSetChanged()
            }

            // 全选状态
            filterViewModel.allSelectedLiveData.observe(this@FilterFragment) {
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
            mAdapter.setOnItemChildClickListener { _, view, position ->
                filterViewModel.onItemChildClick(view.id, position)
            }
        }
    }

}
