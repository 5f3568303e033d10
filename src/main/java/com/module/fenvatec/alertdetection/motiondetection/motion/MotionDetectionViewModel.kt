/*
 * Builds a channel's motion-detection setting rows by checking the device's supported ranges
 * against the channel's current values, and sends edited settings back to the device.
 * buildSettingItems looks up the range entry for repository.channelKey and adds a row only when
 * both the range and the channel carry that field, then publishes the list through itemsLiveData.
 * saveMotionDetection copies repository.channelData into repository.motionData and posts the whole
 * object as a set request. Progress and outcome come back through loadLiveData and saveLiveData.
 * onCleared disposes the request subscriptions held on the shared repository.
 */
package com.module.fenvatec.alertdetection.motiondetection.motion

import com.chad.library.adapter.base.entity.node.BaseNode
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import com.module.core.bean.param.BaseDeviceParamRequest
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.bean.MotionDetectionData
import com.tencent.mars.xlog.Log
import app.connection.DataApiManager
import channel.ChannelUtils
import app.common.StringUtils.formatUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.list.items.CheckExpandItem
import app.list.items.RecyclerNodeCheckItem
import app.list.items.SwitchWithTipsItem
import app.motiondetection.EmptyDataParser
import app.motiondetection.ErrorStateUpdater
import app.motiondetection.LoadingResultObserver
import app.motiondetection.MotionDetectionState
import app.motiondetection.ResultMapper2
import util.ResourceUtils.getString
import app.result2.Resource
import app.singleton.SingletonHolder

class MotionDetectionViewModel(
    val repository: MotionDetectionState
) : ViewModel() {

    companion object {
        const val TAG = "MotionDetectionViewModel"
    }

    /** The repository under the name the R8-split handlers read it by. */
    val state: MotionDetectionState get() = repository
    val settings: MotionDetectionState get() = repository

    /**
     * Each private stream has a public alias that refers to the same MutableLiveData, so observers
     * outside this class can also post values to it.
     */
    private val itemsState =
        MutableLiveData<Event<List<BaseNode>>>()
    val itemsLiveData: MutableLiveData<Event<List<BaseNode>>> = itemsState
    private val loadState = MutableLiveData<Event<Boolean>>()
    val loadLiveData: MutableLiveData<Event<Boolean>> = loadState
    private val messageEvent = MutableLiveData<Event<Resource<String>>>()
    val messageLiveData: MutableLiveData<Event<Resource<String>>> = messageEvent
    private val channelEvent = MutableLiveData<Event<Resource<MotionDetectionData.ChannelBean>>>()
    val channelLiveData: MutableLiveData<Event<Resource<MotionDetectionData.ChannelBean>>> = channelEvent
    private val saveEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val saveLiveData: MutableLiveData<Event<Resource<EmptyData>>> =
        saveEvent
    /**
     * The same list instance is cleared and refilled on every build and handed to itemsState, so a
     * rebuild also changes the list that an earlier Event already carries.
     */
    private val pendingItems = ArrayList<BaseNode>()
    private val motionEnableState = MutableLiveData<Event<Boolean>>()
    val motionEnableLiveData: MutableLiveData<Event<Boolean>> = motionEnableState
    /**
     * These three flags record which AI types the device supports, not which ones are selected.
     * They are set near the end of buildSettingItems and stay false when the range has no aiType.
     */
    var pedestrianChecked = false
    var vehicleChecked = false
    var packageChecked = false

    /**
     * Disposing both subscriptions that the repository holds stops their callbacks from posting to
     * this model's LiveData after the model is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        repository.pendingRequest?.let {
            if (!it.isDisposed) it.dispose()
        }
        repository.pendingResult?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    /**
     * Rows are added in a fixed order: detection zone, rule zone, detection-type group,
     * sensitivity, distance, human tracking, schedule, record and deterrence. If there is no range
     * entry for the channel key, only an error is logged and an empty list is published.
     */
    fun buildSettingItems(channelData: MotionDetectionData.ChannelBean) {
        pendingItems.clear()
        val items = ArrayList<BaseNode>()
        val aiMdItems = ArrayList<BaseNode>()

        val supportSub = repository.isDeviceSupported()
        // This is posted before the range lookup, so motionEnableLiveData updates even when no
        // rows can be built.
        motionEnableState.value = Event(channelData.motionEnable)

        // The numeric first arguments below are the item type ids of the setting list.
        repository.rangeData?.channelInfo?.items?.get(repository.channelKey)?.items?.let { rangeData ->

            if (rangeData.motionRect != null && channelData.motionRect != null) {
                items.add(
                    ChannelUtils.createNextItem(
                        getString(R.string.remote_setting_md_aty_zone), 0,
                        getString(R.string.remote_setting_md_detail_text), View.VISIBLE, "", View.GONE
                    )
                )
            }
            if (rangeData.ruleInfo != null && channelData.ruleInfo != null) {
                items.add(
                    ChannelUtils.createNextItem(
                        getString(R.string.remote_setting_md_aty_zone), 9,
                        getString(R.string.remote_setting_md_detail_text), View.VISIBLE, "", View.GONE
                    )
                )
            }

            // With supportSub, any detectionType range is enough to show the group. Otherwise the
            // group needs more than one AI entry, more than one normal entry, or both lists
            // present. For example, one aiType entry and no normalType gives false, and the group
            // is hidden.
            var supportAiMd = false
            rangeData.detectionType?.let { detect ->
                if (supportSub) {
                    supportAiMd = true
                } else {
                    val supportAi =
                        detect.items.aiType?.let { aiType -> aiType.items.size > 1 }
                            ?: false
                    val supportNormal =
                        detect.items.normalType?.let { normalType -> normalType.items.size > 1 }
                            ?: false
                    val aiNormal =
                        detect.items.normalType != null && detect.items.aiType != null
                    supportAiMd = supportAi or supportNormal or aiNormal
                }
            }

            // Human tracking is only offered when the pedestrian type is selected.
            var aiToggleSelect = false
            val corrPonDetectType = channelData.detectionType
            if (supportAiMd && corrPonDetectType != null) {
                val typeTitle = RecyclerNodeCheckItem(getString(R.string.remote_setting_md_type_tips))
                val selected = corrPonDetectType.aiType
                // supportAiMd can only become true inside the detectionType let, so detectionType
                // is non-null here.
                rangeData.detectionType!!.items.aiType?.let { aiType ->
                    val supportList = aiType.items[0].items
                    val supportPedestrian = supportList.contains("Pedestrian")
                    val supportVehicle = supportList.contains("Vehicle")
                    val supportPackage = supportList.contains("Package")
                    // selectAll counts the supported names (0 to 3), and selectNum counts how many
                    // of them the channel has selected.
                    var selectAll = 0
                    selectAll = if (supportPedestrian) selectAll + 1 else selectAll
                    selectAll = if (supportVehicle) selectAll + 1 else selectAll
                    selectAll = if (supportPackage) selectAll + 1 else selectAll

                    var pedestrianSelected = false
                    var vehicleSelected = false
                    var packageSelected = false
                    var selectNum = 0
                    if (selected != null) {
                        pedestrianSelected = selected.size > 0 && selected.contains("Pedestrian")
                        vehicleSelected = selected.size > 0 && selected.contains("Vehicle")
                        packageSelected = selected.size > 0 && selected.contains("Package")
                        selectNum = if (pedestrianSelected) selectNum + 1 else selectNum
                        selectNum = if (vehicleSelected) selectNum + 1 else selectNum
                        selectNum = if (packageSelected) selectNum + 1 else selectNum
                    }
                    // For example, if Pedestrian and Vehicle are supported (selectAll 2) and only
                    // Pedestrian is selected (selectNum 1), the icon is partly selected. When
                    // nothing is supported, both counts are 0 and the first branch wins, so the
                    // icon is selected.
                    val icon = when (selectNum) {
                        selectAll -> R.drawable.ic_checkbox_selected
                        0 -> R.drawable.ic_checkbox_unselected
                        else -> R.drawable.ic_checkbox_part_selected
                    }
                    val aiTypeNode = CheckExpandItem(
                        21,
                        getString(R.string.remote_setting_md_ai_motion),
                        "", View.GONE, View.VISIBLE, 0, View.VISIBLE, icon, icon
                    )
                    val aiList = aiTypeNode.children

                    if (supportPedestrian) {
                        val itemChild = ChannelUtils.createCheckItem(
                            31,
                            getString(R.string.remote_setting_md_person)
                        )
                        itemChild.liveData.value = pedestrianSelected
                        aiList.add(itemChild)

                        // aiToggleSelect follows the pedestrian selection only when pedestrian is
                        // supported. It later decides whether the human tracking row appears.
                        aiToggleSelect = pedestrianSelected
                    }
                    if (supportVehicle) {
                        val itemChild = ChannelUtils.createCheckItem(
                            32,
                            getString(R.string.remote_setting_md_vehicle)
                        )
                        itemChild.liveData.value = vehicleSelected
                        aiList.add(itemChild)
                    }
                    if (supportPackage) {
                        val itemChild = ChannelUtils.createCheckItem(
                            33,
                            getString(R.string.remote_setting_md_package)
                        )
                        itemChild.liveData.value = packageSelected
                        aiList.add(itemChild)
                    }
                    // Each supported type overwrites the group value in turn, so the last
                    // supported type wins. When both types of the relevant pair are supported, the
                    // AND below replaces it. With supportSub the pair is pedestrian and package,
                    // otherwise pedestrian and vehicle. Example without supportSub: pedestrian
                    // selected and vehicle not selected gives false.
                    val childLiveData = aiTypeNode.liveData
                    if (supportPedestrian) childLiveData.value = pedestrianSelected
                    if (supportVehicle) childLiveData.value = vehicleSelected
                    if (supportPackage) childLiveData.value = packageSelected

                    if (supportSub) {
                        if (supportPedestrian && supportPackage) childLiveData.value = pedestrianSelected && packageSelected
                    } else {
                        if (supportPedestrian && supportVehicle) childLiveData.value = pedestrianSelected && vehicleSelected
                    }
                    aiMdItems.add(aiTypeNode)
                }
                // The All_Motion row is checked only when the channel's normalType list contains
                // that name. A null list leaves it unchecked.
                rangeData.detectionType?.let {
                    if (it.items.normalType != null) {
                        val check = corrPonDetectType.normalType?.contains("All_Motion")
                            ?: false
                        val aiTypeNode = ChannelUtils.createCheckItem(
                            22,
                            getString(R.string.remote_setting_md_all_motion)
                        )
                        aiTypeNode.liveData.value = check
                        aiMdItems.add(aiTypeNode)
                    }
                }
                // The title row carries the AI group and the All_Motion row as its value. It is
                // added even if neither was built.
                typeTitle.liveData.value = aiMdItems
                items.add(typeTitle)
            }

            rangeData.sensitivity?.let {
                channelData.sensitivity?.let { value ->
                    val intValue = value.toInt()
                    // tickCount divides the range by the step, which defaults to 1. For example,
                    // min 0, max 100 and minUnit 10 give 10 ticks, while min 1, max 100 and no
                    // minUnit give 99.
                    val sensitivityItem =
                        ChannelUtils.createSliderItem(
                            2,
                            getString(R.string.remote_setting_sensitivity),
                            subLabel = null, visibilitySubLabel = View.GONE, showThumb = true,
                            min = it.min,
                            max = it.max,
                            minText = getString(R.string.remote_setting_sensitivity_lowest),
                            maxText = getString(R.string.remote_setting_sensitivity_highest),
                            unit = formatUnit(it.unitName),
                            tickCount = (it.max - it.min) / (it.minUnit ?: 1)
                        )
                    sensitivityItem.liveData.value = intValue
                    items.add(sensitivityItem)
                }
            }

            rangeData.distance?.let {
                channelData.distance?.let { value ->
                    val intValue = value.toInt()
                    // Same slider pattern as sensitivity, using type id 8 and the range's own min,
                    // max and unit.
                    val distanceItem =
                        ChannelUtils.createSliderItem(
                            8,
                            getString(R.string.remote_setting_detection_range),
                            subLabel = null, visibilitySubLabel = View.GONE, showThumb = true,
                            min = it.min,
                            max = it.max,
                            minText = getString(R.string.remote_setting_detection_range_minimum),
                            maxText = getString(R.string.remote_setting_detection_range_maximum),
                            unit = formatUnit(it.unitName),
                            tickCount = (it.max - it.min) / (it.minUnit ?: 1)
                        )
                    distanceItem.liveData.value = intValue
                    items.add(distanceItem)
                }
            }

            // Shown only when pedestrian is supported and selected, and both the range and the
            // channel carry the tracking field.
            if (aiToggleSelect && rangeData.humanTrackingEnable != null) {
                channelData.humanTrackingEnable?.let {
                    val humanTracking = SwitchWithTipsItem(
                        3,
                        102,
                        getString(R.string.remote_setting_md_human_tracking),
                        getString(R.string.remote_setting_md_human_tracking_tip)
                    )
                    humanTracking.liveData.value = channelData.humanTrackingEnable
                    items.add(humanTracking)
                }
            }

            // The two 8 arguments sit where the other rows pass View.GONE, and 8 is that
            // constant's value.
            if (rangeData.scheduleList != null && channelData.scheduleList != null) {
                items.add(
                    ChannelUtils.createNextItem(
                        getString(R.string.remote_setting_schedule_title_arming),
                        6,
                        "",
                        8,
                        "",
                        8
                    )
                )
            }

            // The record and deterrence switches follow the same rule: the row appears only when
            // both the range and the channel have the field.
            if (rangeData.motionRecordEnable != null) {
                channelData.motionRecordEnable?.let {
                    val recordItem = ChannelUtils.createSwitchItem(
                        4,
                        getString(R.string.remote_setting_record)
                    )
                    recordItem.liveData.value = channelData.motionRecordEnable
                    items.add(recordItem)
                }
            }

            if (rangeData.motionDeterrenceEnable != null) {
                channelData.motionDeterrenceEnable?.let {
                    val lightItem = ChannelUtils.createSwitchItem(
                        5,
                        getString(R.string.remote_setting_deterrence)
                    )
                    lightItem.liveData.value = channelData.motionDeterrenceEnable
                    items.add(lightItem)
                }
            }

            // These flags are set whenever the range has an aiType, whether or not the type group
            // was shown.
            rangeData.detectionType?.items?.aiType?.let { aiType ->
                pedestrianChecked = aiType.items[0].items.contains("Pedestrian")
                vehicleChecked = aiType.items[0].items.contains("Vehicle")
                packageChecked = aiType.items[0].items.contains("Package")
            }
            // Ending with Unit makes the let return a non-null value, so the log below runs only
            // when the range lookup itself is null, not when the last inner let skips.
            Unit
        } ?: Log.e(TAG, "get range item null")
        pendingItems.addAll(items)

        // The list is published even when empty, which clears any rows shown before.
        itemsState.value = Event(pendingItems)
    }

    fun save() = saveMotionDetection()

    /**
     * Nothing is sent unless the repository reports a change and channelData is loaded.
     */
    fun saveMotionDetection() {
        if (!repository.isChanged() || repository.channelData == null)
            return
        Log.d(TAG, "saveMotionDetection : data change,save data")
        repository.channelData?.let { saveData ->
            saveData.detectionType?.let {
                // saveData is the repository's own channelData, so emptied type lists are changed
                // to null in place before the save.
                if (it.aiType?.size == 0) it.aiType = null
                if (it.normalType?.size == 0) it.normalType = null
            }
            // motionData must already be loaded. The edited channel is stored under its key, so
            // the request carries every channel in motionData.
            repository.motionData!!.channelInfo[repository.channelKey] = saveData

            val data = saveEvent
            val loadEvent = loadState
            if (repository.channelData == null) {
                val exception = IllegalStateException("motion detection data is null")
                data.value = Event(Resource.Error(exception))
            } else {
                // Loading is set before the request. Both the success handler and the error
                // handler receive the same loading and save streams.
                loadEvent.value = Event(true)
                // Makes sure the lazily created instance exists before the request is sent.
                SingletonHolder.instance
                val did = repository.deviceSerial
                val motionData: MotionDetectionData = repository.motionData!!
                val request: BaseDeviceParamRequest<*> = createDeviceParamRequest(
                    "/API/AlertDetection/MotionDetection/Set",
                    DeviceParamRequestBody(data = motionData)
                )
                // The network call runs on the io scheduler, and parsing and handlers run on the
                // main thread. The subscription is kept in pendingResult so onCleared can dispose
                // it.
                repository.pendingResult = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(EmptyDataParser)
                    .map(ResultMapper2)
                    .subscribe(
                        { LoadingResultObserver(loadEvent, data)(it as Resource<EmptyData>) },
                        ErrorStateUpdater(loadEvent, data)
                    )
            }
        }
    }
}
