/*
 * Builds the channel reordering screen. It copies cloudId and did from its arguments into the
 * shared ChannelSortViewModel, then asks DeviceRepository for that cloud's channels and delivers
 * the result on the main thread to ChannelsLoadHandler, or any error to ChannelsErrorHandler. It
 * sets up a drag-enabled ChannelSortAdapter whose drag events go to ChannelItemListener. It then
 * observes the view model's two LiveData streams through EventObserver, so refresh status and
 * channel list updates reach the fragment.
 */
package com.module.nvr.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import channel.sort.ChannelItemListener
import channel.sort.ChannelListUpdater
import channel.sort.ChannelsErrorHandler
import channel.sort.ChannelsLoadHandler
import channel.sort.RefreshStatusObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import com.module.base.BaseFragment
import com.module.base.EventObserver
import com.module.nvr.R
import com.module.nvr.adapter.ChannelSortAdapter
import com.module.nvr.databinding.FragmentSortBinding
import app.device.DeviceRepository
import util.ThemeResources

class ChannelSortFragment : BaseFragment() {

    private lateinit var binding: FragmentSortBinding
    lateinit var mAdapter: ChannelSortAdapter

    val viewModel: ChannelSortViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the view model's ids are left as they were, which is empty strings on
        // first creation.
        arguments?.also {
            viewModel.cloudId = it.getString("cloudId", "")
            viewModel.did = it.getString("did", "")
        }

        viewModel.channelCache.clear()
        // The success value is cast to List<*>, so a non-list result throws inside the success
        // consumer.
        DeviceRepository.getDeviceChannels(viewModel.cloudId).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsumerSingleObserver<Any>({ ChannelsLoadHandler(viewModel)(it as List<*>) }, { ChannelsErrorHandler(it) }))

        val listener = ChannelItemListener(this)
        mAdapter =
            ChannelSortAdapter(R.layout.layout_channel_sort_item).apply {
                draggableModule.apply {
                    isDragEnabled = true
                    setOnItemDragListener(listener)
                    // Items can only be dragged vertically, so reordering happens only along the
                    // list.
                    itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                }
            }
        binding.recyclerView.adapter = mAdapter

        binding.toolbar.apply {
            navigationIcon = ThemeResources.getThemeDrawable(this.context, R.attr.app_skin_toolbar_back_icon)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }

        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // fragment's view is destroyed.
        viewModel.successLiveData.observe(viewLifecycleOwner, EventObserver(RefreshStatusObserver(this)))
        viewModel.channelsLiveData.observe(viewLifecycleOwner, EventObserver(ChannelListUpdater(this)))

        // A back press finishes the whole host activity instead of leaving it to the default back
        // handling.
        registerOnBackPressed { requireActivity().finish() }
    }

    companion object {

        const val UNSET_ID = 0
    }
}
