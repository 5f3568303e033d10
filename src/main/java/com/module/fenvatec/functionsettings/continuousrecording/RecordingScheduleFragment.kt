/*
 * Shows the continuous recording schedule screen: the layout is inflated and bound, and the
 * schedule view is filled with day values from the repository's recording data. Edits go to a
 * ScheduleChangeListener built on this fragment, and the app bar and back presses are wired. The
 * schedule view model is created lazily from the activity-scoped view model's repository.
 */
package com.module.fenvatec.functionsettings.continuousrecording

import recording.ScheduleChangeListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.databinding.FragmentRecordingScheduleBinding
import sellevia.EventBus

/**
 * 该类对应R.layout.fragment_recording_schedule布局文件
 * 处理录屏日程安排
 */
class RecordingScheduleFragment : BaseFragment() {

    private val activityViewModel: RecordingActViewModel by activityViewModels()
    val scheduleViewModel: RecordingScheduleViewModel by viewModels {
        RecordViewModelFactory(activityViewModel.repository, this)
    }
    // 使用ViewBinding
    private lateinit var  binding : FragmentRecordingScheduleBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is assigned here so that the lateinit field is set before onViewCreated reads
        // it.
        return inflater.inflate(R.layout.fragment_recording_schedule, container, false).also {
            binding = FragmentRecordingScheduleBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置顶部导航
        binding.appBar.startLayout.setOnClickListener {
            // Finishes the whole host activity rather than popping only this fragment.
            requireActivity().finish()
        }
        binding.appBar.titleText.setText(R.string.remote_setting_continuous_recording_schedule)

        // 设置录屏日程安排
        scheduleViewModel.repository.recordingData?.let {
            // Keeps each entry's dayValue in list order and drops weekday, so entries (1, a) and
            // (2, b) give [a, b]; if the recording data or its schedule is null, setData24 is not
            // called.
            it.recordingSchedule?.map { s-> s.weekday to s.dayValue }?.unzip()?.second
        }?.let {
            binding.scheduleView.setData24(it)
        }

        // 设置录屏日程安排数据改变监听器
        binding.scheduleView.setOnDataChangedListener(ScheduleChangeListener(this))
        scheduleViewModel.saveResult.observe(
            viewLifecycleOwner, EventObserver<Boolean> { }
        )
        registerOnBackPressed {
            // A system back press posts true on the SKIP_RECORDING_HOME_PAGE channel.
            EventBus.get(Boolean::class.java, "SKIP_RECORDING_HOME_PAGE").post(true)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
