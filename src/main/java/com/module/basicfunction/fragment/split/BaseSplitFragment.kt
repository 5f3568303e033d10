/*
 * Hosts the split-mode picker: the fragment binds a SplitViewModel scoped to itself to the split
 * layout, keeps that model's orientation flag in step with the screen, and links its mode to
 * actViewModel.splitMode in both directions. The picker's own mode changes reach modeEvent and are
 * passed to ActViewModelUpdater, while changes to splitMode are passed to SplitPositionHandler.
 * actViewModel must be set before the view is created.
 */
package com.module.basicfunction.fragment.split

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.module.base.EventObserver
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BaseFunctionFragment
import com.module.basicfunction.R
import com.module.basicfunction.databinding.FragmentSplitBinding
import app.split.ActViewModelUpdater
import app.split.SplitPositionHandler

open class BaseSplitFragment : BaseFunctionFragment<ViewDataBinding, ViewModel>() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    final override fun getLayoutId(): Int {
        return R.layout.fragment_split
    }

    final override fun createViewModel(): ViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so the picked mode
        // survives a configuration change such as a rotation.
        return ViewModelProvider(this).get(SplitViewModel::class.java)
    }


    override fun initView() {
        (this.binding as FragmentSplitBinding).setViewModel(this.viewModel as SplitViewModel)
        (this.binding as FragmentSplitBinding).setLifecycleOwner(this.viewLifecycleOwner)

    }


    /**
     * Must be assigned before onViewCreated runs, which reads splitMode.value with !!, so an unset
     * field or a null value there throws.
     */
    lateinit var actViewModel: BaseActViewModel

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (this.viewModel as SplitViewModel).orientation.value = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.viewModel as SplitViewModel).orientation.value = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        (this.viewModel as SplitViewModel).setMode(this.actViewModel.splitMode.value!!)
        (this.viewModel as SplitViewModel).modeEvent.observe(this.viewLifecycleOwner, EventObserver(ActViewModelUpdater(this)))
        this.actViewModel.splitMode.observe(this.viewLifecycleOwner, Observer(SplitPositionHandler(this)))

    }


}
