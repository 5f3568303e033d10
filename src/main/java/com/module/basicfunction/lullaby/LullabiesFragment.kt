/*
 * Shows a device channel's lullaby list next to a record panel, and uploads new recordings as
 * lullabies. onViewCreated fills the route arguments, pushes them into LullabiesViewModel before
 * the list loads, then wires the adapter, data bindings and LiveData/EventBus observers.
 * recordListener drives the record panel. Its isRecording asks for microphone permission and
 * builds the recorder through setupRecorder, while start and stop run the AudioRecord capture
 * thread and post "liveRecord". When a recording is named, its file is encoded, cut into
 * 51200-byte packets and passed with the updated channel data to updateLullaby. onPause tears the
 * recorder down, so the next recording builds a new one.
 */
package com.module.basicfunction.lullaby

import android.Manifest
import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.interop.MultiCallbackAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import audio.AudioPlayer
import audio.AudioRecorder
import channel.ChannelUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseFragment
import com.module.base.EventObserver
import com.module.basicfunction.R
import com.module.basicfunction.customrecord.widget.RecordView
import com.module.basicfunction.customrecord.widget.RecordViewModel
import com.module.basicfunction.databinding.FragmentLullabiesBinding
import com.module.core.bean.DeviceStatusInfo
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import encoding.StreamEncoder
import app.event.ValueHolder
import sellevia.EventBus
import app.click2.LullabyListUpdater
import app.click2.LoadingVisibilityObserver
import app.click2.ErrorMessageToaster
import app.click2.LullabyRefreshAction
import app.click2.QueryFailedToaster
import lullabyobservers.CompleteEventHandler
import lullabyobservers.CompletionEventHandler
import app.click2.DeviceStatusObserver
import lullabyobservers.ToastEventHandler
import app.lullaby2.AddTotalErrorHandler
import app.lullaby2.AddTotalResultHandler
import app.lullaby2.LullabyRepository
import com.permissionx.guolindev.PermissionX
import recorderevents.RecorderCallback
import app.widget.RecordDialog
import app.widget.RecorderBuilder
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.snapshot.ui.SnapshotTouchListener
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

/**
 * Route arguments did, channelNo and sharedFromOther are filled in by ARouter.inject in
 * onViewCreated; until then they keep the defaults below.
 */
@Route(path = "/lullaby/lullaby")
class LullabiesFragment : BaseFragment() {
    @JvmField
    @Autowired(name = "channelNo")
    var channelNo = 0
    @JvmField
    @Autowired(name = "did")
    var did = ""
    @JvmField
    @Autowired(name = "sharedFromOther")
    var sharedFromOther = false
    lateinit var mAdapter: LullabiesAdapter
    /**
     * viewModels is lazy, so the factory first runs after construction. By then recordListener,
     * declared further down, is already set. viewModel and lullabiesViewModel below are aliases
     * for this same instance.
     */
    val lullabyViewModel: LullabiesViewModel by viewModels { createViewModelFactory() }
    val viewModel get() = lullabyViewModel
    val lullabiesViewModel: LullabiesViewModel
        get() = lullabyViewModel
    lateinit var binding: FragmentLullabiesBinding
    /**
     * This is a separate view model instance that gets the same factory arguments as the list
     * model.
     */
    val recordViewModel: RecordViewModel by viewModels { createViewModelFactory() }
    /**
     * This limit is applied as an InputFilter.LengthFilter on the recording-name input in
     * setupRecorder.
     */
    val maxNameLength = 32

    private fun createViewModelFactory(): ViewModelFactory {
        return ViewModelFactory(
            requireContext(),
            LullabyRepository(requireContext()), this, recordListener
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built by hand. Each required child view is looked up, and a
        // NullPointerException naming the missing resource ID is thrown if either one is absent
        // from the layout.
        val rootView = inflater.inflate(R.layout.fragment_lullabies, container, false)
        val lullabiesView = ViewBindings.findChildViewById<LullabiesView>(rootView, R.id.lullaby_view)
        if (lullabiesView != null) {
            val recordView = ViewBindings.findChildViewById<RecordView>(rootView, R.id.record_view)
            if (recordView != null) {
                binding = FragmentLullabiesBinding(rootView as ConstraintLayout, lullabiesView, recordView)
                return rootView
            } else {
                val resourceName = rootView.resources.getResourceName(R.id.record_view)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        } else {
            val resourceName = rootView.resources.getResourceName(R.id.lullaby_view)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping through the callback also posts "liveRecord" false. Then the recorder is
        // released and cleared, so isRecording calls setupRecorder again on the next attempt.
        with(recordViewModel) {
            callback.stop()
            reset()
        }
        recorder?.release()
        recorder = null
    }


    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // inject the @Autowired route arguments
        ARouter.getInstance()
        // inject has to run before the block below. Until then did, channelNo and sharedFromOther
        // still hold their field defaults.
        ARouter.getInstance().inject(this)
        with(lullabiesViewModel) {
            // Device id, channel key and the hide-add-item flag are set before loadLullabyRange,
            // so the load runs with this fragment's route values.
            deviceId = this@LullabiesFragment.did
            channel = channelNo
            val key = ChannelUtils.toChannelKey(channelNo)
            repository.channelKey = key
            repository.hideAddItem = sharedFromOther
            loadLullabyRange()
            toastEvent.value = ValueHolder(false)
        }

        mAdapter = LullabiesAdapter(R.layout.item_lullaby, lullabiesViewModel, viewLifecycleOwner)

        val lullabyViewBinding = binding.lullabiesView.binding
        lullabyViewBinding.setViewModel(lullabiesViewModel)
        lullabyViewBinding.lifecycleOwner = viewLifecycleOwner
        lullabyViewBinding.executePendingBindings()

        val lullabiesView = binding.lullabiesView
        val recyclerView = lullabiesView.binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(lullabiesView.context)
        val decoration = DividerItemDecoration(lullabiesView.context, DividerItemDecoration.VERTICAL)
        // getDrawable!! throws if the divider drawable cannot be resolved.
        decoration.setDrawable(lullabiesView.context.getDrawable(R.drawable.item_divider)!!)
        recyclerView.addItemDecoration(decoration)

        // The adapter is built with the view lifecycle owner, so it follows the view rather than
        // the fragment instance.
        binding.lullabiesView.setAdapter(mAdapter)
        binding.lullabiesView.closeIv?.setOnClickListener { recordListener.onClose() }

        val recordViewBinding = binding.recordView.binding
        recordViewBinding.setViewModel(recordViewModel)
        recordViewBinding.lifecycleOwner = viewLifecycleOwner
        recordViewBinding.executePendingBindings()
        binding.recordView.holdIv.setOnTouchListener(SnapshotTouchListener(1, this))

        // Each observer below is tied to viewLifecycleOwner. Because of that, observers registered
        // in an earlier view lifecycle are dropped when the view is destroyed, and they do not
        // pile up.
        lullabiesViewModel.itemsAlias.observe(viewLifecycleOwner) { LullabyListUpdater(this)(it) }
        lullabiesViewModel.toastEventAlias.observe(viewLifecycleOwner, EventObserver(ToastEventHandler(this)))
        lullabiesViewModel.completeEventAlias.observe(viewLifecycleOwner, EventObserver(CompleteEventHandler(this)))

        lullabiesViewModel.completionEventAlias.observe(viewLifecycleOwner, EventObserver(CompletionEventHandler(this)))
        lullabiesViewModel.refreshEventAlias.observe(viewLifecycleOwner, EventObserver { LullabyRefreshAction(this)(it) })

        lullabiesViewModel.loadingAlias.observe(viewLifecycleOwner) { LoadingVisibilityObserver(this)(it) }
        lullabiesViewModel.errorEventAlias.observe(viewLifecycleOwner, EventObserver { ErrorMessageToaster(this)(it) })

        lullabiesViewModel.messageEventAlias.observe(viewLifecycleOwner, EventObserver { QueryFailedToaster(it) })

        // Device status arrays posted on the "refresh_dev_status" bus key are passed to
        // DeviceStatusObserver for as long as the view lives.
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status")
            .observe(viewLifecycleOwner) { onChanged = DeviceStatusObserver(this@LullabiesFragment) }
    }


    /**
     * This is null until isRecording runs with permission granted. pause and onPause set it back
     * to null after releasing it.
     */
    var recorder: RecorderBuilder? = null

    @SuppressLint("MissingPermission")
    fun setupRecorder() {

        recorder = RecorderBuilder(requireActivity())
        recorder!!.inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxNameLength))
        val builder = recorder!!
        builder.callback = object : RecorderCallback {
            override fun onRecordComplete(dialog: RecordDialog?, filePath: String, recordName: String) {
                Log.e("LullabiesFragment", "onRequest：$filePath   name: $recordName")
                // If the name is empty, a toast is shown and the method returns early. The file is
                // not read and nothing is sent.
                if (recordName.isEmpty()) {
                    ToastUtils.showShort(R.string.lullaby_name_not_null)
                    return
                }

                val dialogHolder = LullabyDialogCallback(dialog, this@LullabiesFragment)
                val tempFile = File(filePath)
                Log.i("LullabiesFragment", "file length: " + tempFile.length())
                // Files larger than 5242880 bytes are not uploaded. The dialog holder is invoked
                // with true instead.
                if (tempFile.length() > 5242880L) {
                    dialogHolder.invoke(true)
                    Log.e("LullabiesFragment", "processFile record file is to large, failed!")
                } else {
                    val packetList = ArrayList<ByteArray>()
                    var inputStream: StreamEncoder.EncoderInputStream? = null
                    // read the whole file through the encoding stream
                    val encoded = try {
                        val file = File(filePath)
                        // The buffer is about 1.4 times the file length, with a floor of 40 bytes.
                        // For example, a 1000-byte file gives (1000 * 1.4 + 1.0).toInt() = 1401
                        // bytes.
                        val maxBufferSize = Math.max((file.length() * 1.4 + 1.0).toInt(), 40)
                        val tempBuffer = ByteArray(maxBufferSize)
                        inputStream = StreamEncoder.EncoderInputStream(BufferedInputStream(FileInputStream(file)))
                        var bytesReadTotal = 0
                        while (true) {
                            // Up to 4096 bytes are read per call, appended at the running offset.
                            // A negative return marks end of stream.
                            val bytesRead = inputStream.read(tempBuffer, bytesReadTotal, 4096)
                            if (bytesRead < 0) {
                                break
                            }
                            bytesReadTotal = bytesReadTotal + bytesRead
                        }
                        // Only the bytesReadTotal bytes that were filled are turned into the ASCII
                        // string.
                        String(tempBuffer, 0, bytesReadTotal, Charsets.US_ASCII)
                    } finally {
                        // Errors on close are swallowed, so a close failure cannot replace the
                        // result or an exception thrown while reading.
                        try {
                            inputStream?.close()
                        } catch (e: Exception) {
                            // ignored
                        }
                    }
                    val totalBuffer = encoded.toByteArray()
                    // split into packets of 51200 bytes
                    var packetCount = totalBuffer.size / 51200
                    if (packetCount > 0) {
                        val remainder = totalBuffer.size % 51200
                        if (remainder > 0) {
                            packetCount++
                        }
                        for (i in 0 until packetCount) {
                            if (i < packetCount - 1) {
                                val packet = ByteArray(51200)
                                System.arraycopy(totalBuffer, i * 51200, packet, 0, 51200)
                                packetList.add(packet)
                            } else {
                                // the last packet is a full one when the size divides evenly
                                val lastSize = if (remainder > 0) remainder else 51200
                                val packet = ByteArray(lastSize)
                                System.arraycopy(totalBuffer, i * 51200, packet, 0, lastSize)
                                packetList.add(packet)
                            }
                        }
                    } else {
                        // Buffers shorter than 51200 bytes, an empty one included, are sent as a
                        // single packet, and the count is forced to 1.
                        packetList.add(totalBuffer)
                        packetCount = 1
                    }

                    Log.e("LullabiesFragment", "process totalBuffer.size: ${totalBuffer.size}  count: $packetCount")

                    showLoading(false)
                    with(lullabiesViewModel) {
                        val delegate = repository
                        val did = deviceId
                        val refreshEvent = refreshEvent
                        val messageEvent = messageEvent
                        // The channel bean for the current channel key is marked "add" and given
                        // the recording name before the channel data is sent to the device.
                        val channelBean = delegate.getOrCreateChannelBean(delegate.channelKey)
                        channelBean.operationType = "add"
                        channelBean.name = recordName
                        val completable = CoreManager.instance!!.deviceManager.updateLullaby(did, delegate.channelData!!)
                        // The result handler gets the packet list and count, along with the
                        // repository, device id and both events. The error handler reports through
                        // messageEvent and the dialog holder.
                        val resultHandler = AddTotalResultHandler(delegate, dialogHolder, messageEvent, did, packetCount, packetList, refreshEvent)
                        val errorHandler = AddTotalErrorHandler(messageEvent, delegate, dialogHolder)
                        // Only onNext and onError do work here. Completion and subscription use
                        // the library's empty action and consumer.
                        val disposable = LambdaObserver<Any?>(
                            { resultHandler.invoke(it) },
                            { errorHandler.invoke(it) },
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                        )
                        completable.subscribe(disposable)
                        // The observer is kept in the repository's pendingDelete, so the
                        // repository holds the subscription.
                        delegate.pendingDelete = disposable
                    }
                }

            }

            override fun onRecordingChanged(isRecording: Boolean) {
                // The recording state is forwarded on the same "liveRecord" bus key that
                // recordListener uses.
                EventBus.get("liveRecord").post(isRecording)
            }

            override fun onRecordCancel() {
                recordViewModel.stopRecording()
            }

        }
        Log.d("RecorderBuilder", "create")
        // The recorder and player share the builder's file name, save path and sample settings, so
        // both point at the same recording file.
        builder.released = false
        builder.audioRecorder = AudioRecorder(
            builder.audioSource, builder.sampleRate, builder.channelConfig, builder.audioFormat,
            builder.savePath, builder.fileName, builder, builder.recordOption
        )
        builder.audioPlayer = AudioPlayer(
            builder.sampleRate, builder.channelConfig, builder.audioFormat, builder.outputChannelMask,
            builder.savePath, builder.fileName, builder
        )

        val player = builder.requirePlayer()
        // The track's buffer size comes from AudioRecord.getMinBufferSize with the player's own
        // rate, channel config and format.
        player.bufferSize = AudioRecord.getMinBufferSize(player.sampleRate, player.channelConfig, player.audioFormat)
        // A track is created only when the player has none, so calling this again does not replace
        // an existing one.
        if (player.audioTrack == null) {
            try {
                val attributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
                val format = AudioFormat.Builder().setChannelMask(player.channelMask).setEncoding(player.audioFormat)
                    .setSampleRate(player.sampleRate).build()
                player.audioTrack = AudioTrack(
                    attributes, format, player.bufferSize,
                    AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE
                )
            } catch (e: IllegalArgumentException) {
                // After the catch, the finally block still runs. Any track that exists but did not
                // reach STATE_INITIALIZED is released and cleared, so audioTrack ends up either
                // initialised or null.
                Log.e(player.tag, "init: " + e.message)
                val track = player.audioTrack
                if (track != null) {
                    track.release()
                    player.audioTrack = null
                }
            } finally {
                // drop a track that failed to initialise
                val track = player.audioTrack
                if (track != null && track.state != AudioTrack.STATE_INITIALIZED) {
                    track.release()
                    player.audioTrack = null
                }
            }
        }

        val audioRecorder = builder.requireRecorder()
        // The capture reference is kept so that recordListener.start and stop can reach this
        // recorder after setupRecorder returns.
        audioCapture = audioRecorder
        audioRecorder.bufferSize = AudioRecord.getMinBufferSize(
            audioRecorder.sampleRate, audioRecorder.channelConfig, audioRecorder.audioFormat
        )
        // If AudioRecord construction throws IllegalArgumentException, only a log is written and
        // audioRecord stays null. start then skips capture for this recorder.
        if (audioRecorder.audioRecord == null) {
            try {
                audioRecorder.audioRecord = AudioRecord(
                    audioRecorder.audioSource, audioRecorder.sampleRate, audioRecorder.channelConfig,
                    audioRecorder.audioFormat, audioRecorder.bufferSize
                )
            } catch (e: IllegalArgumentException) {
                Log.e(audioRecorder.tag, "init: " + e.message)
            }
        }
    }


    /**
     * This is set only by setupRecorder. Until then, start just posts "liveRecord" and stop does
     * nothing but post.
     */
    var audioCapture: AudioRecorder? = null

    /**
     * RecordViewModel receives this callback through the view model factory and uses it to drive
     * recording. The record panel's close button also calls onClose.
     */
    val recordListener = object : RecordViewModel.RecordCallback {

        override fun start() {
            val capture = audioCapture
            if (capture != null) {
                val tag = capture.tag
                val audioRecord = capture.audioRecord
                if (audioRecord != null) {
                    try {
                        // A recording already in progress is stopped first, so startRecording
                        // always begins a fresh session.
                        if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                            audioRecord.stop()
                        }
                        Log.e(tag, "start")
                        audioRecord.startRecording()
                    } catch (e: IllegalStateException) {
                        Log.e(tag, "start: " + e.message)
                        // If startRecording throws IllegalStateException, the AudioRecord is
                        // released and cleared. Because of that, no new capture thread starts
                        // below.
                        capture.audioRecord!!.release()
                        capture.audioRecord = null
                    }
                    // Any previous capture thread is interrupted before a new RecordThread is
                    // started on the surviving AudioRecord.
                    capture.recordThread?.interrupt()
                    if (capture.audioRecord != null) {
                        val thread = capture.RecordThread()
                        capture.recordThread = thread
                        thread.start()
                    }
                }
            }
            // "liveRecord" true is posted even when no capture was started.
            EventBus.get("liveRecord").post(true)
        }

        override fun stop() {
            audioCapture?.stop()
            EventBus.get("liveRecord").post(false)
        }

        override fun pause() {
            // The record panel is hidden and the list shown again. The recorder is released, so
            // the next isRecording builds a fresh one.
            binding.recordView.visibility = View.GONE
            binding.lullabiesView.visibility = View.VISIBLE
            recorder?.release()
            recorder = null
        }

        override fun onClose() {
            // A Unit value is posted on the "close_live_fun" bus key.
            EventBus.get(Unit::class.java, "close_live_fun").setValue(Unit)
        }

        override fun isRecording(): Boolean {
            // The return value is whether permission is held at the moment of the call. Without
            // it, a request is launched and false is returned, so the caller has to ask again
            // after the grant. With it, a recorder is built first if none exists.
            val recordAudioPermission = PermissionX.isGranted(requireContext(), Manifest.permission.RECORD_AUDIO)
            if (!recordAudioPermission) {
                PermissionX.init(this@LullabiesFragment).permissions(Manifest.permission.RECORD_AUDIO)
                    .request(MultiCallbackAdapter(2, this@LullabiesFragment))
            } else if (recorder == null) {
                setupRecorder()
            }
            return recordAudioPermission
        }
    }

}
