/*
 * Lists download tasks from the activity-scoped BaseDownloadFileViewModel in a RecyclerView, and
 * shows an empty-state icon and tip when that list is empty. onViewCreated builds the adapter from
 * a copy of the task list's current value. It then observes taskListView for the view's lifetime,
 * so later changes reach the adapter through that observer and not through the first copy.
 * updateEmptyState reads the same LiveData each time it runs.
 */
package com.module.basicfunction.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.playback.callbacks.ItemClickListener
import app.playback.callbacks.UpdateListAdapterAction
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BaseFunctionFragment
import com.module.basicfunction.R
import com.module.basicfunction.adapter.DownloadFileListAdapter
import com.module.basicfunction.databinding.FragmentDownloadFileListBinding
import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel
import app.doorbell.handlers.ClickHandler
import app.doorbell.handlers.TagDispatchObserver

class BaseDownloadFileListFragment(model: BaseActViewModel? = null) :
    BaseFunctionFragment<FragmentDownloadFileListBinding, BaseDownloadFileViewModel>() {
    lateinit var downloadFileListAdapter: DownloadFileListAdapter

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.fileList.layoutManager = linearLayoutManager

        val itemDecoration =
            DownloadFileListAdapter.ItemSpaceDecoration()
        binding.fileList.addItemDecoration(itemDecoration)
        binding.cancelIcon.setOnClickListener(ClickHandler(9, this))

        // updateEmptyState runs here, before the adapter is created, so it only touches views in
        // the binding.
        val fileList = viewModel.taskListView
        updateEmptyState()
        // The adapter gets its own mutable copy of the list, and a null value starts it empty.
        downloadFileListAdapter = DownloadFileListAdapter(
            R.layout.item_download_file_list,
            this.viewLifecycleOwner,
            fileList.value.orEmpty().toMutableList()
        )

        binding.fileList.adapter = downloadFileListAdapter
        downloadFileListAdapter.setOnItemChildClickListener(ItemClickListener(this, 0))

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again on the next onViewCreated.
        viewModel.taskListView.observe(viewLifecycleOwner, TagDispatchObserver(10, UpdateListAdapterAction(this)))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_download_file_list
    }

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for this class
     * shares one instance; requireActivity throws if the fragment is not attached.
     */
    override fun createViewModel(): BaseDownloadFileViewModel {
        return requireActivity().run {
            ViewModelProvider(this).get(BaseDownloadFileViewModel::class.java)
        }
    }

    override fun initView() {
        binding.viewModel = viewModel
    }

    fun updateEmptyState() {
        // Nothing changes while the task list has not been loaded yet.
        if (viewModel.taskListView.value != null) {
            // A list with at least one task hides both views, and an empty list shows them.
            if (viewModel.taskListView.value?.size!! > 0) {
                binding.emptyIcon.visibility = View.GONE
                binding.tipText.visibility = View.GONE
            } else {
                binding.emptyIcon.visibility = View.VISIBLE
                binding.tipText.visibility = View.VISIBLE
            }
        }
    }
}
