/*
 * Split-layout fragment that uses the activity-scoped NvrViewModel as its actViewModel once the
 * base view is set up.
 */
package com.module.nvr.live

import androidx.fragment.app.activityViewModels
import com.module.basicfunction.fragment.split.BaseSplitFragment
import com.module.nvr.NvrViewModel

class NvrSplitFragment : BaseSplitFragment() {
    private val viewModel6: NvrViewModel by activityViewModels()
    override fun initView() {
        super.initView()
        actViewModel = viewModel6
    }
}
