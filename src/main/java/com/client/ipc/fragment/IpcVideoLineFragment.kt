/*
 * Video line screen that uses the activity-scoped IpcActivityViewModel for its activity model and
 * device state. Its play button calls onHook, which builds a filter tree from channelAbilityMap
 * once, caches it in items and shows it in a fixed-size dialog. Record clicks from the view model
 * go to the IpcPlaybackFragment in container_live, if one is there.
 */
package com.client.ipc.fragment

import android.app.Dialog
import channel.ChannelUtils
import channel.createCheckItem
import channel.expand
import channel.childAdapter
import channel.filterList
import channel.searchButton
import channel.closeButton
import channel.hasRecordDateLiveData
import android.view.Gravity
import androidx.fragment.app.activityViewModels
import app.util.AppUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.client.ipc.R
import com.client.ipc.viewmodel.IpcActivityViewModel
import com.module.basicfunction.R as BasicR
import com.module.basicfunction.databinding.FilterMenuBinding
import com.module.basicfunction.databinding.FragmentVideolineBinding
import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.fenvatec.base.QuickNodeAdapter
import app.list.items.ItemBase
import app.list.items.RecyclerNodeCheckItem
import com.obrora.uikit.R as UiR
import fenvatec.adapter.NodeListProvider
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

class IpcVideoLineFragment : BaseVideoLineFragment() {


    /**
     * Activity-scoped, so fragments of the same activity share this instance.
     */
    private val ipcViewModel by activityViewModels<IpcActivityViewModel>()

    val logTag get() = TAG

    /**
     * Both adapters are assigned only in onHook and are replaced on each call, so reading either
     * one before the first call throws.
     */
    private lateinit var mNodeAdapter: QuickNodeAdapter

    lateinit var mSimpleItemAdapter: QuickNodeAdapter

    /**
     * Root of the filter tree, built only while this list is empty, so the nodes and their check
     * states survive from one dialog to the next.
     */
    private val items = ArrayList<BaseNode>()

    private val subItems = ArrayList<BaseNode>()

    override fun initListeners() {

        // The base listeners are set first, so a click listener set afterwards replaces any that
        // the base class put on the same view.
        super.initListeners()

        (binding as FragmentVideolineBinding).playbackCtrl.playButton.setOnClickListener {
            onHook()
        }
        // Download (the bar's first text) stops the playback and opens the download page
        (binding as FragmentVideolineBinding).playbackCtrl.firstText.setOnClickListener(app.ui.clicks.ClickDispatcher(5, this))
        // Record (the row's second text) records as the playback's Rec does (the page observes only its own bar)
        (viewModel as BaseVideoLineViewModel).recordClickEvent.observe(viewLifecycleOwner, com.module.base.EventObserver<Unit> {
            (parentFragmentManager.findFragmentById(R.id.container_live) as? IpcPlaybackFragment)?.getPlaybackViewModel()?.recordPlayback()
        })
    }

    /**
     * 钩子
     */
    override fun onHook() {
        (viewModel as BaseVideoLineViewModel).hasRecordDateLiveData.value = true
        mSimpleItemAdapter = QuickNodeAdapter(null)
        mSimpleItemAdapter.addChildClickViewIds(
            R.id.iv_check,
            R.id.tv_check,
            R.id.iv_check_expand,
            R.id.single_check_expand
        )
        mSimpleItemAdapter.setOnItemChildClickListener { _, _, _ ->

        }

        mNodeAdapter = QuickNodeAdapter(nodeListProvider = NodeListProvider().apply {
            childAdapter = mSimpleItemAdapter
        })

        if (items.isEmpty()) {
            // Counter for the numbers passed as the first argument to child items. It rises once
            // per "all" entry, once per group header and once per child. With two "all" entries
            // and two values under each sort key, the sort_target children get 3*32=96 and
            // 4*32=128, and the sort_type children get 6*33=198 and 7*33=231.
            var index = 0
            // A key absent from the map skips its section, which can leave the root with no
            // children.
            val map = channelAbilityMap
            val sub = subItems
            RecyclerNodeCheckItem("").apply {
                map["all"]?.forEach {
                    sub.add(
                        ChannelUtils.createCheckItem(
                            31,
                            name = AppUtils.getRecordTypeString(it),
                            valueString = it,
                            iconRes = R.drawable.ic_checkbox_selected
                        ).apply {
                            // Entries under "all" start checked and collapsed, with the selected
                            // checkbox icon.
                            this.liveData.value = true
                            this.expand = false
                        }
                    )
                    index++
                }
                map["sort_target"]?.apply {
                    // Group header for sort_target. It starts unchecked and collapsed, and its
                    // children are the map's values, with icons from AppUtils.getRecordTypeIcon.
                    val xx = ChannelUtils.createCheckItem(
                        32,
                        name = AppUtils.getRecordTypeString("sort_target"),
                        valueString = "sort_target"
                    ).apply {
                        this.liveData.value = false
                        this.expand = false
                    }
                    index++
                    this.forEach {
                        xx.children.add(
                            ChannelUtils.createCheckItem(
                                index * 32,
                                name = AppUtils.getRecordTypeString(it),
                                valueString = it,
                                typeIconRes = AppUtils.getRecordTypeIcon(it)
                            ).apply { this.liveData.value = false }
                        )
                        index++
                    }
                    sub.add(xx)
                }
                map["sort_type"]?.apply {
                    val xx = ChannelUtils.createCheckItem(
                        33,
                        name = AppUtils.getRecordTypeString("sort_type"),
                        valueString = "sort_type"
                    ).apply {
                        this.liveData.value = false
                        this.expand = false
                    }
                    index++
                    this.forEach {
                        xx.children.add(
                            ChannelUtils.createCheckItem(
                                index * 33,
                                name = AppUtils.getRecordTypeString(it),
                                valueString = it,
                                typeIconRes = AppUtils.getRecordTypeIcon(it)
                            ).apply { this.liveData.value = false }
                        )
                        index++
                    }
                    sub.add(xx)
                }
                // The root keeps its children in liveData, and the loop below reads them back to
                // fill the child adapter.
                this.liveData.value = sub
                items.add(this)
            }
        }
        mNodeAdapter.setList(items)
        items.forEach {
            // The unchecked cast is needed because liveData is read through ItemBase<*>. The
            // single root's children fill the child adapter.
            @Suppress("UNCHECKED_CAST")
            mSimpleItemAdapter.setList((it as ItemBase<*>).liveData.value as Collection<BaseNode>?)
        }
        val bind =
            FilterMenuBinding.bind(layoutInflater.inflate(BasicR.layout.filter_menu, null))
        bind.filterList.adapter = mNodeAdapter
        val dialog = Dialog(requireContext(), UiR.style.CustomDialogStyle)
        // Sizing comes after setContentView, because a view inflated with no parent gets its
        // layout params only when it is added to the dialog.
        dialog.setContentView(bind.root)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCancelable(false)
        // Tablets get half the screen width, landscape phones the full width and portrait phones
        // half. All get 60% of the height, so a 1080 by 2400 portrait phone shows a 540 by 1440
        // dialog.
        if (DeviceUtils.isTablet()) {
            bind.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
            bind.root.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.6).toInt()
        } else if (ScreenUtils.isLandscape()) {
            bind.root.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.6).toInt()
            bind.root.layoutParams.width = ScreenUtils.getScreenWidth()
        } else {
            bind.root.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.6).toInt()
            bind.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
        }
        dialog.show()
        // The dialog ignores back presses and outside touches, and these two buttons only dismiss
        // it. The check states stay in the cached nodes.
        bind.searchButton.setOnClickListener {
            dialog.dismiss()
        }
        bind.closeButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
        }
    }

    /**
     * 初始化view
     */
    override fun initView() {
        // These are assigned before super.initView() so they are already set during the base
        // setup. MirrorFragment assigns its fields after the super call instead.
        actViewModel = ipcViewModel
        devInfo = ipcViewModel.state

        super.initView()
    }
}
