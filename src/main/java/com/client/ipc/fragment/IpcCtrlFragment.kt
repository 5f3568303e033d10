/*
 * Runs the camera control panel, which has a five-column grid of menu items backed by a lazily
 * built BottomMenuAdapter, an expandable layout, and a frame for one child panel (talk, PTZ,
 * panorama, mirror or lullaby). onViewCreated wires the grid, drag, swipe and click handling. It
 * then subscribes to this fragment's ViewModel, to the activity-shared IpcActivityViewModel and to
 * two EventBus preview events, handing each to its own observer object. switchMode swaps the child
 * panel and checks the matching menu item, and the companion helpers give observers access to the
 * adapter, ViewModels and item flags.
 */
package com.client.ipc.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.media.HapticItemLongClickListener
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.impl.SwitchModeRunnable
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import sellevia.EventBus
import app.devicesettings.ui.ItemConfig
import app.doorbell.handlers.ClickHandler
import app.playback2.PreviewMode
import app.ipc.ui2.BabyModeAction
import app.ipc.ui2.BabyModeToggleAction
import app.ipc.ui2.CtrlBindingStartLambda
import app.ipc.ui2.CtrlFragmentResumeAction
import app.ipc.ui2.CtrlFragmentStickyObserver
import app.ipc.ui2.CtrlPreviewModeObserver
import app.ipc.ui2.CtrlSirenObserver
import app.ipc.ui2.CtrlToggleAction
import ctrl.ExpandStateChangeListener
import ctrl.FullScreenStateCommand
import app.ipc.ui2.IpcCtrlAbilityObserver
import app.ipc.ui2.IpcCtrlReconnectObserver
import app.ipc.ui2.ItemClickHandler
import app.ipc.ui2.PrivacyModeAction
import app.ipc.ui2.RABlightAlarmObserver
import app.ipc.ui2.RABlightDataObserver
import app.ipc.ui2.SirenAlarmObserver
import app.ipc.ui2.SpotlightAlarmObserver
import app.ipc.ui2.SpotlightDataObserver
import app.ipc.ui2.StickyObserverInstaller
import com.client.ipc.R
import com.client.ipc.databinding.FragmentIpcCtrlBinding
import com.client.ipc.viewmodel.IpcActivityViewModel
import com.client.ipc.viewmodel.IpcCtrlViewModel
import com.module.base.BaseFragment
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BaseFunctionFragment
import com.module.basicfunction.adapter.BottomMenuAdapter
import com.module.basicfunction.fragment.ptz.PTZCtrlFragment
import com.alibaba.android.arouter.launcher.ARouter
import app.record.RecordEventData

/**
 * IPC功能fragment
 */
class IpcCtrlFragment: BaseFunctionFragment<FragmentIpcCtrlBinding, IpcCtrlViewModel>(), View.OnTouchListener {

    /** 多功能菜单适配器 */
    private lateinit var adapter : BottomMenuAdapter
    /** 功能项list */
    var menuItems: ArrayList<ItemConfig>? = null
    var isMenuEnabled = true
    var selectedIndex = 0
    /**
     * Resolves the store, creation extras and factory from requireActivity(), so the instance is
     * shared with the activity and other fragments. It is created on first read of
     * activityViewModel, which needs the fragment to be attached.
     */
    private val activityViewModelLazy: Lazy<IpcActivityViewModel> = createViewModelLazy(IpcActivityViewModel::class, {
        requireActivity().viewModelStore
    }, {
        requireActivity().defaultViewModelCreationExtras
    }, {
        requireActivity().defaultViewModelProviderFactory
    })

    override fun getLayoutId(): Int {
        return R.layout.fragment_ipc_ctrl
    }

    /**
     * Scoped to this fragment alone, unlike activityViewModel.
     */
    override fun createViewModel(): IpcCtrlViewModel {
        return ViewModelProvider(this)[IpcCtrlViewModel::class.java]
    }

    override fun initView() {
        // 设置数据绑定
        binding.setViewModel(viewModel)
        // Binding LiveData to the view lifecycle stops updates when the view is destroyed, even
        // while the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 创建一个不可纵向滚动的GridLayoutManager
        val gridLayoutManager: GridLayoutManager = object: GridLayoutManager(context, 5) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        // Used below as the drag listener that receives drag start, move and end.
        val fullScreenStateCommand = FullScreenStateCommand(this)
        // getAdapter() builds the adapter on first call, so this drag module belongs to the same
        // adapter that is later set on the RecyclerView.
        val functionDragHelper = getAdapter().draggableModule
        // 是否允许拖拽排序
        functionDragHelper.isDragOnLongPressEnabled = false
        // A long press on an item picks it up (its long-click listener gives the haptic feedback);
        // dropped elsewhere, the new order is saved by the drag listener.
        functionDragHelper.isDragEnabled = true
        // 是否允许滑动删除
        functionDragHelper.isSwipeEnabled = true
        functionDragHelper.setOnItemDragListener(fullScreenStateCommand)
        // Swipe is recognised only toward the start edge.
        functionDragHelper.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.START)
        // Edit mode starts on; setMenuEditable changes it when the expandable layout opens or
        // closes.
        getAdapter().editMode = true
        binding.recyclerView.adapter = getAdapter()
        // 展开图标的点击事件
        binding.expandIcon.setOnClickListener(ClickHandler(4, this))
        getAdapter().setOnItemLongClickListener(HapticItemLongClickListener())
        // 功能项点击事件处理
        getAdapter().setOnItemClickListener(ItemClickHandler(this, 0))
        // 展开布局状态改变监听
        binding.expandableLayout.setOnExpandStateChangeListener(ExpandStateChangeListener(this))
        // hiddenState.value yields the LiveData that is observed here. onTouch writes true into
        // that same inner LiveData.
        viewModel.hiddenState.value.observe(viewLifecycleOwner,
            Observer( CtrlBindingStartLambda(this))
        )
        // 观察控制栏的展开状态
        viewModel.expandedState.value.observe(viewLifecycleOwner,
            Observer( CtrlFragmentResumeAction(this))
        )
        // 触摸监听
        binding.container.setOnTouchListener(this)
        // Removes any panel already in the frame, so the frame starts empty each time the view is
        // created. commitNow runs synchronously and tolerates saved state.
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_frame)
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }

        // 功能可用状态变化
        activityViewModel.refreshTrigger.observe(viewLifecycleOwner,
            Observer( IpcCtrlAbilityObserver(this))
        )
        // 重连状态变化
        activityViewModel.online.observe(viewLifecycleOwner,
            Observer( IpcCtrlReconnectObserver(this))
        )
        // 探照灯
        activityViewModel.spotlightFunction.spotlightLiveData.observe(viewLifecycleOwner,
            Observer( SpotlightDataObserver(this))
        )
        // Observed the same way as the spotlight data above, for the RABlight function.
        activityViewModel.rablightFunction.rablightLiveData.observe(viewLifecycleOwner,
            Observer( RABlightDataObserver(this))
        )
        // 探照灯报警
        activityViewModel.spotlight.observe(viewLifecycleOwner,
            Observer( SpotlightAlarmObserver(this))
        )
        activityViewModel.rablight.observe(viewLifecycleOwner,
            Observer( RABlightAlarmObserver(this))
        )
        // 警笛
        activityViewModel.sirenFunction.alarmLiveData.observe(viewLifecycleOwner,
            Observer( SirenAlarmObserver(this))
        )
        // 警笛触发变化
        activityViewModel.siren.observe(viewLifecycleOwner,
            Observer( CtrlSirenObserver(this))
        )
        // 录像事件
        EventBus.get("PreviewEvent", "recordEvent",
            RecordEventData::class.java
        ).observe(viewLifecycleOwner, StickyObserverInstaller(this))

        // 帧到达事件
        EventBus.get("PreviewEvent", "frameArrivedEvent",
            Boolean::class.java
        ).observe(viewLifecycleOwner, CtrlFragmentStickyObserver(this))
        // 预览模式变化
        activityViewModel.selectedPanel.observe(viewLifecycleOwner,
            Observer( CtrlPreviewModeObserver(this))
        )
        // The privacy toggle and the privacy function data are observed separately by two
        // different handlers.
        activityViewModel.privacy.observe(viewLifecycleOwner,
            Observer( CtrlToggleAction(this)))
        // 隐私模式
        activityViewModel.privacyFunction.privacyModeLiveData.observe(viewLifecycleOwner,
            Observer( PrivacyModeAction(this))
        )
        activityViewModel.babyMode.observe(viewLifecycleOwner,
            Observer( BabyModeToggleAction(this))
        )
        activityViewModel.babyModeFunction
            .babyModeLiveData.observe(viewLifecycleOwner,
            Observer( BabyModeAction(this)))
    }

    /**
     * Static helpers that take the fragment explicitly, so the separate listener and observer
     * classes can drive it.
     */
    companion object {
        /** 展开收起功能菜单 */
        @JvmStatic
        fun updateMenuMode(fragment: IpcCtrlFragment, isExpanded: Boolean) {
            // Expanding clears the selected panel and forces edit mode on. Collapsing refreshes
            // the icon and allows editing only when viewModel.expanded is false; for example,
            // collapsing with expanded == true leaves editing off.
            if (isExpanded) {
                fragment.activityViewModel.selectedPanel.value = PreviewMode.NONE
                getCtrlViewModel(fragment).refreshExpandIconInvalid()
                fragment.setMenuEditable(true)
            }
            else {
                getCtrlViewModel(fragment).refreshExpandIcon()
                fragment.setMenuEditable(!getCtrlViewModel(fragment).expanded)
            }

            // A full redraw is needed because editMode affects every item.
            fragment.getAdapter().notifyDataSetChanged()
        }

        /**
         * 设置布防状态，并刷新 Alarm (布防)功能选项
         * @param isEnabled true:开启 false:关闭
         */
        @JvmStatic
        fun setAlarmItemEnabled(fragment: IpcCtrlFragment, isEnabled: Boolean) {
            // If no "Alarm" entry exists, nothing happens. The position is looked up in
            // activityViewModel.menuItems.
            fragment.activityViewModel.menuItemMap["Alarm"]?.let { alarm ->
                alarm.checked = isEnabled
                fragment.getAdapter().notifyItemChanged(fragment.activityViewModel.menuItems.indexOf(alarm))
            }
        }

        /**
         * 设置布防与探照灯功能项的状态
         */
        @JvmStatic
        fun setAlarmAndSpotlight(fragment: IpcCtrlFragment, isAlarmSupport: Boolean) {
            // Both branches set the Alarm and Spotlight busy flags to isAlarmSupport. The final
            // notifyDataSetChanged then redraws every item.
            if (isAlarmSupport) {
                fragment.setItemHighlighted("Alarm", true)
                fragment.setItemHighlighted("Spotlight", true)
            } else {
                fragment.setItemHighlighted("Alarm", false)
                fragment.setItemHighlighted("Spotlight", false)
            }
            fragment.getAdapter().notifyDataSetChanged()
        }

        @JvmStatic
        fun getCtrlViewModel(fragment: IpcCtrlFragment): IpcCtrlViewModel {
            return fragment.viewModel
        }
    }

    /**
     * After the full redraw, requestLayout makes the grid remeasure, because item appearance may
     * change with edit mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMenuEditable(editable: Boolean) {
        getAdapter().editMode = editable
        getAdapter().notifyDataSetChanged()
        binding.recyclerView.requestLayout()
    }

    /**
     * menuItems is read only on the first call; null gives an empty list. Assigning menuItems
     * later does not change the adapter's data.
     */
    fun getAdapter(): BottomMenuAdapter {
        if (!::adapter.isInitialized) {
            adapter = BottomMenuAdapter(R.layout.item_draggable_view, menuItems ?: ArrayList())
        }
        return adapter
    }

    fun setFunctionEnabled(itemName: String, isEnabled: Boolean) {
        // Only these five panel items can be toggled here. Any other name, such as "Alarm",
        // returns without any change.
        when (itemName) {
            "Speak",
            "PTZ",
            "Lullaby",
            "Mirror",
            "Panorama" -> {
            }
            else -> return
        }
        // A name missing from menuItemMap is a no-op. The position comes from the adapter's own
        // data list.
        activityViewModel.menuItemMap[itemName]?.let {
            it.checked = isEnabled
            getAdapter().notifyItemChanged(getAdapter().data.indexOf(it))
        }
    }

    fun setItemHighlighted(itemName: String, busy: Boolean) {
        // Only Spotlight, Alarm and RABLight carry a busy flag here. Other names are ignored.
        when (itemName){
            "Spotlight",
            "Alarm",
            "RABLight" -> {
                activityViewModel.menuItemMap[itemName]?.let {
                    it.busy = busy
                    getAdapter().notifyItemChanged(getAdapter().data.indexOf(it))
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape closes any panel. Portrait reopens the last selected panel after 100 ms, and
        // does nothing if no panel was selected.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchMode(PreviewMode.NONE)
        }
        else {
            activityViewModel.selectedPanel.value?.let {
                binding.root.postDelayed(SwitchModeRunnable(4, this, it), 100)
            }
        }
    }

    /**
     * Returns false so the touch is not consumed. Every touch on the container while the layout is
     * collapsed sets hiddenState to true.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (!binding.expandableLayout.isExpanded) {
            viewModel.hiddenState.value.value = true
        }
        return false
    }

    /**
     * Swaps the child panel for the given mode and checks the matching menu item. Modes not listed
     * below change nothing beyond the talking flag.
     */
    fun switchMode(mode: PreviewMode) {
        val mTalkingLiveData = activityViewModel.talking
        // Any mode other than TALK ends an active talk session. For example, switching from TALK
        // to PTZ sets talking to false before the PTZ panel opens.
        if (mode != PreviewMode.TALK && mTalkingLiveData.value == true) {
            mTalkingLiveData.value = false
        }

        when (mode) {
            // Removes the panel and unchecks all five panel items.
            PreviewMode.NONE -> {
                val fragment = childFragmentManager.findFragmentById(R.id.fragment_frame)
                if (fragment != null) {
                    childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                }
                setFunctionEnabled("Speak", false)
                setFunctionEnabled("PTZ", false)
                setFunctionEnabled("Lullaby", false)
                setFunctionEnabled("Mirror", false)
                setFunctionEnabled("Panorama", false)
            }
            PreviewMode.TALK -> {
                val activityModel = activityViewModel.activityModel
                // The talk panel is built from the device state and activity model. talking is set
                // only after the panel has been shown.
                val f = BaseActViewModel.talkFragment(activityViewModel.state, activityModel)
                showChildFragment(f)
                activityViewModel.talking.value = true
                setFunctionEnabled("Speak", true)
            }
            PreviewMode.PTZ -> {
                var f: Fragment? = childFragmentManager.findFragmentById(R.id.fragment_frame)
                // An existing PTZCtrlFragment is kept as it is. A new one is created only when the
                // frame is empty or holds another panel.
                if (f == null || f !is PTZCtrlFragment) {
                    f = PTZCtrlFragment()
                    val args = Bundle()
                    args.putString("did", activityViewModel.state.deviceAlias)
                    args.putBoolean("isVerticalScreen", true)
                    f.setArguments(args)
                    showChildFragment(f)
                }
                setFunctionEnabled("PTZ", true)
            }
            // The panorama panel is obtained through ARouter with the device alias and panorama
            // angle as strings.
            PreviewMode.PANORAMA ->{
                ARouter.getInstance()
                val f = ARouter.getInstance().build("/fmt/panorama", "panorama")
                    .withString("did", activityViewModel.state.deviceAlias)
                    .withString(
                        "panoramaAngle",
                        activityViewModel.activityModel.panoramaAngle.toString()
                    )
                    .navigation()
                // If navigation returns null, no panel is shown, but the Panorama item is still
                // checked.
                if (f != null) {
                    showChildFragment(f as BaseFragment)
                }
                setFunctionEnabled("Panorama", true)
            }
            PreviewMode.MIRROR -> {
                // 初始化Activity的ViewModel
                activityViewModel
                val f = MirrorFragment()
                showChildFragment(f)
                setFunctionEnabled("Mirror", true)
            }
            // The lullaby panel gets the device state and the activity model's channel.
            PreviewMode.LULLABY -> {
                val f = BaseActViewModel.lullabyFragment(activityViewModel.state, activityViewModel.activityModel.channel)
                showChildFragment(f)
                setFunctionEnabled("Lullaby", true)
            }
            else -> {

            }
        }
    }

    /**
     * replace drops whatever panel was in the frame. commitNow applies it synchronously, so
     * findFragmentById sees the new panel right away.
     */
    fun showChildFragment(f: BaseFragment) {
        childFragmentManager.beginTransaction().replace(R.id.fragment_frame, f).commitNowAllowingStateLoss()
    }

    /**
     * Reading this property creates the shared ViewModel on first access.
     */
    val activityViewModel: IpcActivityViewModel
        get() = activityViewModelLazy.value
}
