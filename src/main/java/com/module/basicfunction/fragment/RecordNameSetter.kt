/*
 * Stores the given path as picFilePath on the view model returned by the fragment's
 * createViewModel.
 */
package com.module.basicfunction.fragment

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel

class RecordNameSetter(val fragment: BaseLiveFragment<*, *>) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.createViewModel().picFilePath = path
    }
}
