/*
 * Turns a loaded channel settings result into the fragment's list rows. It pairs the selected
 * channel's capability entry in the repository with the channel's current values, so a row appears
 * only when both sides carry that setting. Rows are gathered in a working list, then appended to
 * the view model's mList and published through mutableChannels. The chosen detection targets are
 * also written into detectionTypeBean, and a Gson copy of it becomes defaultState. A result
 * without a value shows the view stub instead.
 */
package app.misario

import android.view.View
import com.google.gson.Gson
import com.module.remotesetting.R
import app.list.items.ItemBase
import app.list.items.RecyclerCheckItem
import com.module.fenvatec.bean.IntrusionData
import com.module.fenvatec.event.misario.IntrusionFragment
import app.bean.Event
import app.request.hasValue
import channel.ChannelUtils
import app.result2.Resource
import util.ResourceUtils.getString

class DetectionStateApplier(val f:IntrusionFragment):Function1<Resource<*>,Unit>{
  override fun invoke(result: Resource<*>) {
    if (result.hasValue()) {
      // The cast assumes any result with a value is a Resource.Success whose data is an
      // IntrusionData.ChannelBean.
      val r = (result as Resource.Success)
      f.binding.contentLayout.setVisibility(View.VISIBLE)
      f.viewModel.run{
        val data = r.data as IntrusionData.ChannelBean
        val copyList = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(mList)
        val _mList = ArrayList<ItemBase<*>>()
        // saveState is set before the capability lookup, so it updates even when no rows are built
        // below.
        saveState.setValue(Event(data.intrusionEnable))

        // Every row below depends on this capability entry. If any link in the chain is null, no
        // rows are added and mutableChannels is not emitted, though the content layout is already
        // visible.
        repository.rangeData?.channelInfo?.items?.get(repository.selectedChannel)?.items?.let { info->
          val _state = detectionTypeBean
          //防区
          if (info.ruleInfo != null && data.ruleInfo != null)
            // The zone row needs ruleInfo in both the capability and the current data;
            // ListObserver attaches the zone handler to the row with id 1.
            copyList.add(ChannelUtils.createNextItem(1,getString(R.string.remote_setting_md_aty_zone),getString(R.string.remote_setting_md_detail_text)))

          //检测对象
          info.detectionType?.items?.getOrNull(0)?.items?.let {
            // Only the first capability entry's target list is read, and an empty list leaves out
            // the whole target row.
            if (it.isEmpty()) return@let
            val detectTypeItem = RecyclerCheckItem(3, getString(R.string.remote_setting_smart_detection_target))
            copyList.add(detectTypeItem)

            // Pre-create all 3 người items
            val itemPedestrian = androidx.fragment.app.CheckItems.titled(R.string.remote_setting_smart_detection_pedestrian,
              null, "getString(R.string.remot\u2026art_detection_pedestrian)", 4, null, 12)
            val itemMotorVehicle = androidx.fragment.app.CheckItems.titled(R.string.remote_setting_smart_detection_motor_vehicle,
              null, "getString(R.string.remot\u2026_detection_motor_vehicle)", 5, null, 12)
            val itemNonMotorVehicle = androidx.fragment.app.CheckItems.titled(R.string.remote_setting_smart_detection_non_motorized_vehicle,
              null, "getString(R.string.remot\u2026on_non_motorized_vehicle)", 6, null, 12)

            // These flags record which targets are supported. The items are then added in a fixed
            // order (pedestrian, motor vehicle, non-motorized vehicle), whatever order the
            // capability list uses, and other strings are ignored.
            var idPedestrian = false
            var idMotorVehicle = false
            var idNonMotorVehicle = false
            val pedSelectedLD = itemPedestrian.liveData
            val motorSelectedLD = itemMotorVehicle.liveData
            val nonMotorSelectedLD = itemNonMotorVehicle.liveData
            // 遍历结果
            it.forEach { type ->
              when (type) {
                "Pedestrian" -> {
                  pedSelectedLD.setValue(false)
                  idPedestrian = true
                }

                "Motor_Vehicle" -> {
                  motorSelectedLD.setValue(false)
                  idMotorVehicle = true
                }

                "Non_Motorized_Vehicle" -> {
                  nonMotorSelectedLD.setValue(false)
                  idNonMotorVehicle = true
                }
              }
            }
            if (idPedestrian) _mList.add(itemPedestrian)
            if (idMotorVehicle) _mList.add(itemMotorVehicle)
            if (idNonMotorVehicle) _mList.add(itemNonMotorVehicle)
            // Current selections tick the matching items and set flags in detectionTypeBean; flags
            // are only ever set to true here. A selected type that the capability omits is still
            // marked but gets no row. For example, capability [Pedestrian] with data [Pedestrian,
            // Motor_Vehicle] gives one ticked pedestrian row, and both pedSelected and
            // motorSelected become true.
            data.detectionType?.run{
              forEach { type ->
                when (type) {
                  "Pedestrian" -> {
                    pedSelectedLD.setValue(true)
                    _state.pedSelected = true
                  }
                  "Motor_Vehicle" -> {
                    motorSelectedLD.setValue(true)
                    _state.motorSelected =true
                  }
                  "Non_Motorized_Vehicle" -> {
                    nonMotorSelectedLD.setValue(true)
                    _state.nonMotorSelected=true
                  }
                }
              }
            }
            // The sub-list is published only after both passes, so the row gets items whose
            // checked state is already final.
            detectTypeItem.liveData.setValue(_mList)
          }

          //灵敏度
          info.sensitivity?.apply {
            data.sensitivity?.toInt()?.let {
              val current = it
              // The i argument is the range divided by minUnit, so min 0, max 10 and minUnit 2
              // give 5.
              val sensitivityItem = ChannelUtils.createSliderItem(
                2, getString(R.string.remote_setting_sensitivity),_min = min,
                labelLeft = getString(R.string.remote_setting_sensitivity_lowest),_max = max,
                labelRight = getString(R.string.remote_setting_sensitivity_highest),
                unitText = "",
                i = (max - min) / minUnit)

              sensitivityItem.liveData.setValue(current)//当前值
              copyList.add(sensitivityItem)

            }
          }

          //忍耐时间
          info.alarmToleranceTime?.apply {
            data.alarmToleranceTime?.toInt()?.let {
              val alarmTimeMax =max
              val alarmTimeMin =min
              val alarmTimeCurrent =it
              // The end labels append s to the bounds, so a range of 5 to 60 reads 5s and 60s.
              val deterrenceTimeItem = ChannelUtils.createSliderItem(
                10, getString(R.string.remote_setting_deterrence_alarm_tolerance_time), _min = alarmTimeMin,
                labelLeft = "${alarmTimeMin}s",_max = alarmTimeMax, labelRight = "${alarmTimeMax}s",
                unitText = "",i = (alarmTimeMax-alarmTimeMin)/minUnit)
              deterrenceTimeItem.liveData.setValue(alarmTimeCurrent)
              copyList.add(deterrenceTimeItem)
            }

          }

          //运行时间段
          if (info.scheduleList != null && data.scheduleList != null) {
            copyList.add(
              ChannelUtils.createScheduleItem(getString(R.string.remote_setting_schedule_title_arming), 9,"",8,"",8)
            )

          }

          //侵入报警录像开关
          info.intrusionRecordEnable?.apply {
            data.intrusionRecordEnable?.run {
              val recordTitle = getString(R.string.remote_setting_record)
              val recordSwitch = androidx.appcompat.graphics.drawable.ListItems.switchItem(recordTitle,
                "getString(R.string.remote_setting_record)", 8, recordTitle, 4)

              recordSwitch.liveData.setValue(data.intrusionRecordEnable)

              copyList.add(recordSwitch)
            }
          }

          //侵入报警威慑开关
          info.intrusionDeterrenceEnable?.apply {
            data.intrusionDeterrenceEnable?.run {
              val deterrenceTitle = getString(R.string.remote_setting_deterrence)
              val deterrenceSwitch = androidx.appcompat.graphics.drawable.ListItems.switchItem(deterrenceTitle,
                "getString(R.string.remote_setting_deterrence)", 7, deterrenceTitle, 4)

              deterrenceSwitch.liveData.setValue(data.intrusionDeterrenceEnable)

              copyList.add(deterrenceSwitch)
            }
          }

          //初始化默认值
          defaultState = Gson().fromJson(Gson().toJson(_state), PidDetectionType::class.java)

          // New rows go after whatever mList holds once clearForRebuild has run, and the same list
          // is wrapped in a new Event on each emission.
          mList.addAll(copyList)
          mutableChannels.setValue(Event(mList))

        }
      }

    } else {
      f.binding.viewStub.setVisibility(View.VISIBLE);
    }

  }
}
