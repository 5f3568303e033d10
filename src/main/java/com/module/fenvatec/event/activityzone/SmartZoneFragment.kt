/*
 * Shows a live device preview with an editable overlay of zones or lines drawn on top of it, and
 * returns the edited rules to the calling activity. onViewCreated builds a PreviewPlayer with its
 * surface, a loading spinner and a QuavoLixView of the same size. It then converts the
 * repository's stored RuleInfo point lists into Polygon objects and posts them to the overlay.
 * Overlay edits come back through the listener callbacks, which convert the polygons back to
 * RuleInfo, hand them to repository.ruleProvider and set saveState from its hasChanges. Back
 * presses go through exitOrConfirm, which writes the rules into the data object for the current
 * zone type and finishes the activity, asking first when there are unsaved changes.
 */
package com.module.fenvatec.event.activityzone

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PointF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.bean.PosItem
import com.module.fenvatec.bean.RuleInfo
import com.module.fenvatec.databinding.FragmentEvriVoBinding
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.quavolix.QuavoLixView
import dialog.AlertDialogBuilder
import kotlin.math.ceil
import player.EmptyPlayerCallback
import app.playback4.PreviewPlayer
import app.geometry.Polygon
import app.geometry.PolygonHelper
import util.RatioUtils
import com.blankj.utilcode.util.ScreenUtils
import screen.hideSystemBarsOnFullscreen
import app.evrivo.EnabledStateHandler
import app.evrivo.LiveDataObserver
import app.evrivo.SaveResultHandler
import app.evrivo.TotalSizeHandler
import app.evrivo.ZoneListApplier
import app.evrivo.ZoneVisibilityHandler
import app.json.StreamKeyBuilder

/**
 * Implements QuavoLixView.PolygonChangeListener, so overlay edits, direction changes and undo
 * availability arrive in this fragment. The fragment is also handed to ZoneListApplier together
 * with the overlay.
 */
class SmartZoneFragment : BaseFragment(), QuavoLixView.PolygonChangeListener {
    private var surfaceView: RSSurfaceView? = null
    val actViewModel by activityViewModels<SmartZoneActViewModel>()
    /**
     * The factory reads actViewModel.repository, so the first access to viewModel also resolves
     * the activity-scoped model. Both delegates are lazy and must only be touched once the
     * fragment is attached.
     */
    val viewModel by viewModels<SmartZoneViewModel> { SmartZoneFactory(actViewModel.repository, this@SmartZoneFragment) }
    private lateinit var previewPlayer: PreviewPlayer
    private var privacyZoneView: QuavoLixView? = null
    /**
     * Public read-only accessors over the private overlay, binding and activity view model.
     * mBinding throws if it is read before onCreateView has assigned the lateinit binding.
     */
    val zoneView: QuavoLixView? get() = privacyZoneView
    private lateinit var binding: FragmentEvriVoBinding
    val mBinding: FragmentEvriVoBinding get() = binding
    val sharedViewModel: SmartZoneActViewModel get() = actViewModel

    private var loadingBar: ProgressBar? = null
    /**
     * Once a frame has rendered, the spinner stops following the loading state. The flag is never
     * reset, so later buffering does not bring the spinner back.
     */
    private var firstFrameShown = false

    /**
     * Both default to 4 and are overwritten from smartZoneRangeData in onViewCreated when that
     * data exists.
     */
    var pointSize = 4
    var maxSize = 4

    private val previewCallback = object : EmptyPlayerCallback() {
        // Loading state shows or hides the spinner only until the first frame has been reported.
        override fun onPlayingChanged(isLoading: Boolean) {
            if (!firstFrameShown) {
                loadingBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        override fun onFrameReady(time: Long) {
            firstFrameShown = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Data binding receives the click handler, the view model and the direction event holder
        // before the first bind.
        binding = FragmentEvriVoBinding.inflate(inflater, container, false).apply {
            setActionListener(ZoneActionHandler())
            setViewModel(this@SmartZoneFragment.viewModel)
            setFuncEvents(ActivityZoneTypes())
            // Binding to the view lifecycle stops LiveData updates in the layout when the view is
            // destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            // Forces the initial bind now, so the views hold their values before the root is
            // returned.
            executePendingBindings()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val streamType = actViewModel.previewData.streamType
        Log.d(TAG, "Preview Stream Type is = $streamType")
        // The player is built from the activity's preview data and a stream key made from the
        // device id. The spinner callback is attached right away, so no loading change is missed.
        previewPlayer = PreviewPlayer(
            actViewModel.previewData.uid,
            actViewModel.previewData.did,
            actViewModel.previewData.KI,
            StreamKeyBuilder.buildStreamKey(1, actViewModel.deviceId, 0),
            0,
            actViewModel.previewData.previewStream
        ).also {
            it.addCallback(previewCallback)
        }
        surfaceView = RSSurfaceView(requireContext(), null).apply {
            // As the SurfaceHolder callback, the player learns when the surface is created,
            // changed and destroyed.
            holder.addCallback(previewPlayer)
            // The surface and the overlay both take their size from getPreviewSize and are
            // centred, so overlay coordinates line up with the video.
            val (surfaceWidth, surfaceHeight) = getPreviewSize()
            val layoutParams = FrameLayout.LayoutParams(surfaceWidth, surfaceHeight).apply {
                gravity = Gravity.CENTER
            }
            binding.videoFl.addView(this, layoutParams)
        }

        loadingBar = ProgressBar(requireContext()).apply {
            indeterminateDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_video_loading_progress)
        }
        val loadingLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        // FrameLayout draws later children on top, so the spinner sits above the video and the
        // overlay, added last, sits above both.
        binding.videoFl.addView(loadingBar, loadingLayoutParams)

        //屏幕区域构建
        privacyZoneView = QuavoLixView(requireContext())
        // PolygonHelper colors are shared state, not per view. Line, border, fill and label colors
        // are overwritten on every call. The point and selection colors are written only while
        // their *Set flags are false, so the first screen to set them fixes them from then on.
        PolygonHelper.borderColor = ContextCompat.getColor(requireContext(), R.color.zone_bg_color)
        val themeColor = ContextCompat.getColor(requireContext(), R.color.theme_color)
        // A resolved color of 0 leaves the existing line, point and selection colors untouched.
        // The white block below follows the same rule.
        if (themeColor != 0) {
            PolygonHelper.lineColor = themeColor
            if (!PolygonHelper.pointColorSet && themeColor != 0) {
                PolygonHelper.pointColor = themeColor
                PolygonHelper.pointColorSet = true
            }
            if (!PolygonHelper.selectedColorSet && themeColor != 0) {
                PolygonHelper.selectedColor = themeColor
                PolygonHelper.selectedColorSet = true
            }
        }
        PolygonHelper.fillColor = ContextCompat.getColor(requireContext(), R.color.color_33FFFFFF)
        val whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
        if (whiteColor != 0) {
            PolygonHelper.labelBackgroundColor = whiteColor
            if (!PolygonHelper.pointFillColorSet && whiteColor != 0) {
                PolygonHelper.pointFillColor = whiteColor
                PolygonHelper.pointFillColorSet = true
            }
            if (!PolygonHelper.selectedFillColorSet && whiteColor != 0) {
                PolygonHelper.selectedFillColor = whiteColor
                PolygonHelper.selectedFillColorSet = true
            }
        }
        PolygonHelper.lcdEnabled = actViewModel.lcdEnabled
        val (privacyZoneViewL, privacyZoneViewH) = getPreviewSize()
        val privacyZoneViewLayoutParams = FrameLayout.LayoutParams(privacyZoneViewL, privacyZoneViewH).apply {
            gravity = Gravity.CENTER
        }
        binding.videoFl.addView(privacyZoneView, privacyZoneViewLayoutParams)

        //初始化值
        viewModel.hasItemsFlag.value = actViewModel.lcdEnabled
        // Without range data the overlay receives no polygons, pointSize and maxSize keep their
        // defaults, and the buttons keep their layout states.
        val rangeData = actViewModel.repository.smartZoneRangeData
        rangeData?.let {
            pointSize = it.pointSize
            maxSize = it.maxSize
            val maxX = it.maxX
            val maxY = it.maxY
            // A null rule list also skips everything below, including the empty-list button setup.
            viewModel.repository.getRules()?.let { rules ->
                rules.forEach { ruleInfo ->
                    Log.d("EvriVoData", "init原始数据：posList = ${ruleInfo.posList}, direction = ${ruleInfo.ruleDirection}")
                }
                //数据转换
                val pList = arrayListOf<Polygon>().apply {
                    // Each rule becomes one Polygon whose name carries the rule direction and
                    // whose points are converted from Int to Float. For example, posList
                    // (10,20),(30,40) with "A->B" gives a polygon named "A->B" with points
                    // (10f,20f) and (30f,40f). onPolygonsChanged reverses this mapping.
                    rules.forEach { ruleInfo ->
                        val pointFList = arrayListOf<PointF>().apply {
                            for (i in ruleInfo.posList.indices) {
                                val pointF = PointF(ruleInfo.posList[i].x.toFloat(), ruleInfo.posList[i].y.toFloat())
                                add(pointF)
                            }
                        }
                        val direction = ruleInfo.ruleDirection
                        val polygon = Polygon(direction, mPoints = pointFList)
                        add(polygon)
                    }
                }
                pList.forEach { polygon ->
                    Log.d("EvriVoData", "init原始数据转换后：posList = ${polygon.points}, direction = ${polygon.name}")
                }
                if (pList.isNotEmpty()) {
                    // Only the first rule's direction is shown on the direction buttons, and only
                    // when lcdEnabled is true.
                    if (actViewModel.lcdEnabled) {
                        val type = rules[0].ruleDirection
                        type?.let { type ->
                            updateDirectionButtons(type)
                        }
                    }
                } else {
                    // With no rules, only adding is possible: clear and reset stay off.
                    // hasItemsFlag is already false when lcdEnabled is false, so it only needs
                    // clearing in the other case.
                    setPrimaryButtonsEnabled(true)
                    setSecondaryButtonsEnabled(false)
                    setResetButtonEnabled(false)
                    if (actViewModel.lcdEnabled) {
                        viewModel.hasItemsFlag.value = false
                    }
                }

                // View.post queues the applier on the main thread instead of running it inside
                // onViewCreated. While the overlay is not yet attached, the queued work waits
                // until it is.
                privacyZoneView?.let { zoneView ->
                    zoneView.post(ZoneListApplier(zoneView, maxX.toFloat(), maxY.toFloat(), pList as ArrayList<Any?>, this@SmartZoneFragment))
                }
            }
        }

        // A new EnabledStateHandler is created for each emission of saveStateView.
        viewModel.repository.saveStateView.observe(viewLifecycleOwner) { EnabledStateHandler(this)(it) }
        // Loading and save-result values reach ZoneVisibilityHandler and SaveResultHandler through
        // EventObserver.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver(ZoneVisibilityHandler(this)))
        viewModel.result.observe(viewLifecycleOwner, EventObserver(SaveResultHandler(this)))
        // Every back press goes through the same unsaved-changes check and result packing as the
        // companion's exitOrConfirm.
        registerOnBackPressed {
            exitOrConfirm(this)
        }
    }

    /**
     * Returns [width, height]. Width is always MATCH_PARENT. Height is MATCH_PARENT in landscape;
     * in portrait it is RatioUtils.safeDivide(1.7778f, screen width). onConfigurationChanged
     * repeats this rule, so the two must be kept in step.
     */
    fun getPreviewSize(): Array<Int> {
        val margin1 = if (ScreenUtils.isLandscape()) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            RatioUtils.safeDivide(1.7778f, ScreenUtils.getScreenWidth())
        }
        return arrayOf(
            ViewGroup.LayoutParams.MATCH_PARENT,
            margin1
        )
    }

    fun setPrimaryButtonsEnabled(enabled: Boolean) {
        // Each action has one button in the portrait layout and one in the landscape toolbar, and
        // each setter toggles both of the pair.
        binding.addZoneIv.setEnabled(enabled)
        binding.landToolbar.ivAddPoint.setEnabled(enabled)
    }

    fun setSecondaryButtonsEnabled(enabled: Boolean) {
        binding.clearZoneIv.setEnabled(enabled)
        binding.landToolbar.ivClear.setEnabled(enabled)
    }

    fun setConfirmButtonEnabled(enabled: Boolean) {
        binding.landToolbar.btnSave.apply {
            // Only the landscape save button is affected. A disabled state also switches its text
            // to the dimmed color so it looks inactive.
            val textColorId = if (enabled) R.color.white else R.color.color_4DFFFFFF
            setTextColor(ContextCompat.getColor(requireContext(), textColorId))
            setEnabled(enabled)
        }
    }

    fun setResetButtonEnabled(enabled: Boolean) {
        binding.removeZoneIv.setEnabled(enabled)
        binding.landToolbar.ivInitZone.setEnabled(enabled)
    }

    /**
     * Selects exactly one frame per known direction: "A->B" selects frame1, "A<->B" frame2, "B->A"
     * frame3. Any other string leaves the current selection as it is.
     */
    fun updateDirectionButtons(type: String) {
        if (type == "A->B") {
            binding.funcLayout.funcFrame1.isSelected = true
            binding.funcLayout.funcFrame3.isSelected = false
            binding.funcLayout.funcFrame2.isSelected = false
        } else if (type == "A<->B") {
            binding.funcLayout.funcFrame1.isSelected = false
            binding.funcLayout.funcFrame3.isSelected = false
            binding.funcLayout.funcFrame2.isSelected = true
        } else if (type == "B->A") {
            binding.funcLayout.funcFrame1.isSelected = false
            binding.funcLayout.funcFrame3.isSelected = true
            binding.funcLayout.funcFrame2.isSelected = false
        }
    }

    /**
     * true：可以恢复  false：不能恢复
     */
    override fun setEditMode(revokeEnable: Boolean) {
        Log.d(TAG, "callback : revokeEnable = $revokeEnable")
        // The reset button pair simply mirrors the flag the overlay reports.
        setResetButtonEnabled(revokeEnable)
    }

    override fun onPolygonsChanged(list: ArrayList<*>) {
        // Class.cast returns null for null entries, which are skipped, and throws for any entry
        // that is not a Polygon.
        val polygons = if (list is MutableList<*>) {
            ArrayList<Polygon>().apply {
                list.forEach { item ->
                    Polygon::class.java.cast(item)?.let { add(it) }
                }
            }
        } else {
            null
        }
        polygons?.let {
            polygons.forEach { polygon ->
                Log.d("EvriVoData", "回调数据未转换：posList = ${polygon.points}, direction = ${polygon.name}")
            }
            // Each polygon becomes one RuleInfo with its name as the direction. Coordinates are
            // rounded up, so (12.3, 7.0) becomes PosItem(13, 7) and (-0.5, 2.0) becomes (0, 2). A
            // point loaded as integers and not moved comes back unchanged.
            val rules = arrayListOf<RuleInfo>().apply {
                polygons.forEach { polygon ->
                    val posList = arrayListOf<PosItem>().apply {
                        for (i in polygon.points.indices) {
                            add(
                                PosItem(
                                    ceil(polygon.points[i].x).toInt(),
                                    ceil(polygon.points[i].y).toInt()
                                )
                            )
                        }
                    }
                    add(RuleInfo(posList, polygon.name))
                }
            }
            rules.forEach { ruleInfo ->
                Log.d("EvriVoData", "回调数据转换后 posList = ${ruleInfo.posList}, direction = ${ruleInfo.ruleDirection}")
            }
            val repository = viewModel.repository
            // If ruleProvider is null the converted rules are dropped and saveState becomes false.
            repository.ruleProvider?.updateRules(rules)
            repository.saveState.value = repository.ruleProvider?.hasChanges() ?: false
        }
    }

    override fun onRuleDirectionChanged(type: String?, isLine: Boolean) {
        Log.d(TAG, "isLine = $isLine , type = $type")
        // hasItemsFlag follows the overlay's isLine. A null or empty type leaves the direction
        // buttons as they were.
        viewModel.hasItemsFlag.value = isLine
        if (!type.isNullOrEmpty()) {
            updateDirectionButtons(type)
        }
    }

    inner class ZoneActionHandler {
        @JvmField
        val fragment: SmartZoneFragment = this@SmartZoneFragment

        fun onClearClick() {
            val zoneView = privacyZoneView ?: return
            // Nothing happens when the overlay is gone or holds no polygons.
            if (zoneView.getPolygonSize() <= 0) {
                return
            }
            // Deleting the last remaining polygon for the pedestrian-vehicle type needs
            // confirmation. Every other deletion of the selected polygon happens at once, with
            // TotalSizeHandler given the fragment.
            if (zoneView.getPolygonSize() == 1 && actViewModel.zoneType == ZoneType.PEDESTRIAN_VEHICLE_TYPE) {
                val dialogBuilder = AlertDialogBuilder(requireContext())
                dialogBuilder.create()
                dialogBuilder.setTitle(R.string.remote_setting_smart_detection_pedestrian_vehicle_delete_tips)
                dialogBuilder.setNegativeButton(R.string.dialog_cancel_text) { }
                dialogBuilder.setPositiveButton(R.string.dialog_confirm_text) {
                    privacyZoneView?.deleteSelected(TotalSizeHandler(this@SmartZoneFragment))
                }
                dialogBuilder.create()
                dialogBuilder.show()
            } else {
                privacyZoneView?.deleteSelected(TotalSizeHandler(this@SmartZoneFragment))
            }
        }

        fun onOrientationClick() {
            val activity = activity ?: return
            // Flips away from the current orientation and locks the activity to the new one, so
            // the sensor no longer rotates the screen afterwards.
            val toLandscape = !ScreenUtils.isLandscape()
            if (toLandscape) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // System bars are hidden when switching to landscape and restored when switching to
            // portrait.
            activity.hideSystemBarsOnFullscreen(toLandscape)
            updateFullScreenUi()
        }

        fun onDirectionSelected(type: String) {
            // Updates the buttons locally and then passes the same direction string to the
            // overlay.
            updateDirectionButtons(type)
            privacyZoneView?.setRuleDirection(type)
        }
    }

    override fun onItemSwitchChanged(ruleSwitch: Boolean?, pos: Int) {
        // Both item callbacks only log their arguments.
        android.util.Log.d("QuavoLixView", "ruleSwitch  = $ruleSwitch, pos = $pos")
    }

    override fun onItemRuleTypeChanged(pos: Int, ruleType: String?) {
        android.util.Log.d("QuavoLixView", "ruleType  = $ruleType, pos = $pos")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFullScreenUi()
        // Applies the getPreviewSize rule to the existing layout params of the surface and the
        // overlay, so both keep the same box after rotation.
        surfaceView?.let { view ->
            with(view.layoutParams) {
                if (ScreenUtils.isLandscape()) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    height = RatioUtils.safeDivide(1.7778f, ScreenUtils.getScreenWidth())
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        privacyZoneView?.let { view ->
            with(view.layoutParams) {
                if (ScreenUtils.isLandscape()) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    height = RatioUtils.safeDivide(1.7778f, ScreenUtils.getScreenWidth())
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    fun updateFullScreenUi() {
        // Each landscape-only view has a portrait counterpart set to the opposite state, so
        // exactly one toolbar set is visible. In portrait, or when funcRow2 is hidden, the offset
        // below goes back to 0; otherwise, a 120-pixel row is shifted up by 120.
        binding.landToolbar.layoutToolbar.isVisible = ScreenUtils.isLandscape()
        binding.porToolbar.layoutToolbar.isVisible = !ScreenUtils.isLandscape()
        binding.root.findViewById<View>(R.id.smart_zone_por_tools_cl).isVisible = !ScreenUtils.isLandscape()
        // The landscape video fills the screen; the line's direction row under it is lifted onto its foot.
        binding.funcLayout.root.translationY =
            if (ScreenUtils.isLandscape() && binding.funcLayout.funcRow2.isVisible) -binding.funcLayout.root.height.toFloat() else 0f
    }

    companion object {
        /**
         * Log tag for this fragment; the rule conversion logs use their own tag.
         */
        private const val TAG = "EvriVoFragment"

        /**
         * Returns the edited zone data to the caller, or asks first when there are unsaved changes.
         */
        @JvmStatic
        fun exitOrConfirm(fragment: SmartZoneFragment) {
            // A missing ruleProvider counts as unchanged, so the result is sent without a dialog.
            val zoneDataSource = fragment.viewModel.repository.ruleProvider
            if (zoneDataSource == null || !zoneDataSource.hasChanges()) {
                val intent = Intent()
                val bundle = Bundle()
                // Each zone type keeps its own data object. The current channel's entry gets its
                // ruleInfo replaced with repository.getRules(), and the whole object is stored
                // under "EVENT_SMART_ZONE_DATA". A type not listed here leaves the bundle empty,
                // but RESULT_OK is still sent.
                when (fragment.actViewModel.zoneType) {
                    ZoneType.REGION_ENTRANCE_TYPE -> {
                        bundle.run {
                            val repository = fragment.actViewModel.repository
                            // If the data object or the channel entry is missing, no rules are
                            // written, and the data object itself (possibly null) is still put in
                            // the bundle.
                            val currentRuleList = repository.regionEntranceData?.channelInfo?.get(repository.channel)
                            currentRuleList?.ruleInfo = repository.getRules()
                            putParcelable("EVENT_SMART_ZONE_DATA", repository.regionEntranceData)
                        }
                    }

                    ZoneType.REGION_EXITING_TYPE -> {
                        bundle.run {
                            val repository = fragment.actViewModel.repository
                            val currentRuleList = repository.regionExitingData?.channelInfo?.get(repository.channel)
                            // toMutableList hands the channel entry a copy of the rule list rather
                            // than the list itself.
                            currentRuleList?.ruleInfo = repository.getRules()?.toMutableList()
                            putParcelable("EVENT_SMART_ZONE_DATA", repository.regionExitingData)
                        }
                    }

                    ZoneType.INTRUSION_DETECTION_TYPE -> {
                        bundle.run {
                            val repository = fragment.actViewModel.repository
                            val currentRuleList = repository.intrusionData?.channelInfo?.get(repository.channel)
                            currentRuleList?.ruleInfo = repository.getRules()
                            putParcelable("EVENT_SMART_ZONE_DATA", repository.intrusionData)
                        }
                    }

                    ZoneType.LINE_CROSSING_TYPE -> {
                        bundle.run {
                            val repository = fragment.actViewModel.repository
                            val currentRuleList = repository.lineCrossingData?.channelInfo?.get(repository.channel)
                            currentRuleList?.ruleInfo = repository.getRules()
                            putParcelable("EVENT_SMART_ZONE_DATA", repository.lineCrossingData)
                        }
                    }

                    ZoneType.PEDESTRIAN_VEHICLE_TYPE -> {
                        bundle.run {
                            val repository = fragment.actViewModel.repository
                            val currentRuleList = repository.pedVehicleData?.channelInfo?.get(repository.channel)
                            currentRuleList?.ruleInfo = repository.getRules() as MutableList<RuleInfo>?
                            putParcelable("EVENT_SMART_ZONE_DATA", repository.pedVehicleData)
                        }
                    }

                    ZoneType.MOTION_DETECTION_TYPE -> {
                        bundle.run {
                            val repository = fragment.actViewModel.repository
                            val currentRuleList = repository.motionDetectionData?.channelInfo?.get(repository.channel)
                            currentRuleList?.ruleInfo = repository.getRules()
                            putParcelable("EVENT_SMART_ZONE_DATA", repository.motionDetectionData)
                        }
                    }
                }
                // The caller finds the data nested two levels deep: the extra
                // "EVENT_SMART_ZONE_BUNDLE" holds a Bundle with "EVENT_SMART_ZONE_DATA" inside.
                intent.putExtra("EVENT_SMART_ZONE_BUNDLE", bundle)
                fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            } else {
                val dialogBuilder = AlertDialogBuilder(fragment.requireContext())
                dialogBuilder.create()
                dialogBuilder.setTitle(R.string.remote_setting_data_changed)
                // Exit finishes the activity without setting a result here, so the edits are not
                // returned.
                dialogBuilder.setNegativeButton(R.string.remote_setting_exit) {
                    fragment.requireActivity().finish()
                }
                // Save packs exactly the same result as the no-changes path above and then
                // finishes the activity.
                dialogBuilder.setPositiveButton(R.string.remote_setting_save) {
                    val intent = Intent()
                    val bundle = Bundle()
                    when (fragment.actViewModel.zoneType) {
                        ZoneType.REGION_ENTRANCE_TYPE -> {
                            bundle.run {
                                val repository = fragment.actViewModel.repository
                                val currentRuleList = repository.regionEntranceData?.channelInfo?.get(repository.channel)
                                currentRuleList?.ruleInfo = repository.getRules()
                                putParcelable("EVENT_SMART_ZONE_DATA", repository.regionEntranceData)
                            }
                        }

                        ZoneType.REGION_EXITING_TYPE -> {
                            bundle.run {
                                val repository = fragment.actViewModel.repository
                                val currentRuleList = repository.regionExitingData?.channelInfo?.get(repository.channel)
                                currentRuleList?.ruleInfo = repository.getRules()?.toMutableList()
                                putParcelable("EVENT_SMART_ZONE_DATA", repository.regionExitingData)
                            }
                        }

                        ZoneType.INTRUSION_DETECTION_TYPE -> {
                            bundle.run {
                                val repository = fragment.actViewModel.repository
                                val currentRuleList = repository.intrusionData?.channelInfo?.get(repository.channel)
                                currentRuleList?.ruleInfo = repository.getRules()
                                putParcelable("EVENT_SMART_ZONE_DATA", repository.intrusionData)
                            }
                        }

                        ZoneType.LINE_CROSSING_TYPE -> {
                            bundle.run {
                                val repository = fragment.actViewModel.repository
                                val currentRuleList = repository.lineCrossingData?.channelInfo?.get(repository.channel)
                                currentRuleList?.ruleInfo = repository.getRules()
                                putParcelable("EVENT_SMART_ZONE_DATA", repository.lineCrossingData)
                            }
                        }

                        ZoneType.PEDESTRIAN_VEHICLE_TYPE -> {
                            bundle.run {
                                val repository = fragment.actViewModel.repository
                                val currentRuleList = repository.pedVehicleData?.channelInfo?.get(repository.channel)
                                currentRuleList?.ruleInfo = repository.getRules() as MutableList<RuleInfo>?
                                putParcelable("EVENT_SMART_ZONE_DATA", repository.pedVehicleData)
                            }
                        }

                        ZoneType.MOTION_DETECTION_TYPE -> {
                            bundle.run {
                                val repository = fragment.actViewModel.repository
                                val currentRuleList = repository.motionDetectionData?.channelInfo?.get(repository.channel)
                                currentRuleList?.ruleInfo = repository.getRules()
                                putParcelable("EVENT_SMART_ZONE_DATA", repository.motionDetectionData)
                            }
                        }
                    }
                    intent.putExtra("EVENT_SMART_ZONE_BUNDLE", bundle)
                    fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                    fragment.requireActivity().finish()
                }
                dialogBuilder.create()
                dialogBuilder.show()
            }
        }
    }
}
