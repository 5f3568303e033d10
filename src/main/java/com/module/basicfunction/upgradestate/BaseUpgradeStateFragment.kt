/*
 * Base screen that lists firmware upgrade progress rows in a RecyclerView. The toolbar back icon
 * and system back both finish the host activity, and portrait is locked on every resume.
 * Subclasses set up their views in onSetupViews and call observeViewModel to join a
 * BaseUpgradeStateViewModel with the activity's BaseActViewModel. When the view model reports that
 * channels are loaded, rows are taken from actViewModel.forceUpgradeMap, labelled, sorted and
 * appended to the view model's items. A second event then hands that list to the adapter.
 */
package com.module.basicfunction.upgradestate

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.graphics.drawable.ListItems
import app.event.ValueHolder
import com.module.base.BaseFragment
import com.module.base.EventObserver
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.R
import com.module.basicfunction.adapter.UpgradeAdapter
import com.module.basicfunction.databinding.FragmentUpgradeStateBinding
import app.sort.ItemComparator
import app.devicesettings.ui.FirmwareUpgradeProgress
import util.ThemeResources

abstract class BaseUpgradeStateFragment: BaseFragment() {
    private lateinit var binding: FragmentUpgradeStateBinding
    private lateinit var mAdapter: UpgradeAdapter

    /**
     * Final, so every subclass shares the same layout; per-screen changes belong in onSetupViews.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpgradeStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun onResume() {
        super.onResume()

        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            navigationIcon = ThemeResources.getThemeDrawable(
                context,
                R.attr.app_skin_toolbar_back_icon
            )
            setNavigationOnClickListener {
                requireActivity().finish()
            }
        }

        // Runs before mAdapter is assigned below, so a subclass must not touch the adapter inside
        // onSetupViews.
        onSetupViews()

        mAdapter = UpgradeAdapter(R.layout.layout_upgrade_item, viewLifecycleOwner)
        binding.recyclerView.adapter = mAdapter

        registerOnBackPressed {
            activity?.finish()
        }
    }

    protected abstract fun onSetupViews()

    fun observeViewModel(viewModel: BaseUpgradeStateViewModel, actViewModel: BaseActViewModel) {
        viewModel.loadedLiveData.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                val allItem = actViewModel.forceUpgradeMap
                val items = viewModel.items
                // Rows are collected in the list returned here and appended to items only after
                // they are labelled and sorted.
                val list = ListItems.clearForRebuild(items)
                // The entry keyed -1 is labelled from the view model's title and upgradeInfo's
                // product code, which becomes an empty string when upgradeInfo is null.
                allItem[-1]?.let { item ->
                    item.messageText.value = viewModel.title
                    item.text =  viewModel.upgradeInfo?.productCode ?: ""
                    list.add(item)
                }

                // Channels with no entry in forceUpgradeMap are skipped, and map entries with no
                // loaded channel never appear, apart from -1.
                viewModel.channelsById.forEach { (id, channel) ->
                    if (allItem.containsKey(id)) {
                        allItem[id]?.let { item ->
                            var nickname = channel.chnName
                            // A null or empty channel name falls back to the channel id, so a
                            // channel with name "" and id "3" shows "3".
                            if (nickname.isNullOrEmpty()) {
                                nickname = channel.chnId
                            }
                            item.messageText.value = nickname
                            item.text = channel.devType ?: ""
                            list.add(item)
                        }
                    }
                }

                // Sorting includes the -1 row, so that row does not necessarily stay first.
                if (list.size > 1) {
                    val comparator = ItemComparator<FirmwareUpgradeProgress>()
                    list.sortWith(comparator)
                }

                items.addAll(list)
                viewModel.updateLiveData.value = ValueHolder(true)
            }
        })

        viewModel.updateLiveData.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                // The adapter receives viewModel.items, the same list the rows were appended to
                // above.
                mAdapter.setList(viewModel.items)
            }
        })
    }

    companion object {
        const val defaultValue = 0
    }
}
