/*
 * Shows the weekly mobile notification schedule editor for the settings held by the activity. The
 * schedule view model is built by MobileNotificationViewModelFactory around actViewModel.settings,
 * so this screen reads the same repository object that the activity-scoped view model holds.
 * onViewCreated fills the schedule view once from repository.data and attaches a change listener.
 * It then wires the view model's three event streams to handlers that each receive this fragment.
 * Pressing back posts true on the SKIP_MOBILE_NOTIFICATION_HOME_PAGE bus channel.
 */
package com.module.fenvatec.alarm.mobilenotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import sellevia.EventBus
import app.fenvatec.listeners2.DispatchingClickListener
import app.fenvatec.listeners2.ErrorEventHandler
import app.fenvatec.listeners2.LoadEventHandler
import app.fenvatec.listeners2.SaveEventCallback
import app.fenvatec.listeners2.ScheduleChangeListener
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.databinding.FragmentMobileNotificationScheduleBinding

class MobileNotificationScheduleFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so every access in onViewCreated
     * sees an inflated binding.
     */
    lateinit var binding: FragmentMobileNotificationScheduleBinding

    private val actViewModel by activityViewModels<MobileNotificationActViewModel>()

    val scheduleViewModel by viewModels<MobileNotificationScheduleViewModel> {
        MobileNotificationViewModelFactory(actViewModel.settings, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMobileNotificationScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.startLayout.setOnClickListener(DispatchingClickListener(0, this))
        binding.appBar.titleText.setText(R.string.remote_setting_mobile_notification_schedule)
        val currentData = scheduleViewModel.repository.data

        // When the repository has no data or no schedule, setData24 is not called and the view
        // keeps what it shows by default.
        val schedule = currentData?.notificationSchedule
        if (schedule != null) {
            val weekdayList = schedule.map { it.weekday }
            val dayValueList = schedule.map { it.dayValue }
            // Passes one dayValue per schedule entry, in the order the entries are stored.
            binding.scheduleView.setData24(dayValueList)
        }
        val changeListener = ScheduleChangeListener(this)
        binding.scheduleView.setOnDataChangedListener(changeListener)

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed,
        // not when the fragment is.
        scheduleViewModel.saveEvent.observe(viewLifecycleOwner, EventObserver(LoadEventHandler(this)))
        scheduleViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorEventHandler(this)))
        scheduleViewModel.closeEvent.observe(viewLifecycleOwner, EventObserver(SaveEventCallback(this)))

        registerOnBackPressed {
            //跳过移动通知首页
            EventBus.get(Boolean::class.java, "SKIP_MOBILE_NOTIFICATION_HOME_PAGE").post(true)
        }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
