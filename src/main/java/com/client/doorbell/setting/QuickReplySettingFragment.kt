package com.client.doorbell.setting

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.client.doorbell.DoorbellViewModel
import com.client.doorbell.R
import com.client.doorbell.adapter.ReplySettingAdapter
import com.client.doorbell.databinding.QuickReplySettingFragBinding
import com.client.doorbell.factory.ViewModelFactory
import com.module.base.BaseFragment
import com.module.basicfunction.customrecord.widget.RecordViewModel
import com.module.basicfunction.databinding.RecordViewBinding
import com.permissionx.guolindev.PermissionX

class QuickReplySettingFragment : BaseFragment() {

    private lateinit var binding: QuickReplySettingFragBinding

    private val doorbellViewModel by activityViewModels<DoorbellViewModel>()

    private val quickReplyViewModel by viewModels<QuickReplySettingViewModel> {
        createViewModelFactory()
    }

    val recordViewModel by viewModels<RecordViewModel> {
        createViewModelFactory()
    }

    // Never assigned in this screen, so start/stop fail until it is set up
    private lateinit var audioCapture: AudioCapture

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QuickReplySettingFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarLayout.ivStart.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.appBarLayout.tvTitle.setText(R.string.doorbell_quick_reply_settings)

        // Reading the delegate here creates the view model, which runs createViewModelFactory
        // while the fragment is attached.
        val quickReplyViewModel = quickReplyViewModel
        binding.setViewModel(quickReplyViewModel)

        binding.lifecycleOwner = viewLifecycleOwner

        binding.settingRecyclerView.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Throws if the drawable resource cannot be loaded.
        divider.setDrawable(requireContext().getDrawable(R.drawable.item_divider)!!)
        binding.settingRecyclerView.addItemDecoration(divider)
        // The adapter takes the list held at this moment; the same view model handles item delete,
        // edit and click.
        val adapter = ReplySettingAdapter(
            R.layout.item_reply_setting,
            list = quickReplyViewModel.replies.value,
            replySettingListener = quickReplyViewModel
        )
        binding.settingRecyclerView.adapter = adapter

        val recordViewModel = recordViewModel
        val recordView = binding.recordView
        val recordViewBinding: RecordViewBinding = recordView.binding
        recordViewBinding.setRecordViewModel(recordViewModel)
        recordViewBinding.lifecycleOwner = this
        recordViewBinding.executePendingBindings()

        binding.recordView.closeIv.visibility = View.GONE
        binding.executePendingBindings()
    }

    /**
     * Passed to both view models through the factory. Its methods touch binding and
     * requireContext, so they only work while the view exists and the fragment is attached.
     */
    private val recordCallback = object : RecordViewModel.RecordCallback {
        override fun pause() {
            TODO("Not yet implemented")
        }

        override fun onClose() {
            binding.recordView.visibility = View.GONE
        }


        override fun start() {
            audioCapture.start()
        }

        override fun stop() {
            audioCapture.stop()
        }

        override fun isRecording(): Boolean {
            val result =
                PermissionX.isGranted(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                )
            // When the permission is missing, a request is started but this call still returns
            // false; the empty callback ignores the outcome.
            if (!result) {
                PermissionX.init(this@QuickReplySettingFragment).permissions(Manifest.permission.RECORD_AUDIO)
                    .request { _, _, _ ->
                    }
            }
            return result
        }

    }

    /**
     * Called lazily by the viewModels delegates on first access, so the activity-scoped repository
     * and context must already be available.
     */
    private fun createViewModelFactory(): ViewModelFactory {
        val doorbellRepository = doorbellViewModel.callState
        return ViewModelFactory(
            requireContext(),
            doorbellRepository,
            this,
            recordCallback
        )
    }

    companion object {
    }

    override fun onPause() {
        super.onPause()
        // The guard avoids UninitializedPropertyAccessException when audioCapture was never
        // assigned.
        if (::audioCapture.isInitialized) audioCapture.stop()
    }
}
