/*
 * Activity base that inflates a view binding as its content and then sets up the page.
 * BaseActivity.onCreate calls the final createContentView, so binding is set before initData and
 * then initView run.
 */
package com.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {

    protected lateinit var binding: T

    protected abstract fun inflateBinding(inflater: LayoutInflater): T

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化页面内容
        initData()
        initView()
    }

    final override fun createContentView(): View {
        val inflater = layoutInflater
        binding = inflateBinding(inflater)
        return binding.root
    }
}
