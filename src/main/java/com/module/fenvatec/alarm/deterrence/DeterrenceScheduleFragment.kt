/*
 * Shows one day-tabbed deterrence schedule for editing. The fragment asks the schedule view model
 * to build tab items from the repository, adds one custom tab per item and passes the selected
 * tab's value rows to the schedule view. The schedule view model is scoped to this fragment, but
 * its factory reads deterrenceState from the activity-scoped view model. Tab changes, data edits
 * and the load, save and finish events go to separate listener and callback objects that each
 * receive this fragment.
 */
package com.module.fenvatec.alarm.deterrence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import sellevia.EventBus
import app.fenvatec.callbacks.DeterrenceScheduleDataListener
import app.fenvatec.callbacks.ErrorEventCallback
import app.fenvatec.callbacks.LoadEventCallback
import app.fenvatec.callbacks.SaveEventCallback
import app.fenvatec.callbacks.ScheduleTabItem
import app.fenvatec.callbacks.ScheduleTabListener
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.databinding.FragmentDeterrenceScheduleBinding
import com.module.fenvatec.databinding.TabItemBinding

class DeterrenceScheduleFragment : BaseFragment() {

    lateinit var binding: FragmentDeterrenceScheduleBinding

    private val deterrenceViewModel : DeterrenceActViewModel by activityViewModels()
    /**
     * The view model is created lazily on first access, and the factory calls requireContext at
     * that point. That first access therefore has to happen while the fragment is attached, as it
     * does here in onViewCreated.
     */
    val scheduleViewModel: DeterrenceScheduleViewModel by viewModels { DeterrenceViewModelFactory(requireContext(), deterrenceViewModel.deterrenceState, this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentDeterrenceScheduleBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.startLayout.setOnClickListener { findNavController().popBackStack() }
        binding.appBar.titleText.setText(R.string.remote_setting_deterrence_schedule)
        // This has to run before the tab loop below, because dayItems stays empty until loadData
        // fills it, and with an empty list no tabs are added.
        loadAlarmDevice()
        binding.tabLayout.run {
            // takeIf skips tab building when there are no items. The index from forEachIndexed is
            // ignored, so tabs follow list order.
            scheduleViewModel.dayItems.takeIf(List<ScheduleTabItem>::isNotEmpty)
                ?.forEachIndexed { _, item ->
                    newTab().apply {
                        customView = TabItemBinding.inflate(
                            LayoutInflater.from(requireContext())
                        ).apply {
                            lifecycleOwner = viewLifecycleOwner
                            this.item = item
                        }.root
                    }.let(::addTab)
                }
            addOnTabSelectedListener(ScheduleTabListener(scheduleViewModel.dayItems,this@DeterrenceScheduleFragment))
        }
        // With no tab at selectedIndex, or no schedule of that tab's type, getScheduleValues
        // returns an empty list instead of null. In that case setData24 still runs, with an empty
        // list.
        scheduleViewModel.getScheduleValues()?.run {
            binding.scheduleView.setData24(this)
        }
        binding.scheduleView.setOnDataChangedListener(DeterrenceScheduleDataListener(this@DeterrenceScheduleFragment))



        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment itself lives on.
        scheduleViewModel.loadEvent.observe(viewLifecycleOwner, EventObserver ( LoadEventCallback (this) ) )
        scheduleViewModel.saveEvent.observe(viewLifecycleOwner, EventObserver ( ErrorEventCallback (this) ) )
        scheduleViewModel.finishEvent.observe(viewLifecycleOwner, EventObserver ( SaveEventCallback (this) ) )
        // On back press, true is posted to the Boolean EventBus channel under the
        // SKIP_DETERRENCE_HOME_PAGE key.
        registerOnBackPressed {
            EventBus.get(Boolean::class.java, "SKIP_DETERRENCE_HOME_PAGE")
                .post(true)
        }
    }

    private fun loadAlarmDevice() {
        scheduleViewModel.loadData()
    }

}
