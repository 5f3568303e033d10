/*
 * Shows the schedule list held by an activity-scoped view model, optionally split into tabs by
 * schedule type. onCreateView inflates the binding that every other method reads. onViewCreated
 * then wires the toolbar, builds the tabs, fills the adapter with either the selected type's
 * schedules or all schedules, and sets the add button's state. Leaving the screen, from the
 * toolbar start area or the system back press, goes through finishWithResult on the view model.
 * Adding is disabled once the shown count reaches maxCount, and updateScheduleView reruns that
 * check.
 */
package com.module.fenvatec.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.databinding.FragmentTimeScheduleHomeBinding
import com.module.fenvatec.databinding.ScheduleEmptyViewBinding
import com.module.fenvatec.databinding.TabItemBinding
import app.fenvatec.callbacks.DeterrenceLabels
import fenvatec.schedule.ui.ScheduleTabListener

class TimeScheduleHomeFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreateView, so any method that touches it before then throws.
     */
    lateinit var binding: FragmentTimeScheduleHomeBinding
    /**
     * Scoped to the host activity, so it outlives this fragment's view and is shared with anything
     * else in that activity that asks for the same type.
     */
    val viewModel: TimeScheduleActViewModel by activityViewModels()
    /**
     * Created in onViewCreated from whichever list is on show, selected-type schedules or all
     * schedules.
     */
    lateinit var mAdapter: TimeScheduleAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimeScheduleHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timeScheduleHomeToolbar.apply {
            titleText.text = viewModel.title
            startLayout.setOnClickListener {
                activity?.let { viewModel.finishWithResult(it) }
            }
            endIcon.apply {
                setImageResource(R.drawable.remote_ic_schedule_add)
                visibility = View.VISIBLE
            }
            endLayout.setOnClickListener(app.wifisetting.FragmentClickListener(7, this@TimeScheduleHomeFragment))
        }
        // Tabs are built only when both names and types exist; otherwise the tab bar keeps its
        // layout visibility and the list shows all of scheduleData.
        if (viewModel.typeNames.isNotEmpty() && viewModel.scheduleTypes.isNotEmpty()) {
            binding.timeScheduleTab.visibility = View.VISIBLE
            val tabItems = DeterrenceLabels.buildLabels(viewModel.typeNames)
            if (tabItems.isNotEmpty()) {
                tabItems.forEach { type ->
                    binding.timeScheduleTab.addTab(binding.timeScheduleTab.newTab().apply {
                        customView = TabItemBinding.inflate(
                            LayoutInflater.from(requireContext()),
                            null,
                            false
                        ).run {
                            lifecycleOwner = viewLifecycleOwner
                            item = type
                            root
                        }
                    })
                }
            }
            if (viewModel.hasScheduleTypes()) {
                // A tab's selected flag is true only when its position equals the position of
                // selectedTypeName in typeNames. For example, with typeNames [A, B, C] and B
                // selected, only index 1 is marked. If the name is absent, indexOf gives -1 and no
                // tab is marked.
                tabItems.forEachIndexed { index, type ->
                    type.selected.value = index == viewModel.typeNames.indexOf(viewModel.selectedTypeName)
                }
            }
            binding.timeScheduleTab.addOnTabSelectedListener(ScheduleTabListener(tabItems, this))
        }
        // The list source follows the same hasScheduleTypes test that updateAddButton uses, so the
        // count it checks matches what the list shows.
        val scheduleData = if (viewModel.hasScheduleTypes()) {
            viewModel.getSelectedSchedules()
        } else {
            viewModel.scheduleData
        }

        mAdapter = TimeScheduleAdapter(R.layout.time_schedule_item, scheduleData as MutableList<ScheduleResponse>)
        // The empty view is set only when the list starts empty, before any item is shown.
        if (scheduleData.isEmpty()) {
            mAdapter.setEmptyView(createEmptyView())
        }
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        AppCompatResources.getDrawable(requireContext(), R.drawable.item_divider)
            ?.let { drawable -> itemDecoration.setDrawable(drawable) }
        binding.scheduleRv.layoutManager = LinearLayoutManager(requireContext())
        binding.scheduleRv.addItemDecoration(itemDecoration)
        binding.scheduleRv.adapter = mAdapter

        // Runs after the adapter is attached, so the add icon reflects the initial count.
        updateAddButton()

        mAdapter.apply {
            addChildClickViewIds(
                R.id.schedule_switch,
                R.id.iv_schedule_delete,
                R.id.time_schedule_item_cl
            )
            setOnItemChildClickListener(app.messagenotification.callbacks.ItemChildClickListener(this@TimeScheduleHomeFragment, 2))
        }
        // System back takes the same exit as the toolbar start area.
        registerOnBackPressed {
            activity?.let { viewModel.finishWithResult(it) }
        }
    }

    fun createEmptyView(): ConstraintLayout {
        val emptyBinding =
            ScheduleEmptyViewBinding.inflate(layoutInflater, null, false).apply {
                btnAddSchedule.setOnClickListener { }
            }
        return emptyBinding.root
    }

    /**
     * For example, with maxCount 5, a shown count of 5 or more disables adding and a count of 4
     * enables it.
     */
    fun updateAddButton() {
        val size = if (viewModel.hasScheduleTypes()) viewModel.getSelectedSchedules().size else viewModel.scheduleData.size
        if (size >= viewModel.maxCount) {
            setAddEnabled(false)
        } else {
            setAddEnabled(true)
        }
    }

    /**
     * The icon and the enabled state change together, so a disabled icon also ignores taps.
     */
    fun setAddEnabled(enable: Boolean) {
        binding.timeScheduleHomeToolbar.apply {
            if (enable) {
                endIcon.setImageResource(R.drawable.remote_ic_schedule_add)
            } else {
                endIcon.setImageResource(R.drawable.remote_ic_schedule_add_disable)
            }
            endIcon.isEnabled = enable
            endIcon.contentDescription = "Add"
        }
    }

    /** The empty view of the schedule list, as the list's click handler names it. */
    val emptyView: View get() = createEmptyView()

    fun updateScheduleView() = updateAddButton()
}
