/*
 * Base fragment whose view is an inflated view binding. onCreateView stores the binding from
 * createBinding and returns its root, then onViewCreated wraps the arguments and calls initView.
 * onDestroyView clears the binding.
 */
package com.obrora.uikit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import args.FragmentArgs

abstract class UIBaseViewBindingFragment<T : ViewBinding> : UIBaseFragment() {
    private var _binding: T? = null
    private var _args: FragmentArgs? = null

    abstract fun initView()

    abstract fun createBinding(inflater: LayoutInflater): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = createBinding(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _args = FragmentArgs(arguments)
        initView()
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, because _binding is
     * null then.
     */
    val binding: T get() = _binding!!
}
