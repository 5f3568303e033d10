/*
 * Base fragment that inflates its layout through data binding, builds its ViewModel from the
 * subclass, and then hands control to initView. onAttach stores the hosting activity, and
 * onCreateView fills the binding and then the ViewModel. The binding and viewModel getters only
 * work after onCreateView has run.
 */
package com.module.basicfunction

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.module.base.BaseFragment
import com.blankj.utilcode.util.BarUtils
import com.tencent.mars.xlog.Log

/**
 * 基于 DataBinding 与 ViewModel 的 Fragment 基类
 */
abstract class BaseFunctionFragment<DB : ViewDataBinding, VM : ViewModel> : BaseFragment() {

    /**
     * Reassigned on every onCreateView, so binding refers to the latest view hierarchy.
     */
    private lateinit var mDataBinding: DB
    private lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }


    // 布局资源文件
    abstract fun getLayoutId(): Int

    // 创建ViewModel
    abstract fun createViewModel(): VM


    // 初始化控件
    abstract fun initView()


    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // A new ViewModel is requested on every view creation; whether it is shared depends on
        // createViewModel.
        mViewModel = createViewModel()
        // Runs after the binding and the ViewModel are set, so initView may read both properties.
        // Called earlier, they throw UninitializedPropertyAccessException.
        initView()
        return binding.root
    }

    val viewModel: VM
        get() = mViewModel

    val binding: DB
        get() = mDataBinding

    fun setStatusBarVisible(hide: Boolean) {
        activity?.apply {
            // Passing true hides the status bar. Nothing happens while the fragment has no
            // activity.
            if (hide) {
                BarUtils.setStatusBarVisibility(this, false)
                Log.e("BaseFunctionFragment", "set status bar visibility: false")
            } else {
                BarUtils.setStatusBarVisibility(this, true)
                Log.e("BaseFunctionFragment", "set status bar visibility: true")
            }
        }
    }
}
