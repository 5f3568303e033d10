/*
 * Provides the IPC module's download-file page on top of BaseDownloadFileFragment. It gives the
 * base class the activity-shared IpcActivityViewModel and its device state. It also makes the
 * empty icon open the downloaded-file list on top of the page.
 */
package com.client.ipc.fragment

import com.module.basicfunction.fragment.BaseDownloadFileListFragment
import androidx.fragment.app.createViewModelLazy
import com.client.ipc.R
import com.client.ipc.viewmodel.IpcActivityViewModel
import com.module.basicfunction.databinding.FragmentDownloadFileBinding
import com.module.basicfunction.fragment.BaseDownloadFileFragment

/**
 * IPC下载文件
 */
class IpcDownloadFileFragment : BaseDownloadFileFragment(){

    private val activityViewModelLazy: Lazy<IpcActivityViewModel> = createViewModelLazy(IpcActivityViewModel::class, {
        requireActivity().viewModelStore
    }, {
        requireActivity().defaultViewModelCreationExtras
    }, {
        requireActivity().defaultViewModelProviderFactory
    })

    /**
     * Both fields are set before super.initView(), so the base setup can use them.
     */
    override fun initView(){
        actViewModel = activityViewModelLazy.value
        devInfo = activityViewModelLazy.value.state
        super.initView()
    }

    override fun setupTouchListener() {
        super.setupTouchListener()
        // The cast assumes the base class inflates FragmentDownloadFileBinding.
        val binding = this.binding as FragmentDownloadFileBinding
        // The empty icon opens the list of downloaded files on top of the download page.
        binding.emptyIcon.setOnClickListener {
            // addToBackStack lets Back close the list and return to this page.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.download_file, BaseDownloadFileListFragment(actViewModel))
                .addToBackStack(null).commit()
        }
    }
}
