/*
 * A video line screen for NVR recordings that shares the activity's NvrViewModel and, when hooked,
 * opens a record-type filter dialog. onHook builds a two-level check tree from channelAbilityMap
 * once per fragment instance. It gives that tree to a node adapter whose child adapter lists the
 * group's items, then shows a dialog whose search, close and dismiss actions go to numbered
 * handlers. A channel change clears subtitles and selections, and initListeners wires the play
 * controls.
 */
package com.module.nvr.playback

import android.app.Dialog
import channel.ChannelUtils
import channel.createItem
import channel.expanded
import channel.childAdapter
import channel.filterList
import channel.searchButton
import channel.closeButton
import channel.loadedState
import channel.formatChannelNo
import android.view.Gravity
import androidx.fragment.app.activityViewModels
import app.clicks.ViewClickDispatcher
import app.doorbell.playback.PlaybackClickHandler
import com.module.basicfunction.databinding.FilterMenuBinding
import com.module.basicfunction.databinding.FragmentVideolineBinding
import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.module.nvr.NvrViewModel
import com.module.remotesetting.R
import com.module.fenvatec.base.QuickNodeAdapter
import app.list.items.ItemBase
import app.list.items.RecyclerNodeCheckItem
import com.tencent.mars.xlog.Log
import core.rx.DoorbellLiveMultiClickListener
import app.event.FragmentClickListener
import fenvatec.adapter.NodeListProvider
import app.doorbell.handlers.SecondaryTagObserver
import app.util.AppUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import app.playback.ui.CheckItemClickListener
import app.playback.ui.VideoLineDismissListener

/**
 * NVR Videoline界面，播放录像
 */
class NvrVideoLineFragment : BaseVideoLineFragment(){
    val logTag = "NvrVideoLineFragment"
    /**
     * Scoped to the activity, so every fragment of that activity that asks for NvrViewModel this
     * way gets this same instance.
     */
    private val sharedViewModel by activityViewModels<NvrViewModel>()

    val nvrViewModel get() = sharedViewModel
    /**
     * The nvrViewModel property already compiles to a JVM getter named getNvrViewModel, so this
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("nvrViewModelOf")
    fun getNvrViewModel() = sharedViewModel
    /** The NVR's view model as the download and label-filter handlers name it. */
    val playbackViewModel get() = sharedViewModel
    /** The record types picked in the filter menu. */
    val selectedLabels get() = monthFilterItems
    /** The video line model whose records the label filter reloads. */
    fun getTimeLineRecords() = viewModel

    /**
     * The top-level adapter for the filter list; each onHook call creates a new one.
     */
    private lateinit var mNodeAdapter: QuickNodeAdapter
    /**
     * The root nodes of the filter tree; filled only while empty, so later openings reuse the same
     * items along with their checked state.
     */
    private val items = mutableListOf<BaseNode>()
    /**
     * A flat list of record-type items and sort groups, used by reference as the root group's
     * children.
     */
    private val subItems = mutableListOf<ItemBase<*>>()
    /**
     * Shows the children of the root group; the node provider below points at it.
     */
    lateinit var mSimpleItemAdapter: QuickNodeAdapter

    override fun onHook() {
        viewModel.loadedState.value = true

        mSimpleItemAdapter = QuickNodeAdapter(
            null
        ).apply {
            // Taps on a child row's check icon, text or expand views go to CheckItemClickListener
            // with code 0.
            addChildClickViewIds(R.id.iv_check, R.id.tv_check, R.id.iv_check_expand, R.id.single_check_expand)
            setOnItemChildClickListener(CheckItemClickListener(this@NvrVideoLineFragment, 0))
        }
        val expandableProvider = NodeListProvider().apply {
            childAdapter = mSimpleItemAdapter
        }

        mNodeAdapter = QuickNodeAdapter(
            nodeListProvider = expandableProvider
        )
        // The tree is built only once; later hooks skip straight to binding the existing items.
        if(items.isEmpty()){
            var maxId = 0
            val tempItems = subItems

            val typeGroup = RecyclerNodeCheckItem("")

            // Each record type under "all" becomes a checked, collapsed item with id 31, and maxId
            // counts them. It stays 0 when the key is absent.
            val recordTypes = channelAbilityMap["all"]
            maxId =
                recordTypes?.fold(maxId) { currentMaxId, item ->
                    tempItems.add(
                        ChannelUtils.createItem(
                            id = 31,
                            text = AppUtils.getRecordTypeString(item),
                            actualVal = item,
                            icon = R.drawable.ic_checkbox_selected
                        ).apply {
                            liveData.value = true
                            expanded = false
                        }
                    )
                    return@fold currentMaxId + 1 // 计数加一
                } ?: maxId

            val sortTarget = channelAbilityMap["sort_target"]
            if (sortTarget != null) {
                val groupItem = ChannelUtils.createItem(
                    id = 32,
                    text = AppUtils.getRecordTypeString("sort_target"),
                    actualVal = "sort_target"
                ).apply {
                    liveData.value = false
                    expanded = false
                }
                // The group itself takes one slot, so its children start one past the record-type
                // count. With 3 record types, the children get ids 4*32=128 and 5*32=160, and
                // maxId ends at 6.
                maxId++
                // 内部循环添加子项
                maxId = sortTarget.fold(maxId) { innerMaxId, childItem ->
                    groupItem.children.add(
                        ChannelUtils.createItem(
                            id = innerMaxId * 32,
                            text = AppUtils.getRecordTypeString(childItem),
                            actualVal = childItem,
                            typeIcon = AppUtils.getRecordTypeIcon(childItem)
                        ).apply {
                            liveData.value = false
                        }
                    )
                    return@fold innerMaxId + 1
                }
                tempItems.add(groupItem)
            }
            // Children here start at maxId + 1; continuing the example, they get ids 7*33=231 and
            // 8*33=264. Without a sort_target group they would start at 4 instead.
            val sortType = channelAbilityMap["sort_type"]
            if (sortType != null) {
                val groupItem = ChannelUtils.createItem(
                    id = 33,
                    text = AppUtils.getRecordTypeString("sort_type"),
                    actualVal = "sort_type"
                ).apply {
                    liveData.value = false
                    expanded = false
                }
                // 内部循环添加子项
                sortType.fold(maxId + 1) { innerMaxId, childItem ->
                    groupItem.children.add(
                        ChannelUtils.createItem(
                            id = innerMaxId * 33,
                            text = AppUtils.getRecordTypeString(childItem),
                            actualVal = childItem,
                            typeIcon = AppUtils.getRecordTypeIcon(childItem)
                        ).apply {
                            liveData.value = false
                        }
                    )
                    return@fold innerMaxId + 1
                }
                tempItems.add(groupItem)
            }
            // 将过滤组添加到主项
            typeGroup.liveData.value = tempItems
            // The single root node, whose liveData holds every item built above.
            items.add(typeGroup)
        }
        mNodeAdapter.setList(items)
        // There is only one root, so the child adapter ends up holding subItems.
        items.forEach { item ->
            mSimpleItemAdapter.setList((item as ItemBase<*> as RecyclerNodeCheckItem).liveData.value)
        }
        // Inflated with no parent, so the root gets layout params only after setContentView
        // attaches it, which is why the sizing comes after that call.
        val bindingDialog = FilterMenuBinding.bind(
            layoutInflater.inflate(
                com.module.basicfunction.R.layout.filter_menu,
                null
            )
        )

        bindingDialog.filterList.apply {
            adapter = mNodeAdapter
        }
        val mDateDialog = Dialog(requireContext(), com.obrora.uikit.R.style.CustomDialogStyle)
        mDateDialog.setContentView(bindingDialog.root)

        val window = mDateDialog.window
        window?.setGravity(Gravity.CENTER)

        // A back press or a touch outside does not cancel the dialog.
        mDateDialog.setCancelable(false)

        val mView = bindingDialog.root
        // Height is 60% of the screen in every case. Width is half the screen on tablets and on
        // portrait phones, and the full width on landscape phones.
        if (DeviceUtils.isTablet()) {
            mView.layoutParams.width = ScreenUtils.getScreenWidth() / 2
            mView.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.6).toInt()
        } else {
            if (ScreenUtils.isLandscape()) {
                mView.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.6).toInt()
                mView.layoutParams.width = ScreenUtils.getScreenWidth()
            } else {
                mView.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.6).toInt()
                mView.layoutParams.width = ScreenUtils.getScreenWidth() / 2
            }
        }
        mDateDialog.show()

        // Search and close each get the dialog so they can act on it, and any kind of dismissal is
        // reported to VideoLineDismissListener.
        bindingDialog.searchButton.setOnClickListener(FragmentClickListener(2, this@NvrVideoLineFragment, mDateDialog))

        bindingDialog.closeButton.setOnClickListener(DoorbellLiveMultiClickListener(mDateDialog, 16))

        mDateDialog.setOnDismissListener(VideoLineDismissListener(this@NvrVideoLineFragment))
    }

    override fun addObserver() {
        super.addObserver()
        // On each channel index change, every channel's subtitle is blanked and the record
        // selection and filtering flag are reset before logging.
        nvrViewModel.channelIndexLiveData.observe(viewLifecycleOwner, SecondaryTagObserver(19){
            nvrViewModel.channelsByKey.forEach { it.value.subtitle.value = "" }
            viewModel.selectedItems.clear()
            viewModel.selectedRecords.clear()
            viewModel.filteringState = false
            Log.d(logTag, "____________selectedChannelNo: " +
                    "${ChannelUtils.formatChannelNo(it)}    " +
                    "currentChannel: ${actViewModel.currentChannel}      " +
                    "nvrInfo.channelNo: ${nvrViewModel.deviceParams.maxChannels}")

            if (ChannelUtils.formatChannelNo(it) == actViewModel.currentChannel){
            }
        })

    }

    /**
     * 在这里设置所有交互监听器
     */
    override fun initListeners() {
        super.initListeners()
        // 播放按钮设置
        (binding as FragmentVideolineBinding).apply {
            // The play/pause control and the play button go to separate handlers, with codes 22
            // and 23.
            playbackCtrl.playPauseButton.setOnClickListener(ViewClickDispatcher(this@NvrVideoLineFragment, 22))
            playButton.setOnClickListener(PlaybackClickHandler(23,this@NvrVideoLineFragment))
        }
    }

    override fun initView() {
        // Set before super.initView() so that the base setup sees the shared NVR model.
        actViewModel = sharedViewModel
        devInfo = sharedViewModel.deviceParams
        super.initView()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
