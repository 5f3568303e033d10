/*
 * Lets the user manage the doorbell's quick replies. It shows a list of replies that can be
 * renamed or deleted through dialogs, plus a hold-to-record control that adds a new recorded
 * reply. The fragment observes the settings view model's reply list and its edit and delete
 * events, opens a name dialog or a delete confirmation, and hands the answer back to that view
 * model. A recording runs from start() to stop() of recordCallback: start creates a new file and
 * AudioCapture, and stop ends the capture and asks for a name before addReply. Both
 * fragment-scoped view models come from one factory, which is built on the activity's
 * DoorbellViewModel and receives recordCallback.
 */
package com.client.doorbell.setting

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.EditDialog
import app.dialogs.TextInputListener
import com.blankj.utilcode.util.ToastUtils
import com.client.doorbell.DoorbellViewModel
import com.client.doorbell.R
import com.client.doorbell.adapter.ReplySettingAdapter
import com.client.doorbell.databinding.QuickReplySettingFragBinding
import com.client.doorbell.factory.ViewModelFactory
import com.module.base.BaseFragment
import com.module.base.EventObserver
import com.module.basicfunction.customrecord.widget.RecordViewModel
import com.module.basicfunction.databinding.RecordViewBinding
import com.permissionx.guolindev.PermissionX
import dialog.AlertDialogBuilder
import java.io.File

class QuickReplySettingFragment : BaseFragment() {

    private lateinit var binding: QuickReplySettingFragBinding

    private val doorbellViewModel by activityViewModels<DoorbellViewModel>()

    /**
     * Scoped to this fragment, unlike doorbellViewModel, which is shared with the activity; it is
     * built lazily by createViewModelFactory on first access.
     */
    private val quickReplyViewModel by viewModels<QuickReplySettingViewModel> {
        createViewModelFactory()
    }

    val recordViewModel by viewModels<RecordViewModel> {
        createViewModelFactory()
    }

    // Made as each recording starts: it records into that recording's recordFile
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

        // Read into a local once, so the adapter, the observers and the dialog lambdas below all
        // use the same instance through one delegate lookup.
        val quickReplyViewModel = quickReplyViewModel
        binding.setViewModel(quickReplyViewModel)

        binding.lifecycleOwner = viewLifecycleOwner

        binding.settingRecyclerView.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(requireContext().getDrawable(R.drawable.item_divider)!!)
        binding.settingRecyclerView.addItemDecoration(divider)
        // The adapter starts from the list held now; the observer below swaps in each later list,
        // including the one saveReplies posts after the doorbell accepts a change.
        val adapter = ReplySettingAdapter(
            R.layout.item_reply_setting,
            list = quickReplyViewModel.replies.value,
            replySettingListener = quickReplyViewModel
        )
        binding.settingRecyclerView.adapter = adapter
        quickReplyViewModel.replies.observe(viewLifecycleOwner) { adapter.setList(it) }
        quickReplyViewModel.editEvent.observe(viewLifecycleOwner, EventObserver { item ->
            showNameDialog(item.content) { quickReplyViewModel.renameReply(item, it) }
        })
        // A delete is only sent after the user confirms; the cancel handler does nothing.
        quickReplyViewModel.deleteEvent.observe(viewLifecycleOwner, EventObserver { item ->
            AlertDialogBuilder(requireContext()).apply {
                setMessage(R.string.remote_setting_delete_tip)
                setNegativeButton(R.string.dialog_cancel_text) {}
                setPositiveButton(R.string.remote_setting_delete) { quickReplyViewModel.deleteReply(item) }
                create()
                show()
            }
        })

        val recordViewModel = recordViewModel
        val recordView = binding.recordView
        val recordViewBinding: RecordViewBinding = recordView.binding
        recordViewBinding.setRecordViewModel(recordViewModel)
        recordViewBinding.lifecycleOwner = viewLifecycleOwner
        // Applies the record view model binding now rather than on the next frame.
        recordViewBinding.executePendingBindings()

        binding.recordView.closeIv.visibility = View.GONE
        // The record view's hold icon records while held, once the microphone is allowed.
        binding.recordView.holdIv.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && recordCallback.canRecord()) recordViewModel.startRecording()
            else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) recordViewModel.stopRecording()
            // Returning true consumes the touch, so the later ACTION_UP or ACTION_CANCEL still
            // reaches this listener and stops the recording.
            true
        }
        binding.executePendingBindings()
    }

    /**
     * Handed to createViewModelFactory; the view model delegates are lazy and first read in
     * onViewCreated, so this is already set when the factory is built.
     */
    private val recordCallback = object : RecordViewModel.RecordCallback {
        override fun pause() {
            TODO("Not yet implemented")
        }

        override fun onClose() {
            // Hides the whole record view, not only the hold icon.
            binding.recordView.visibility = View.GONE
        }


        override fun start() {
            // Each recording has a file of its own, which its reply names (ring_name).
            recordFile = File(requireContext().filesDir, "quick_reply_${System.currentTimeMillis()}.m4a")
            audioCapture = AudioCapture(recordFile.path)
            audioCapture.start()
        }

        override fun stop() {
            audioCapture.stop()
            // Only the file name, not its full path, is stored as the reply's ring name. If the
            // name dialog is given empty text, the file stays on disk but no reply is added.
            showNameDialog(null) { quickReplyViewModel.addReply(it, recordFile.name) }
        }

        override fun isRecording(): Boolean {
            // True only when RECORD_AUDIO is already granted. When it is not, a permission request
            // is started and its result is ignored, so this call still returns false and the user
            // must press again after granting.
            val result =
                PermissionX.isGranted(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                )
            if (!result) {
                PermissionX.init(this@QuickReplySettingFragment).permissions(Manifest.permission.RECORD_AUDIO)
                    .request { _, _, _ ->
                    }
            }
            return result
        }

    }

    private fun createViewModelFactory(): ViewModelFactory {
        // The activity view model's callState is what the factory receives as its repository
        // argument.
        val doorbellRepository = doorbellViewModel.callState
        return ViewModelFactory(
            requireContext(),
            doorbellRepository,
            this,
            recordCallback
        )
    }

    /**
     * Set by start(); reading it in stop() before any start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recordFile: File

    /** Asks for a reply's text (prefilled with [text]); an empty one is refused with a toast. */
    private fun showNameDialog(text: String?, onSave: (String) -> Unit) {
        EditDialog(requireContext()).apply {
            setupViews()
            setTitle(R.string.custom_record_record_name)
            setInputHint(R.string.custom_record_enter_name)
            // Null for a new recording, which leaves the field empty; the current text when
            // renaming.
            binding.editContent.setText(text)
            setPositiveButton(R.string.dialog_cancel_text, R.color.theme_color) {}
            // Only this listener checks and passes on the input; the other button's handler does
            // nothing.
            setNegativeButton(R.string.remote_setting_save, R.color.theme_color, object : TextInputListener {
                override fun onConfirm(content: String) {
                    if (content.isEmpty()) ToastUtils.showShort(R.string.lullaby_name_not_null) else onSave(content)
                }
            })
            show()
        }
    }

    companion object {
    }

    override fun onPause() {
        super.onPause()
        // The check skips stopping when no recording has started yet, since reading the lateinit
        // property before start() would throw.
        if (::audioCapture.isInitialized) audioCapture.stop()
    }
}
