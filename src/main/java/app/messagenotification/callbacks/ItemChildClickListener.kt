/*
 * Handles taps on child views inside list rows for four screens, chosen by kind. Kinds 0 and 1
 * toggle a CheckItem, rebuild a list of type names from every flag on the view model's type
 * object, store that list and call repository.notifyChanged(); kind 1 also refuses to clear the
 * last checked entry. Kind 2 deletes a schedule entry, switches one on or off, or opens one for
 * editing, keeping the adapter rows and the view model's schedule lists in step. Any other kind
 * shows a confirm dialog for the tapped TerminalEntry.
 */
package app.messagenotification.callbacks

import android.view.View

import sellevia.EventBus

import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.fenvatec.R
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.module.fenvatec.schedule.TimeScheduleHomeFragment
import com.module.usermanager.R as UserR
import com.module.usermanager.register.ui.AuthenticationFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.base.UIBaseFragment

import app.ui.listener.MultiClickListener
import dialog.AlertDialogBuilder
import terminal.model.TerminalEntry
import app.list.items.CheckItem
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * kind fixes which fragment subclass the constructor argument is cast to on each tap, so a
 * mismatch throws ClassCastException on the first click.
 */
class ItemChildClickListener(private val fragment: UIBaseFragment, private val kind: Int) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val fragment = fragment as MessageNotificationFragment
                // Only the check icon and its label react; taps on other child views in the row do
                // nothing.
                if (view.id == R.id.iv_check || view.id == R.id.tv_check) {
                    adapter.data[position].let {
                        it as CheckItem
                        // The tapped item's state is read before any change so that the loop below
                        // can set its inverse; the non-null cast throws on a null value.
                        val isCheck = it.liveData.value as Boolean
                        // The update below runs for each entry in the list that equals the tapped
                        // item.
                        adapter.data.forEach { c ->
                            c as CheckItem
                            if (it == c) {
                                c.liveData.value = !isCheck

                                val viewModel = fragment.viewModel
                                Log.d(viewModel.tag, "subItem.id: ${c.id}")
                                val data = viewModel.repository.data
                                // Both repository data and notificationTypes must be non-null. A
                                // null notificationTypes logs through the elvis, while null
                                // repository data skips without a log.
                                data?.let { that ->
                                    viewModel.notificationTypes?.let { type ->
                                        when (c.id) {
                                            // An id outside this table leaves the type object
                                            // unchanged, but the name list below is still rebuilt
                                            // and saved.
                                            3 -> type.pedestrian = c.liveData.value as Boolean?
                                            4 -> type.motorVehicle = c.liveData.value as Boolean?
                                            5 -> type.nonMotorizedVehicle = c.liveData.value as Boolean?
                                            6 -> type.motion = c.liveData.value as Boolean?
                                            7 -> type.pedVehicle = c.liveData.value as Boolean?
                                            8 -> type.intrusion = c.liveData.value as Boolean?
                                            9 -> type.regionEntrance = c.liveData.value as Boolean?
                                            10 -> type.regionExiting = c.liveData.value as Boolean?
                                            11 -> type.lineCrossing = c.liveData.value as Boolean?
                                            12 -> type.lowBattery = c.liveData.value as Boolean?
                                            15 -> type.unpair = c.liveData.value as Boolean?
                                        }
                                        // The list comes from every flag, not just the toggled
                                        // one, and always in this fixed order; null flags count as
                                        // off. For example, pedestrian and lowBattery set to true
                                        // give [Pedestrian, Low_Battery].
                                        val content = mutableListOf<String>()
                                        if (type.pedestrian == true) {
                                            content.add("Pedestrian")
                                        }
                                        if (type.motorVehicle == true) {
                                            content.add("Motor_Vehicle")
                                        }
                                        if (type.nonMotorizedVehicle == true) {
                                            content.add("Non_Motorized_Vehicle")
                                        }
                                        if (type.motion == true) {
                                            content.add("Motion")
                                        }
                                        if (type.pedVehicle == true) {
                                            content.add("Pedestrian_Vehicle")
                                        }
                                        if (type.intrusion == true) {
                                            content.add("Intrusion")
                                        }
                                        if (type.regionEntrance == true) {
                                            content.add("Region_Entrance")
                                        }
                                        if (type.regionExiting == true) {
                                            content.add("Region_Exiting")
                                        }
                                        if (type.lineCrossing == true) {
                                            content.add("Line_Crossing")
                                        }
                                        if (type.lowBattery == true) {
                                            content.add("Low_Battery")
                                        }
                                        if (type.unpair == true) {
                                            content.add("Unpair")
                                        }
                                        // The stored list is replaced as a whole before the
                                        // repository is notified.
                                        that.setNotificationType(content)
                                        viewModel.repository.notifyChanged()
                                    } ?: Log.e(viewModel.tag, "get data null")
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val fragment = fragment as LineCrossingFragment
                if (view.id == R.id.iv_check || view.id == R.id.tv_check) {
                    adapter.data[position].let {
                        it as CheckItem
                        val isCheck = it.liveData.value as Boolean
                        // Counts the checked entries other than the tapped one, so zero means the
                        // tapped entry is the only one that could be checked.
                        var count = 0
                        adapter.data.forEach { item ->
                            item as CheckItem
                            if (it != item && item.liveData.value == true) {
                                count++
                            }
                        }
                        // The last checked detection type cannot be unchecked
                        if (count == 0) {
                            // For example, with only Pedestrian checked, tapping it returns here;
                            // tapping an unchecked entry goes on, because isCheck is false.
                            if (isCheck) return
                        }
                        adapter.data.forEach { c ->
                            c as CheckItem
                            if (it == c) {
                                c.liveData.value = !isCheck
                                val viewModel = fragment.viewModel
                                Log.d("ElbeRoViewModel", "subItem.id: ${c.id}")
                                val data = viewModel.repository.data
                                // Repository data must be non-null to go on, but the result is
                                // written to repository.channel, not to data. A null channel skips
                                // that write, yet notifyChanged still runs.
                                data?.let { that ->
                                    viewModel.detectionTypes?.let { type ->
                                        when (c.id) {
                                            4 -> type.pedestrian =
                                                c.liveData.value as Boolean?
                                            5 -> type.motorVehicle =
                                                c.liveData.value as Boolean?
                                            6 -> type.nonMotorizedVehicle =
                                                c.liveData.value as Boolean?
                                        }
                                        // Only three detection types map here, in fixed order; for
                                        // example, motor and non-motorized checked give
                                        // [Motor_Vehicle, Non_Motorized_Vehicle].
                                        val content = mutableListOf<String>()
                                        if (type.pedestrian == true) {
                                            content.add("Pedestrian")
                                        }
                                        if (type.motorVehicle == true) {
                                            content.add("Motor_Vehicle")
                                        }
                                        if (type.nonMotorizedVehicle == true) {
                                            content.add("Non_Motorized_Vehicle")
                                        }
                                        viewModel.repository.channel?.detectionType = content
                                        viewModel.repository.notifyChanged()
                                    } ?: Log.e("ElbeRoViewModel", "get data null")
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val scheduleFragment = fragment as TimeScheduleHomeFragment
                when (view.id) {
                    R.id.iv_schedule_delete -> {
                        // In channel mode the entry is removed from the view model's current
                        // channel list and the adapter is only told of the removal. Otherwise
                        // adapter.removeAt removes it from the adapter's own data.
                        if (scheduleFragment.viewModel.isChannelMode()) {
                            scheduleFragment.viewModel.channelScheduleList().removeAt(position)
                            adapter.notifyItemRemoved(position)
                        } else {
                            adapter.removeAt(position)
                        }
                        // This check runs after either path; once no rows remain, the fragment's
                        // empty view is shown.
                        if (adapter.data.size == 0) {
                            adapter.setEmptyView(scheduleFragment.emptyView)
                        }
                        // Refreshes the fragment's schedule display after every delete, whether or
                        // not rows remain.
                        scheduleFragment.updateScheduleView()
                    }
                    R.id.schedule_switch -> {
                        adapter.data[position].let {
                            it as ScheduleResponse
                            // The row object is flipped first, and its new state is then copied to
                            // the view model entry at the same position, so both sources agree.
                            it.setEnable(!it.enable)
                            val viewModel = scheduleFragment.viewModel
                            val isEnable = it.enable
                            if (viewModel.isChannelMode()) {
                                // The channel's schedule list is found through the index of
                                // currentKey in channelKeys. If currentKey is absent, indexOf
                                // gives -1 and the list access throws.
                                viewModel.channelSchedules[viewModel.channelKeys.indexOf(viewModel.currentKey)].schedules[position].setEnable(
                                    isEnable
                                )
                            } else {
                                viewModel.schedules[position].setEnable(isEnable)
                            }
                        }
                    }
                    R.id.time_schedule_item_cl -> {
                        // editIndex is stored before the SHOW_EDIT_FRAG event is posted, so it
                        // already holds this row's position when the event goes out.
                        scheduleFragment.viewModel.editIndex = position
                        EventBus.get("SHOW_EDIT_FRAG")
                            .post(true)
                    }
                }
            }
            else -> {
                val fragment = fragment as AuthenticationFragment
                // The cast throws if the adapter's data at this position is not a TerminalEntry.
                val info = adapter.data[position] as TerminalEntry
                // The message text depends only on the entry's trusted flag.
                val content = if (info.checked) UserR.string.authentication_dialog_trusted_msg
                else UserR.string.authentication_dialog_untrusted_msg
                // The builder is created first, then given its message and buttons, and shown
                // last; the cancel button gets no listener here.
                val dialog = AlertDialogBuilder(fragment.requireContext())
                dialog.create()
                dialog.setMessage(content)
                dialog.setNegativeButton(UserR.string.dialog_cancel_text)
                // The positive button gets the entry and fragment so the confirm step can act on
                // this entry.
                dialog.setPositiveButton(UserR.string.dialog_confirm_text, MultiClickListener(6, info, fragment))
                dialog.show()
            }
        }
    }
}
