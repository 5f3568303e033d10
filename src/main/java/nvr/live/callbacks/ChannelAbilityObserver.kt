/*
 * Rebuilds the live-view bottom menu each time channel abilities update. It looks up the default
 * channel's ability, builds the menu items through the view model, publishes the row count and the
 * more-than-five flag, and fills the adapter. It then sizes and configures the bottom sheet on the
 * control panel from that flag, and wires the status icon to toggle the sheet. The tabs and the
 * landscape playback entry are refreshed even when no ability is found.
 */
package nvr.live.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.module.basicfunction.R
import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.live.NvrLiveViewModel
import com.tencent.mars.xlog.Log
import app.devicesettings.ui.ItemConfig
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.playback.callbacks.BottomSheetStateCallback

class ChannelAbilityObserver(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
        /**
         * Holds the callback registered by the previous invoke, so the next invoke can remove it
         * before adding a new one and only one stays attached.
         */
        private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

        override fun invoke(p1: Any?) {
            Log.e("NvrLiveFragment", "observe ability update")

            val deviceParams = fragment.nvrViewModel.deviceParams
            // If the default channel name has no entry, all menu and sheet setup below is skipped.
            val channelAbility = deviceParams.channelMap[deviceParams.defaultChannelName]
            if (channelAbility == null) {
                Log.e(
                    "NvrLiveFragment",
                    "initMenuItems channelAbility is null channel: ${deviceParams.defaultChannelName}"
                )
            } else {
                // The items are stored on the fragment, and the lines below read them through
                // menuItems with !!.
                fragment.menuItems = fragment.nvrViewModel.buildLiveMenu(
                    channelAbility,
                    fragment.nvrViewModel.expandedStateLive.expanded,
                    false
                )
                // itemCount and actualItemCount hold the same size. For example, 7 items give 7 /
                // 5 + 1 = 2 rows and 10 items give exactly 2; channelLoaded is true only above
                // five items.
                val itemCount = fragment.menuItems!!.size
                val actualItemCount: Int = fragment.menuItems!!.size
                // Five items per row; a partly filled row still counts as a row
                val height =
                    if (itemCount % 5 == 0) actualItemCount / 5 else actualItemCount / 5 + 1
                (fragment.viewModel as NvrLiveViewModel).zoomLive.value = height
                (fragment.viewModel as NvrLiveViewModel).channelLoaded.setValue(
                    fragment.menuItems!!.size > 5
                )
                // The items are copied into a new list, which is then handed to the adapter.
                val listData: MutableList<ItemConfig> = ArrayList()
                if (fragment.menuItems != null) listData.addAll(fragment.menuItems!!)
                fragment.bottomMenuAdapter.setList(listData)

                // This reads back the channelLoaded value set just above, so it is true exactly
                // when there are more than five items.
                val isExpanded =
                    (fragment.viewModel as NvrLiveViewModel).channelLoaded.value == true
                val contentView: View = fragment.binding.coordinatorLayout
                val controlPanel: LinearLayout = fragment.binding.controlPanel
                // Inside apply, a local Int of the same name shadows this view with the view's
                // measured height.
                val doublePanelHeight: FrameLayout = fragment.binding.triggerLayout
                val statusIcon: View = fragment.binding.statusIcon

                val behavior = BottomSheetBehavior.from<ViewGroup>(controlPanel).apply {
                    val targetView: View = fragment.layoutInflater.inflate(
                        R.layout.item_draggable_view,
                        fragment.binding.root as ViewGroup,
                        false
                    )
                    // Measures a newly inflated item_draggable_view, which is never attached, to
                    // get the height of one panel row.
                    var controlPanelHeight: Int = SizeUtils.measureView(targetView)[1]
                    val doublePanelHeight: Int = SizeUtils.measureView(doublePanelHeight)[1]
                    // Peek is one row when not expandable, otherwise a row plus the trigger
                    // layout; with a row of 100 and a trigger of 40 it is 140.
                    val peekHeight = (if (isExpanded) controlPanelHeight + doublePanelHeight else controlPanelHeight)
                    setPeekHeight(peekHeight)
                    isDraggable = true
                    isHideable = false
                    val lp: ViewGroup.LayoutParams = contentView.layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    // With the same numbers, an expandable layout gets a content height of 100 * 2
                    // + 40 = 240, otherwise 100.
                    lp.height =
                        if (isExpanded) controlPanelHeight * 2 + doublePanelHeight else controlPanelHeight
                    contentView.layoutParams = lp
                    sheetCallback?.let { removeBottomSheetCallback(it) }
                    val callback = BottomSheetStateCallback(
                        this,
                        fragment
                    )
                    sheetCallback = callback
                    addBottomSheetCallback(callback)
                }

                with(statusIcon) {
                    // Only the two settled states toggle; a tap while the sheet is dragging or
                    // settling does nothing.
                    setOnClickListener {
                        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            // 如果是展开状态，切换为折叠状态
                            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        } else if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            // 如果是折叠状态，切换为展开状态
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
                // The sheet container is shown in portrait and removed from layout in landscape.
                if (ScreenUtils.isPortrait() == true) {
                    fragment.binding.coordinatorLayout.visibility = View.VISIBLE
                } else {
                    fragment.binding.coordinatorLayout.visibility = View.GONE
                }
            }

            // This runs on both branches, so the tabs and the landscape end button update even
            // when the ability lookup fails.
            fragment.refreshTabs()
            fragment.binding.titleBarLand.tvEnd.visibility =
                if (fragment.isPlaybackEnabled()) View.VISIBLE else View.GONE
        }
    }
