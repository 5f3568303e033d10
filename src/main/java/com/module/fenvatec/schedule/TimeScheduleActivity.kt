/*
 * Opens the schedule screen. It copies the caller's SCHEDULE_BUNDLE settings and schedules into
 * the shared TimeScheduleActViewModel, then shows either the editor or the list fragment in
 * time_schedule_container. The ViewModel is filled before the fragment is chosen, because that
 * choice reads fromEdit. Later switches between the two fragments are driven by two event bus keys
 * observed here.
 */
package com.module.fenvatec.schedule

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import sellevia.EventBus
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.module.fenvatec.bean.ScheduleResponse
import fenvatec.schedule.ui.ObserveScheduleEditNavigation
import fenvatec.schedule.ui.ObserveScheduleHomeNavigation
import fenvatec.schedule.ui.TypesSchedule
import com.blankj.utilcode.util.FragmentUtils

/**
 * 通用定时页面。
 */
class TimeScheduleActivity : BaseSettingActivity() {

    /***********************************************************************************************
     * Override
     **********************************************************************************************/

    @LayoutRes
    override fun getLayoutResId(): Int {
        // The layout must contain time_schedule_container, which onCreate fills with the first
        // fragment.
        return R.layout.activity_time_schedule
    }

    /***********************************************************************************************
     * 从上一个页面传入的数据源
     **********************************************************************************************/

    val viewModel: TimeScheduleActViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * EXTRA解析
         */
        val scheduleBundle = intent.getBundleExtra("SCHEDULE_BUNDLE")
        // lastNonConfigurationInstance is non-null only when the activity is recreated with
        // retained state, such as after a rotation. The ViewModel then already holds the values,
        // so the bundle is not read again and edits made on the page are kept.
        if (lastNonConfigurationInstance == null) scheduleBundle?.let {
            val title = it.getString("SCHEDULE_TITLE")
            // A null or empty title leaves the ViewModel's empty default.
            if (!TextUtils.isEmpty(title)) {
                viewModel.title = title!!
            }
            // getInt and getBoolean return 0 and false for absent keys. A bundle lacking these
            // keys keeps the defaults (maxCount 8, endTimeMax 1439) for those two values.
            viewModel.maxCount = it.getInt("SCHEDULE_MAX_COUNT", viewModel.maxCount)
            // Absent keys mean no cross-day support, a start limit of minute 0, and not opened
            // from edit.
            viewModel.supportCrossDay = it.getBoolean("SCHEDULE_SUPPORT_CROSS_DAY")
            viewModel.startTimeMin = it.getInt("SCHEDULE_START_TIME_MIN")
            viewModel.endTimeMax = it.getInt("SCHEDULE_END_TIME_MAX", viewModel.endTimeMax)
            viewModel.fromEdit = it.getBoolean("SCHEDULE_FROM_EDIT")

            val scheduleTypes = it.getParcelableArrayList<TypesSchedule>("SCHEDULE_TYPES_LIST")
            if (scheduleTypes != null) {
                // Clearing first keeps typeNames in step with scheduleTypes, one name per type in
                // the same order. getSelectedSchedules relies on this when it maps
                // selectedTypeName to an index.
                viewModel.typeNames.clear()
                val count = scheduleTypes.size
                for (i in 0 until count) {
                    viewModel.typeNames.add(scheduleTypes[i].type)
                }
                // The first type starts selected, and its schedules seed scheduleData.
                viewModel.selectedTypeName = scheduleTypes[0].type
                viewModel.scheduleData = scheduleTypes[0].data
                viewModel.scheduleTypes = scheduleTypes
            }
            // This is read after the type list, so a bundle carrying both keys ends with
            // scheduleData set to SCHEDULE_DATA rather than the first type's schedules.
            val schedules = it.getParcelableArrayList<ScheduleResponse>("SCHEDULE_DATA")
            if (schedules != null) {
                viewModel.scheduleData = schedules
            }
        }

        val fragment = if (viewModel.fromEdit) TimeScheduleEditFragment() else TimeScheduleHomeFragment()
        // On recreation the fragment manager restores the earlier fragment, so the replace only
        // runs on first creation.
        if (savedInstanceState == null) FragmentUtils.replace(supportFragmentManager, fragment, R.id.time_schedule_container)

        /**
         * 在该页面实现整个流程的跳转逻辑：
         * 1. edit -> home
         * 2. home -> edit
         */
        EventBus.get(Boolean::class.java, "SHOW_EDIT_FRAG").observe(this, ObserveScheduleEditNavigation(this))
        // These observers are registered on every onCreate, including recreations, and each is
        // given this activity to perform the switch.
        EventBus.get(Boolean::class.java, "SHOW_HOME_FRAG").observe(this, ObserveScheduleHomeNavigation(this))
    }
}
