/*
 * Activity base whose content is an inflated view binding. super.onCreate calls the final
 * createContentView, which sets binding, so initView and initData run after both binding and
 * loadingDialog exist.
 */
package com.obrora.uikit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding

abstract class UIBaseViewBindingActivity<T : ViewBinding> : UIBaseActivity() {
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    final override fun createContentView(): View { // 重写 createContentView()
        binding = createBinding(layoutInflater)
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater): T

    abstract fun initView()

    abstract fun initData()
}
