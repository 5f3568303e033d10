/*
 * Backs a playback screen's video line by loading a device's recordings for a day or month, or a
 * cloud storage search for a day, and turning them into time line segments and hour-grouped grid
 * nodes. Day and month queries send a device parameter request through an RxJava chain of parser,
 * mapper and handler, and keep the observer on the repository. Cloud search results go through a
 * JSON callback into the same setVideoScale and setVideoList steps. Thumbnails are fetched in
 * batches of up to ten through queryList and thumbnailBuffer, written to ThumbnailCache, and
 * posted on dataLive. The lateinit fields must be assigned before any query, layout or onCleared
 * call, and most screen state is held in MutableLiveData, many of them reached under several
 * names.
 */
package com.module.basicfunction.viewmodel

import app.playback3.VideoImage
import app.playback4.pause
import com.chad.library.adapter.base.entity.node.BaseNode
import app.playback4.setEndTime
import app.playback4.setStartTime
import android.annotation.SuppressLint
import channel.ChannelUtils
import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Context
import android.graphics.Bitmap
import androidx.camera.camera2.internal.ErrorTexts
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.thumbnail.ThumbnailCache
import app.sdk.JsonCallback
import com.google.gson.reflect.TypeToken
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.R
import com.module.core.bean.BaseResponse
import com.module.core.bean.ResponseHead
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.cloudstorage.CloudStorageCreate
import com.module.core.cloudstorage.CloudStorageResponse
import com.tencent.mars.xlog.Log
import com.obrora.uikit.timeline.VideoTimeLine
import app.config.ConfigStore
import app.connection.CoreManager
import app.connection.DataApiManager
import app.device.state2.DeviceState
import app.event.ValueHolder
import ext.dp
import java.io.File
import java.text.DateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import app.json.JsonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.video.adapter.VideoImageNode
import app.video.adapter.VideoInfo
import app.video.adapter.VideoTimeNode
import app.playback3.RecordByDayMapper as DayRecordMapper
import app.playback3.RecordByDayParser as DayRecordParser
import app.playback3.RecordByDayRequest
import app.playback3.RecordByDayResponse as DayRecordResponse
import app.playback3.RecordByMonthMapper as MonthRecordMapper
import app.playback3.RecordByMonthParser as MonthRecordParser
import app.playback3.RecordByMonthRequest
import app.playback3.RecordByMonthResponse as MonthRecordResponse
import app.playback3.RequestResult
import app.playback3.ThumbnailMapper as ThumbnailRecordMapper
import app.playback3.ThumbnailRequest
import app.playback3.ThumbnailRequestItem
import app.playback3.ThumbnailParser
import app.playback3.VideoRecord
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FileUtils
import app.video.RecordUtil
import app.video.BitUtils
import app.video.buildNames
import repository.DayRecordErrorHandler
import repository.DayRecordHandler
import repository.MonthRecordErrorHandler
import repository.MonthRecordHandler
import repository.PlaybackRepository
import rx.RepositoryConsumer
import app.devicesettings.ui.ThumbnailInfo
import com.blankj.utilcode.util.TimeUtils
import com.module.imageloader.R as ImageLoaderR
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions

/**
 * Many properties here are aliases whose getters return the same LiveData object, so a value
 * posted under one name reaches observers of every other name. Lazy LiveData fields are created on
 * first access. folderTitle reads actViewModel when it is created, so actViewModel must be set
 * before anything touches it.
 */
class BaseVideoLineViewModel(application: Application) : AndroidViewModel(application) {
    val TAG: String = "BaseVideoLineViewModel"

    /** Whether the device records to the cloud, from its support list. */
    val cloudRecordSupport = lazy { MutableLiveData(false) }

    //region -- variables

    val monthEvent: MutableLiveData<ValueHolder<RequestResult<MonthRecordResponse>>> =
        MutableLiveData()
    /**
     * The same instance as monthEvent, not a copy; likewise dateListEventLive, errorEventLive and
     * dayEventLive below.
     */
    val monthEventLive: MutableLiveData<ValueHolder<RequestResult<MonthRecordResponse>>> =
        monthEvent
    val dateListEvent: MutableLiveData<ValueHolder<List<String>>> = MutableLiveData()
    val dateListEventLive: MutableLiveData<ValueHolder<List<String>>> = dateListEvent

    val loadEvent = MutableLiveData<ValueHolder<Boolean>>()
    val errorEvent = MutableLiveData<ValueHolder<RequestResult<String>>>()
    val errorEventLive: MutableLiveData<ValueHolder<RequestResult<String>>> = errorEvent
    val dayEvent: MutableLiveData<ValueHolder<RequestResult<DayRecordResponse>>> =
        MutableLiveData()
    val dayEventLive: MutableLiveData<ValueHolder<RequestResult<DayRecordResponse>>> = dayEvent
    /**
     * Getter aliases that return the existing LiveData objects, so no new instance is made on each
     * read.
     */
    val monthRecordResult get() = monthEvent
    val dayRecordResult get() = dayEvent
    val recordDates get() = dateListEvent
    val dayQueryError get() = errorEvent

    /**
     * Filled by setVideoList with one VideoTimeNode per hour of the day, each holding that hour's
     * VideoImageNode rows.
     */
    val timeLineNodes: MutableLiveData<List<BaseExpandNode>> = MutableLiveData()
    val timeLineNodesLive: MutableLiveData<List<BaseExpandNode>> = timeLineNodes

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException. currentDate must be in MM/dd/yyyy form for
     * setVideoScale to parse it, and defaultBitmap is what loadThumbnail returns whenever a load
     * fails.
     */
    lateinit var actViewModel: BaseActViewModel
    lateinit var devInfo: DeviceState
    lateinit var currentDate: String
    lateinit var _repository: PlaybackRepository
    lateinit var defaultBitmap: Bitmap

    /**
     * Disposed and cleared in onCleared; nothing else in this class assigns it.
     */
    var pendingDisposable: LambdaObserver<*>? = null
    /**
     * Holds the observer of the latest getThumbnails request, replaced by each new request, so
     * onCleared can dispose only the request still in flight.
     */
    var searchThumbnailDisposable: LambdaObserver<*>? = null
    /**
     * Set by queryMonthRecord in cloud mode and cancelled in onCleared.
     */
    var cloudJob: Job? = null
    /** Building the lists of the latest day reply; a newer reply disposes it. */
    var recordDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    /**
     * Posted by setVideoScale with the full list it was given, including records that got no
     * segment. restartLoading sets it to empty.
     */
    val lineData by lazy { MutableLiveData<List<VideoRecord>>() }
    val records get() = lineData
    fun videoRecordList() = lineData

    /** True while the playback being watched is recorded to the phone. */
    val recording by lazy { MutableLiveData(false) }
    fun recordStatus() = recording

    // The video line fragment's names and state.
    val selectedChannels get() = recordList
    val nodes get() = timeLineNodes
    val nodesLive get() = timeLineNodes
    /**
     * Three more names for timeLineNodes.
     */
    val timelineNodes get() = timeLineNodes
    /** Records whose thumbnails just arrived; the fragment draws them on the time line. */
    val filteredRecords get() = dataLive
    /** Set true to query the selected day again. */
    val needReload by lazy { MutableLiveData(false) }
    /** The tip under the grid ("no event found", "fail to load" ...). */
    val tipText by lazy { MutableLiveData<String>() }
    val progress by lazy { MutableLiveData(0) }
    val noPermission by lazy { MutableLiveData(false) }
    /** True while thumbnails are queried; when it turns false the records are laid out again. */
    val isBusy by lazy { MutableLiveData(false) }
    val openCalendar by lazy { MutableLiveData(false) }
    val isFullScreen by lazy { MutableLiveData(false) }
    val hideTopBar by lazy { MutableLiveData(false) }
    /** True while the filter menu is open. */
    val filterShown by lazy { MutableLiveData(false) }
    /** The record searches' repository, under the name the video line fragment sets it by. */
    var requestState: PlaybackRepository
        get() = _repository
        set(value) { _repository = value }
    fun getFilter() = filterShown
    val dateText get() = folderTitle
    /**
     * Writes folderTitle synchronously, so it must run on the main thread. On first use,
     * folderTitle is built from actViewModel's cloud date.
     */
    fun setMonthTitle(title: String) {
        folderTitle.value = title
    }
    fun loadCloudRecords() = generateCloudStorage()
    /**
     * The day string is passed as it is to the request's start and end dates. The default in
     * queryDayRecord uses month/day/year order.
     */
    fun loadRecords(day: String) = queryDayRecord(day)
    /**
     * dayQueryList collects records that were queried once and got no thumbnail back.
     * thumbnailBuffer holds records still waiting for a batch.
     */
    fun loadedRecords() = dayQueryList
    fun loadedSegments() = thumbnailBuffer
    /** True once the thumbnails of the day's records were all asked for. */
    var recordsLoaded = false
    /** The record the player shows. */
    val currentRecord by lazy { MutableLiveData<VideoRecord?>() }
    fun currentVideo() = currentRecord
    /** Set false when the calendar dialog closes. */
    val refreshLive by lazy { MutableLiveData(false) }
    /** Set false when the NVR video line's dialog closes. */
    val dismissLive by lazy { MutableLiveData(false) }
    fun dialogShowing() = dismissLive
    /** True while the NVR channel menu is open. */
    val channelMenuState by lazy { MutableLiveData(false) }
    /** The channel the line shows, e.g. "CH1" (read once: a new LiveData per call). */
    fun getCurrentChannel(): MutableLiveData<String> = MutableLiveData(actViewModel.currentChannel)
    val babyModeIcon by lazy { MutableLiveData(false) }
    /** False while the playback player is not ready for the cursor. */
    val playbackEnabled by lazy { MutableLiveData(true) }
    // The names of the day and month record handlers (app/video/viewmodel).
    val logTag get() = TAG
    val deviceState get() = devInfo
    val viewState get() = actViewModel
    val recordCountLive get() = countLive
    val dayRecordsLive get() = lineData
    val loadingLive get() = loadingFlag
    val selectingLive get() = selectFlag
    /** True to refresh every channel's buffering flag, also the shown one in portrait. */
    val forceRefreshLive by lazy { MutableLiveData(false) }
    /** Recording paths are built for a single-channel device while this holds false. */
    val localOnlyLive by lazy { MutableLiveData(false) }
    /** The days of the month with cloud records. */
    val cloudMonthLive by lazy { MutableLiveData<ValueHolder<List<Any?>>>() }
    var videoFilePath = ""
    var cacheDirPath = ""
    /**
     * Only builds the absolute path of name under the app cache directory; no file is created.
     */
    fun buildCachePath(context: Context, name: String): String = File(context.cacheDir, name).absolutePath
    /**
     * Public entry to the private setVideoScale.
     */
    fun applyDayRecords(records: List<VideoRecord>) = setVideoScale(records)
    fun notifyRecordsChanged(records: List<VideoRecord>) = setVideoList(records)
    // The time line's segment clicks: the records under the tapped segment, the first one plays.
    val segmentSelectedLive by lazy { MutableLiveData(false) }
    val videoSwitchLive by lazy { MutableLiveData(false) }
    val segmentCountLive by lazy { MutableLiveData<Int?>() }
    val selectedRecordsLive by lazy { MutableLiveData<List<VideoRecord>>() }
    /** The grid rows and records picked in the select mode; a channel change clears both. */
    val selectedItems = ArrayList<VideoImageNode>()
    val selectedRecords = ArrayList<VideoRecord>()
    /** True while the record type filter limits the list. */
    var filteringState = false
    fun segmentSelected() = segmentSelectedLive
    fun segmentCount() = segmentCountLive
    /**
     * Must run on the main thread, because the live data and the player title are set with value.
     * An empty list only updates selectedRecordsLive. Otherwise the first record is posted to the
     * player's event and the title becomes "<year>-<month>-<day> <startTime>" from actViewModel's
     * date fields.
     */
    fun selectRecords(records: List<VideoRecord>) {
        selectedRecordsLive.value = records
        records.firstOrNull()?.let {
            actViewModel.playerState.value?.event?.postValue(it)
            // played from its start, as a record tapped in the grid is (VideoNodeClickHandler)
            actViewModel.playerState.value?.title?.value = "${actViewModel.year}-${actViewModel.month}-${actViewModel.day} ${it.startTime}"
        }
    }
    /**
     * These all call hasThumbnailCache, which also fills the record's thumbnailPath when a cached
     * file exists.
     */
    fun hasThumbnailFile(record: VideoRecord) = hasThumbnailCache(record)
    fun isThumbnailAvailable(record: VideoRecord) = hasThumbnailCache(record)
    fun downloadThumbnail(record: VideoRecord) = addQueryList(record)
    // The playback control bar (LayoutPlaybackCtrlBindingImpl): hides its controls or its line,
    // and posts the record button's clicks.
    val hideCtrlLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    val lineHiddenLive by lazy { MutableLiveData(false) }
    val recordClickEvent by lazy { MutableLiveData<ValueHolder<Unit>>() }
    fun getLineHidden() = lineHiddenLive
    fun onRecordClick() {
        recordClickEvent.value = ValueHolder(Unit)
    }
    fun hasThumbnail(record: VideoRecord) = hasThumbnailCache(record)
    fun processRecords(records: List<VideoRecord>) = setVideoList(records)

    /**
     * Writes each returned thumbnail (Base64 image data) to the thumbnail cache and gives back the
     * queried records they belong to, their thumbnailPath set.
     */
    fun saveThumbnails(images: List<VideoImage>): List<VideoRecord> {
        val saved = ArrayList<VideoRecord>()
        for (image in images) {
            // Images without data are skipped and do not appear in the result.
            val data = image.imageData ?: continue
            // An image is paired with a record by both recordId and diskEventId, and only records
            // still in queryList can match. An image with no match is dropped.
            val record = queryList.firstOrNull { it.recordId == image.recordId && it.diskEventId == image.diskEventId } ?: continue
            // The cache singleton is created on first use, with the application context.
            if (ThumbnailCache.instance == null) {
                ThumbnailCache.instance = ThumbnailCache(getApplication<Application>())
            }
            // The bytes are stored under the key built by toThumbnailInfo. Invalid Base64 throws
            // IllegalArgumentException, which in getThumbnails reaches the observer's error path.
            ThumbnailCache.instance!!.put(record.toThumbnailInfo(), android.util.Base64.decode(data, android.util.Base64.DEFAULT))
            // Checks the file again so only records whose cache file now exists are returned. The
            // check also sets thumbnailPath.
            if (hasThumbnailCache(record)) saved.add(record)
        }
        return saved
    }

    /** Queries the selected day's records again. */
    fun reload() {
        // Uses queryDayRecord's default day built from actViewModel's cloud date. In cloud mode it
        // returns without querying.
        queryDayRecord()
    }

    /**
     * A record shown without a thumbnail (RecordNoThumbnail, DownloadFileNoThumbnail): its
     * thumbnail is asked for, as the time line asks for a segment's (downloadThumbnail).
     */
    fun removeRecord(record: VideoRecord) = addQueryList(record)
    /**
     * Posted by setVideoScale with the segments the time line view draws.
     */
    val timeLineData by lazy { MutableLiveData<TimeLineData>() }
    val queryFlag by lazy { MutableLiveData(false) }
    val scaleFlag by lazy { MutableLiveData(false) }
    val scaleChange get() = scaleFlag
    /**
     * The initial title is "<cloudYear>/<cloudMonth>/<cloudDay>". setMonthTitle replaces it.
     */
    val folderTitle by lazy {
        MutableLiveData("${actViewModel.cloudYear}/${actViewModel.cloudMonth}/${actViewModel.cloudDay}")
    }
    /**
     * The cloud search posts the number of records found here, and 0 when the search finds none.
     */
    val countLive by lazy { MutableLiveData(0) }
    val playRequest by lazy { MutableLiveData(false) }
    /**
     * Set true at the start of a cloud search or day query. The cloud callback clears it on every
     * reply. The day query clears it itself only when no event filters are set.
     */
    val loadingFlag by lazy { MutableLiveData(false) }
    val isLoading get() = loadingFlag
    val errorFlag by lazy { MutableLiveData(false) }
    val landscapeLive by lazy { MutableLiveData(ScreenUtils.isLandscape()) }
    val isLandscape get() = landscapeLive
    val onlineFlag by lazy { MutableLiveData(false) }
    val gridModeFlag by lazy { MutableLiveData(false) }
    val selectFlag by lazy { MutableLiveData(false) }
    val videoListLive by lazy { MutableLiveData<Any>() }
    /**
     * Starts from the saved "playback_grid_mode" setting, which defaults to true. The value is
     * null when ConfigStore has no instance.
     */
    val gridModeLive by lazy {
        MutableLiveData(ConfigStore.getInstance()?.getBoolean("playback_grid_mode", true))
    }
    val displayFlag by lazy { MutableLiveData(false) }
    val monthQueryFlag by lazy { MutableLiveData(false) }
    val dayQueryFlag by lazy { MutableLiveData(false) }

    /**
     * Stops addQueryList from starting a second request chain while one runs. It is cleared when
     * both thumbnail lists are empty or when a request fails.
     */
    var isThumbnailQuerying: Boolean = false
    /**
     * The largest number of records put into one thumbnail request.
     */
    val maxThumbnailCount: Int = 10

    /**
     * queryList is the batch being requested, and thumbnailBuffer is the queue waiting behind it.
     * Both are copy-on-write lists because getThumbnails iterates and changes them from Rx
     * callbacks while addQueryList may add to them.
     */
    val queryList by lazy { CopyOnWriteArrayList<VideoRecord>() }
    val thumbnailBuffer by lazy { CopyOnWriteArrayList<VideoRecord>() }
    /**
     * Records that went unanswered in one batch are put back into the buffer once. A batch made
     * only of records already listed here is dropped instead of being requeued.
     */
    val dayQueryList by lazy { CopyOnWriteArrayList<VideoRecord>() }
    val dataLive by lazy { MutableLiveData<List<VideoRecord>>() }

    /**
     * Resolved once when the view model is built; every segment and record gets this color.
     */
    val textColor = ColorUtils.getColor(R.color.time_line_event_color)

    /**
     * Passed to RecordUtil.handlePlaybackRecord and replaced by the value its start callback
     * reports.
     */
    var selectedDay = ""
        private set

    /**
     * Keyed by the record type strings the device and cloud send. A type that is not a key falls
     * back to the "Normal" icon. This declaration must stay above init, or init would write to a
     * map that does not exist yet.
     */
    val thumbnailBitmaps = linkedMapOf<String, Bitmap>()

    init {
        // Each icon is decoded from resources and scaled to 24 dp square by scaleBitmap at
        // construction.
        thumbnailBitmaps["Normal"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_normal)))
        thumbnailBitmaps["Motion"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_motion)))
        thumbnailBitmaps["Sound"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_sound_gray)))
        thumbnailBitmaps["Person"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_filter_person)))
        thumbnailBitmaps["Vehicle"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_vehicle)))
        thumbnailBitmaps["Pet"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_pet)))
        thumbnailBitmaps["MissedCall"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_noconnected)))
        thumbnailBitmaps["AnsweredCall"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_connected)))
        thumbnailBitmaps["ShellBroken"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_separate)))
        thumbnailBitmaps["NonMotorizedVehicle"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_non_motorized_vehicle)))
        thumbnailBitmaps["Manual"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_manual_record)))
        thumbnailBitmaps["ZaltaRix"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_pedestrian_vehicle)))
        thumbnailBitmaps["Intrusion"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_perimeter_intrusion)))
        thumbnailBitmaps["VelleNex"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_region_entrance)))
        thumbnailBitmaps["JaltaVel"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_region_exiting)))
        thumbnailBitmaps["ElbeRo"] = (scaleBitmap(ImageUtils.getBitmap(R.drawable.ic_line_crossing)))
    }

    /**
     * Sent as the channel list in day and month requests.
     */
    val recordList = arrayListOf<String>()
    //endregion

    companion object {
        /** Empties the list and queries the selected day from scratch. */
        @JvmStatic
        fun restartLoading(model: BaseVideoLineViewModel) {
            model.lineData.value = emptyList()
            model.reload()
        }

        @JvmStatic
        fun initRecords(model: BaseVideoLineViewModel) = restartLoading(model)

        @JvmStatic
        fun refresh(model: BaseVideoLineViewModel) = restartLoading(model)

        /** Back on screen: queries again when nothing was loaded yet. */
        @JvmStatic
        fun refreshOnResume(model: BaseVideoLineViewModel) {
            // Queries only when lineData is still null or empty, so a screen that already shows
            // records keeps them.
            if (model.lineData.value.isNullOrEmpty()) model.reload()
        }

        // Scales without filtering, to a square of 24 dp in pixels.
        private fun scaleBitmap(bitmap: Bitmap): Bitmap {
            return Bitmap.createScaledBitmap(bitmap, 24.dp, 24.dp, false)
        }

        // The seconds are multiplied as a Long. Multiplying as an Int would overflow for any time
        // past about 24 days after the epoch.
        private fun formatUtc(utc: Int, format: DateFormat): String {
            // The zone is set on a copy of the passed format, so the strings are UTC, not device
            // local time. Example: 90061 s gives "01/02/1970" and "01:01:01".
            val utcFormat = format.clone() as DateFormat
            utcFormat.timeZone = TimeZone.getTimeZone("GMT+0")
            // seconds to milliseconds
            return utcFormat.format(Date(utc * 1000L))
        }
    }

    /**
     * Gives each record absolute start and end millis from currentDate plus its time strings, then
     * builds one segment per record with a nonzero duration. For example, records
     * 10:00:00–10:05:00 and 10:02:00–10:04:00 in that order: the second ends at or before the last
     * end, so it gets no segment and leaves lastEndTime unchanged.
     */
    private fun setVideoScale(videoList: List<VideoRecord>) {
        val startTime = System.currentTimeMillis()
        val segmentList = ArrayList<VideoTimeLine.VideoSegment>(videoList.size)

        var lastEndTime: Long = 0

        for (item in videoList) {
            // currentDate must match the MM/dd/yyyy part of the pattern, or the parse fails for
            // every record.
            item.startTimestamp = TimeUtils.string2Millis("$currentDate ${item.startTime}", "MM/dd/yyyy HH:mm:ss")
            val endTimestamp = TimeUtils.string2Millis("$currentDate ${item.endTime}", "MM/dd/yyyy HH:mm:ss")
            item.endTimestamp = endTimestamp

            // records that end no later than the previous one are skipped
            if (lastEndTime >= endTimestamp) {
                continue
            }
            // A duration that is missing or empty is computed here. The string is kept on the
            // record for setVideoList.
            if (item.duration.isNullOrEmpty()) {
                item.duration = getDuration(item.startTime, item.endTime)
            }
            // "00'00\"" is getDuration's result for a zero length. Such records get no segment but
            // still move lastEndTime.
            if (item.duration != "00'00\"") {
                // The segment key joins the two ids, e.g. recordId 12 and diskEventId 3 give
                // "12_3".
                item.recordKey = "${item.recordId}_${item.diskEventId}"
                item.color = textColor
                val typeIcon = thumbnailBitmaps[item.recordType] ?: thumbnailBitmaps["Normal"]!!
                item.typeIcon = typeIcon

                val uiSegment = VideoTimeLine.VideoSegment(
                    item.recordKey,
                    item.startTimestamp,
                    item.endTimestamp,
                    item.duration ?: "",
                    item.color,
                    typeIcon
                )
                segmentList.add(uiSegment)
            }

            lastEndTime = endTimestamp
        }

        // postValue, so the method may run off the main thread. The list posted is the whole
        // input, not just the records that became segments.
        lineData.postValue(videoList)

        // The count passed is always the number of segments built.
        timeLineData.postValue(TimeLineData(segmentList, segmentList.size))

        Log.d(TAG, "------setVideoScale spendTime: ${System.currentTimeMillis() - startTime}")
    }

    /**
     * Searches the cloud for the day cloudYear-cloudMonth-cloudDay from 00:00:00 to 23:59:59 for
     * the selected event types. With no event filters set, nothing happens. "All" is removed from
     * the types before sending.
     */
    fun generateCloudStorage() {
        val today = "${actViewModel.cloudYear}-${actViewModel.cloudMonth}-${actViewModel.cloudDay}"
        // channelState must hold a value here and in the callback below, or the !! throws.
        val eventFilters = actViewModel.channelState.value!!.eventFilters.value
        val cloudStorageCreate = eventFilters?.let {
            CloudStorageCreate(
                devInfo.cloudId,
                actViewModel.channelNo,
                it.filter { type -> type != "All" },
                "$today 00:00:00",
                "$today 23:59:59"
            )
        }
        if (cloudStorageCreate != null) {
            // The handle is stored on actViewModel, and the search is started with it.
            val cloudStorageHandle = CoreManager.instance!!.cloudStorage.cloudStorageCreate(cloudStorageCreate)
            android.util.Log.d(TAG, "______cloudStorageCreate: $cloudStorageHandle")
            actViewModel.cloudStorageCreate.value = cloudStorageHandle
            // Set with value, so this must run on the main thread. The callback clears it with
            // postValue because its thread is not known here.
            loadingFlag.value = true

            CoreManager.instance!!.cloudStorage.cloudStorageStartSearch(cloudStorageHandle, object :
                JsonCallback {
                override fun onCallback(json: String) {
                    android.util.Log.d(TAG, "______cloudStorageSearch: $cloudStorageCreate")
                    // Each reply is a BaseResponse whose head and body are JSON strings parsed
                    // separately.
                    val baseResponse = JsonUtils.fromJson(json, object : TypeToken<BaseResponse>() {}.type) as BaseResponse
                    // Only a non-empty head with ret "ok" is handled; any other reply clears
                    // loadingFlag and reports an error on errorEvent.
                    if (baseResponse.head.isNotEmpty()) {
                        val responseHead = JsonUtils.fromJson(baseResponse.head, object : TypeToken<ResponseHead>() {}.type) as ResponseHead
                        if (responseHead.ret == "ok") {
                            loadingFlag.postValue(false)
                            val cloudStorageResponse = JsonUtils.fromJson(baseResponse.body, CloudStorageResponse::class.java)
                            // No records: shows the "no video found" tip, empties the shared
                            // playback list and posts a count of 0.
                            if (cloudStorageResponse.msgList.isNullOrEmpty()) {
                                actViewModel.channelState.value!!.emptyFlag.postValue(true)
                                actViewModel.channelState.value!!.emptyTip.postValue(
                                    StringUtils.getString(
                                        R.string.ipc_no_video_found,
                                        null
                                    )
                                )
                                actViewModel.playbackRecords.postValue(ArrayList())
                                countLive.postValue(0)
                            } else {
                                actViewModel.channelState.value!!.emptyFlag.postValue(false)
                                actViewModel.channelState.value!!.emptyTip.postValue("")
                                val videoList = ArrayList<VideoRecord>()
                                // Cloud times are UTC seconds. Each one is split into a MM/dd/yyyy
                                // date and a HH:mm:ss time, both in UTC.
                                for (record in cloudStorageResponse.msgList) {
                                    // getSafeDateFormat hands out a cached format, and formatUtc
                                    // works on a clone so the UTC zone does not stay on the cached
                                    // one.
                                    val startDate = formatUtc(record.startTime, TimeUtils.getSafeDateFormat("MM/dd/yyyy"))
                                    val startTime = formatUtc(record.startTime, TimeUtils.getSafeDateFormat("HH:mm:ss"))
                                    val endDate = formatUtc(record.endTime, TimeUtils.getSafeDateFormat("MM/dd/yyyy"))
                                    val endTime = formatUtc(record.endTime, TimeUtils.getSafeDateFormat("HH:mm:ss"))
                                    videoList.add(
                                        VideoRecord(
                                            ChannelUtils.toChannelKey(record.channelNo),
                                            record.type,
                                            record.id.toInt(),
                                            startDate,
                                            startTime,
                                            endDate,
                                            endTime,
                                            thumbnailBitmaps[record.type] ?: thumbnailBitmaps["Normal"]!!,
                                            record.thumbnailUrl
                                        )
                                    )
                                }
                                // The start time shown is that of the first record in reply order,
                                // taken before the list is reversed. It is left alone while
                                // actViewModel reports the time as locked.
                                if (videoList.isNotEmpty()) {
                                    val firstStartTime: String = videoList[0].startTime

                                    if (!actViewModel.isTimeLocked) {
                                        actViewModel.channelState.value!!.startTimeText.postValue(firstStartTime)
                                    }
                                }
                                // Reversed in place, so lineData, the segments and the grid all
                                // get the reversed order.
                                Collections.reverse(videoList)
                                lineData.postValue(videoList)
                                // setVideoScale posts lineData again and builds segments from
                                // currentDate. setVideoList then builds the grid on the io
                                // scheduler.
                                setVideoScale(videoList)
                                setVideoList(videoList)
                                countLive.postValue(videoList.size)
                                actViewModel.channelState.value!!.cloudLoaded.postValue(true)
                            }
                        } else {
                            loadingFlag.postValue(false)
                            errorEvent.postValue(ValueHolder(RequestResult.Error(IllegalStateException("Cloud search failed"))))
                        }
                    } else {
                        loadingFlag.postValue(false)
                        errorEvent.postValue(ValueHolder(RequestResult.Error(IllegalStateException("Cloud search failed"))))
                    }
                }
            })
        }
    }

    /**
     * Both strings are parsed as times on the same day and subtracted. For example, 10:00:00 to
     * 10:05:30 is 330000 ms and gives "05'30\"", and 09:00:00 to 10:01:05 is 3665000 ms and gives
     * "01'01'05\"". Equal times give "00'00\"", which the callers treat as a record to skip.
     */
    private fun getDuration(startTime: String, endTime: String): String {
        val length = TimeUtils.string2Millis(endTime, "HH:mm:ss") - TimeUtils.string2Millis(startTime, "HH:mm:ss")
        // lengths of one hour or more are formatted with hours, independent of the local zone
        val durationString = if (length >= 60 * 60 * 1000L) {
            String.format(
                Locale.US, "%02d:%02d:%02d",
                length / 3600000L, length / 60000L % 60, length / 1000L % 60
            )
        } else {
            String.format(Locale.US, "%02d:%02d", length / 60000L, length / 1000L % 60)
        }.replace(":", "'") + "\""
        Log.d(TAG, "getDuration -- startTime: $startTime, endTime: $endTime, duration: $durationString")
        return durationString
    }

    @SuppressLint("CheckResult")
    fun loadThumbnail(context: ContextWrapper?, fileName: String): Bitmap {
        var source: Any = fileName
        val options = RequestOptions()
        options.set(GifOptions.DISABLE_ANIMATION, true)
        // DATA keeps the fetched source in the disk cache. Together with skipMemoryCache below,
        // every call decodes again from disk or network.
        options.diskCacheStrategy(DiskCacheStrategy.DATA)
        // Network loads time out after 10000 ms.
        options.set(HttpGlideUrlLoader.TIMEOUT, 10000)
        val decodeFormat = DecodeFormat.PREFER_RGB_565
        options.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat)

        if (fileName.isEmpty())
            source = R.drawable.ic_home_dev_default_thumbnail

        val width = 100.dp
        val height = 56.dp
        val radius = 4.dp
        val placeHolder = ImageLoaderR.drawable.ic_default_placeholder_image

        // A destroyed Activity gets no load and falls through to defaultBitmap. Any other context
        // is treated as usable.
        val isContextValid = when {
            context is Activity -> !context.isDestroyed
            (context as Any?) is Fragment -> {
                val fragment = (context as Any?) as Fragment
                fragment.activity != null && !fragment.requireActivity().isDestroyed
            }
            else -> true
        }
        val bitmap: Bitmap? = if (!isContextValid) {
            null // 上下文无效时不加载图片
        } else {
            val request = Glide.with(context!!).asBitmap().load(source)
                .placeholder(placeHolder).error(placeHolder).apply(options)
            val builder = request.fitCenter().skipMemoryCache(true)
                .transform(RoundedCorners(radius))
            val target = builder.submit(width, height)
            try {
                // The bitmap is copied before the finally block clears the target, because
                // clearing lets Glide reuse the original's memory.
                target.get()?.let { it.copy(it.config, false) }
            } catch (e: Exception) {
                null
            } finally {
                Glide.with(context).clear(target)
            }
        }
        return if (bitmap == null) {
            defaultBitmap
        } else Bitmap.createScaledBitmap(bitmap, 100.dp, 56.dp, true)
    }

    /**
     * The thumbnail cache key. It uses actViewModel's current channelNo rather than the record's
     * channel, so the same record maps to a different file after a channel change.
     */
    fun VideoRecord.toThumbnailInfo(): ThumbnailInfo {
        return ThumbnailInfo(
            devInfo.cloudId,
            actViewModel.channelNo,
            startDate,
            recordId,
            startTime,
            diskEventId
        )
    }

    @SuppressLint("CheckResult")
    fun getThumbnails() {
        val requestItems = ArrayList<ThumbnailRequestItem>()
        Log.d(TAG, "______before getThumbnails: ${queryList.size} \n")
        for (record in queryList) {
            requestItems.add(
                ThumbnailRequestItem(
                    actViewModel.currentChannel,
                    record.recordId,
                    record.diskEventId,
                    record.startDate,
                    record.startTime,
                    record.endDate,
                    record.endTime
                )
            )
        }

        val request = ThumbnailRequest(requestItems)
        val repository = _repository
        val playbackApi = CoreManager.instance!!.playbackApi
        val paramRequest = createDeviceParamRequest(
            "/API/Playback/SearchThumbnail/Get",
            DeviceParamRequestBody(data = request)
        )
        val response = DataApiManager.apiManager.deviceService.setDeviceParam(repository.did, JsonUtils.toJson(paramRequest))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Response body → ThumbnailParser → ThumbnailMapper → repository consumer →
        // saveThumbnails, which yields the records whose thumbnails were written.
        val parsed = ObservableMap(response) { ThumbnailParser(it) }
        val recordMapper = ThumbnailRecordMapper(playbackApi)
        val thumbnails = ObservableMap(parsed) { recordMapper(it) }.flatMap(RepositoryConsumer(repository))
        val observable = thumbnails.map { saveThumbnails(it) }

        val observer = LambdaObserver<List<VideoRecord>>({ videoRecords ->
            if (videoRecords.isNotEmpty()) {
                // The fragment draws these records' thumbnails on the time line.
                dataLive.postValue(videoRecords)
                // Answered records leave queryList only when every one of them is still in it.
                if (queryList.containsAll(videoRecords)) {
                    queryList.removeAll(videoRecords.toSet())
                }
            }
            Log.d(TAG, "______after getThumbnails: ${queryList.size} \n  ")
            Log.d(
                TAG,
                "______getNextGroupThumbnails queryList: ${queryList.size},    bufferSize: ${thumbnailBuffer.size},    ${
                    thumbnailBuffer.containsAll(
                        queryList
                    )
                } \n"
            )
            // Records still in queryList got no thumbnail. The first time, they are remembered in
            // dayQueryList and requeued in the buffer. If dayQueryList already has them all they
            // are not requeued, and queryList is cleared either way.
            if (queryList.isNotEmpty() && !thumbnailBuffer.containsAll(queryList)) {
                if (!dayQueryList.containsAll(queryList)) {
                    dayQueryList.addAll(queryList)
                    thumbnailBuffer.addAll(queryList)
                }
                queryList.clear()
            }

            if (queryList.size == 0 && thumbnailBuffer.size == 0) {
                isThumbnailQuerying = false
            } else {
                // Takes at most maxThumbnailCount records from the head of the buffer. The
                // buffer's head holds the most recently added records, because addQueryList
                // inserts at index 0.
                if (thumbnailBuffer.size > maxThumbnailCount) {
                    queryList.addAll(thumbnailBuffer.subList(0, maxThumbnailCount).toSet())
                    thumbnailBuffer.removeAll(
                        thumbnailBuffer.subList(
                            0,
                            maxThumbnailCount
                        ).toSet()
                    )
                } else {
                    queryList.addAll(thumbnailBuffer)
                    thumbnailBuffer.clear()
                }
                Log.d(
                    TAG,
                    "______getNextGroupThumbnails getThumbnailFlag: $isThumbnailQuerying,    queryList: ${queryList.size},    bufferSize: ${thumbnailBuffer.size} \n  "
                )
                // The same start rule as addQueryList: a full batch, or any records with nothing
                // left waiting.
                if (queryList.size == maxThumbnailCount || queryList.size > 0 && thumbnailBuffer.size == 0) {
                    getThumbnails()
                } else {
                    if (isThumbnailQuerying) {
                        isThumbnailQuerying = false
                        getThumbnails()
                    }
                }
            }
        }, { error ->
            Log.e(TAG, "______getThumbnails error: ${error.message} \n  ")
            isThumbnailQuerying = false
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        observable.subscribe(observer)

        // Only the newest request's observer is kept, for onCleared to dispose.
        searchThumbnailDisposable = observer
    }

    /**
     * Flips the grid mode, which must already hold a non-null value, and writes it to ConfigStore
     * only when it differs from the stored value. gridModeFlag is reset to false on every toggle.
     */
    fun toggleGridMode() {
        gridModeLive.value = !gridModeLive.value!!
        gridModeFlag.value = false
        val config = ConfigStore.getInstance()
        if (config != null && gridModeLive.value != config.getBoolean("playback_grid_mode", true)) {
            config.putBoolean(
                "playback_grid_mode",
                gridModeLive.value!!
            )
        }
    }

    /**
     * True when the cache file for the record's key exists on disk. A found file's path is copied
     * into thumbnailPath only when the record has none, so a path already set is kept.
     */
    fun hasThumbnailCache(videoRecord: VideoRecord): Boolean {
        val application = getApplication<Application>()
        val thumbnailInfo = videoRecord.toThumbnailInfo()
        if (ThumbnailCache.instance == null) {
            ThumbnailCache.instance = ThumbnailCache(application)
        }
        val thumbnailFile: File? = ThumbnailCache.instance?.getCachedFile(thumbnailInfo)
        val hasCache: Boolean = FileUtils.isFileExists(thumbnailFile)
        if (hasCache) {
            if (videoRecord.thumbnailPath.isNullOrEmpty()) {
                videoRecord.thumbnailPath = thumbnailFile!!.path
            }
        }
        return hasCache
    }

    fun processRecord() {
        // let skips only a null value, and playRequest starts as false, so the call goes ahead for
        // either false or true.
        playRequest.value?.let {
            if (actViewModel.playerManager.player == null) {
                Log.e(TAG, "processRecord null")
            } else {
                // The name lambda builds the file names from the device's user id, alias, name and
                // channel number.
                RecordUtil.handlePlaybackRecord(actViewModel.playerManager.player, selectedDay, {
                    BitUtils.buildNames(devInfo.userId, devInfo.deviceAlias, devInfo.deviceName, actViewModel.channelNo, false)
                }, {
                }, { video, _ ->
                    // The started recording's file, which the stop checks (the path passed above)
                    selectedDay = video
                }, {
                })
            }
        }
    }

    /**
     * Asks the device for one day's records on the channels in recordList and with the selected
     * event types. It does nothing in cloud mode. An offline device gets an error on errorEvent
     * instead of a request. The observer is stored as repository.dayDisposable so onCleared can
     * dispose it.
     */
    fun queryDayRecord(
        day: String = "${actViewModel.cloudMonth}/${actViewModel.cloudDay}/${actViewModel.cloudYear}"
    ) {
        if (actViewModel.cloudMode.value == true) {
            return
        }

        loadingFlag.value = true
        val deviceOnline = actViewModel.deviceOnline.value == true
        Log.d(TAG, "queryDayRecord dev online: $deviceOnline")
        if (deviceOnline) {
            val eventFilters = actViewModel.channelState.value!!.eventFilters.value
            // The start and end dates are the same day, so the request covers exactly one day.
            val dayRequestBody = eventFilters?.let { RecordByDayRequest(recordList, recordType = it, startDate = day, endDate = day) }

            // Without event filters, no request is sent and loading is turned off.
            if (dayRequestBody != null) {
                val repository = _repository
                val event = dayEvent
                val loadEvent = this.loadEvent
                val errorEvent = this.errorEvent
                // Set with value, as are loadingFlag and errorEvent in this method, so it must be
                // called on the main thread.
                loadEvent.value = ValueHolder(true)
                val playbackApi = CoreManager.instance!!.playbackApi
                val paramRequest = createDeviceParamRequest(
                    "/API/Playback/SearchRecordByDay/Get",
                    DeviceParamRequestBody(data = dayRequestBody)
                )
                val response = DataApiManager.apiManager.deviceService.setDeviceParam(repository.did, JsonUtils.toJson(paramRequest))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // Response body → DayRecordParser → DayRecordMapper → DayRecordHandler on success
                // or DayRecordErrorHandler on failure. These get the live data to report into and
                // the request that was sent.
                val dayParser = DayRecordParser(playbackApi)
                val parsed = ObservableMap(response) { dayParser(it) }
                val dayMapper = DayRecordMapper(playbackApi)
                val records = ObservableMap(parsed) { dayMapper(it) }
                val onSuccess = DayRecordHandler(loadEvent, repository, event, errorEvent, dayRequestBody)
                val onError = DayRecordErrorHandler(loadEvent, errorEvent, repository)
                val observer = LambdaObserver<RequestResult<*>>({ onSuccess(it) }, { onError(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                records.subscribe(observer)
                repository.dayDisposable = observer
            } else {
                loadingFlag.value = false
            }
        } else {
            errorEvent.value = ValueHolder(RequestResult.Error(IllegalStateException("Device is offline")))
        }
    }

    /**
     * Asks the device which days of the month have records, on the channels in recordList. The
     * result goes to monthEvent through MonthRecordHandler. The observer is kept as
     * repository.monthDisposable, and an offline device gets an error on errorEvent.
     */
    fun queryMonthRecord(month: String) {
        val deviceOnline = actViewModel.deviceOnline.value == true
        Log.d(TAG, "queryMonthRecord dev online: $deviceOnline")
        if (deviceOnline) {
            if (actViewModel.cloudMode.value == true) {
                cloudJob = viewModelScope.launch {

                }
            } else {
                // The month string is sent as the request's start date.
                val monthRequestBody = RecordByMonthRequest(startDate = month, channel = recordList)
                val repository = _repository
                val event = monthEvent
                val playbackApi = CoreManager.instance!!.playbackApi
                val paramRequest = createDeviceParamRequest(
                    "/API/Playback/SearchRecordByMonth/Get",
                    DeviceParamRequestBody(data = monthRequestBody)
                )
                val response = DataApiManager.apiManager.deviceService.setDeviceParam(repository.did, JsonUtils.toJson(paramRequest))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val monthParser = MonthRecordParser(playbackApi)
                val parsed = ObservableMap(response) { monthParser(it) }
                val monthMapper = MonthRecordMapper(playbackApi)
                val records = ObservableMap(parsed) { monthMapper(it) }
                val onSuccess = MonthRecordHandler(repository, event)
                val onError = MonthRecordErrorHandler(repository)
                val observer = LambdaObserver<RequestResult<*>>({ onSuccess(it) }, { onError(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                records.subscribe(observer)
                repository.monthDisposable = observer
            }
        } else {
            errorEvent.value = ValueHolder(RequestResult.Error(IllegalStateException("Device is offline")))
        }

    }

    @SuppressLint("CheckResult")
    fun setVideoList(videoRecords: List<VideoRecord>) {
        val startTime = System.currentTimeMillis()
        val observable = Observable.just(videoRecords).subscribeOn(Schedulers.io())
        observable.subscribe(
            LambdaObserver<List<VideoRecord>>({ records ->
                actViewModel.playbackRecords.postValue(videoRecords)

                val nodeList = ArrayList<BaseExpandNode>()

                // mapValues is used only for its side effects of filling nodeList; its result is
                // discarded.
                records.groupBy { it.startTime.substring(0, 2) }.mapValues { entry ->
                    val children = ArrayList<VideoImageNode>()
                    for (data in entry.value) {
                        // channelsByKey must hold an entry for every record's channel. A record is
                        // marked playing when its start time matches that channel's playing
                        // record.
                        data.isPlaying = data.startTime == actViewModel.channelsByKey[data.channel]!!.event.value?.startTime
                        if (data.duration.isNullOrEmpty()) {
                            data.duration = getDuration(
                                data.startTime,
                                data.endTime
                            )
                        }
                        // Zero-length records get no row. An hour whose records are all zero
                        // length gets no node.
                        if (data.duration == "00'00\"") {
                            continue
                        }
                        val mediaInfo = VideoInfo(
                            data.recordId,
                            data.diskEventId,
                            data.fileSize,
                            data.startDate,
                            data.startTime,
                            data.endDate,
                            data.endTime,
                            data.duration ?: "",
                            data.toThumbnailInfo(),
                            data.streamType,
                            data.recordType,
                            data.csThumbnailUrl ?: ""
                        )
                        // Each row gets its own LiveData holding whether its record is playing.
                        children.add(VideoImageNode(mediaInfo, MutableLiveData(data.isPlaying)))
                        children.sortByDescending { it.info.startTime }
                    }

                    if (children.isNotEmpty()) {
                        nodeList.add(VideoTimeNode("${entry.key}:00", ArrayList<BaseNode>(children)))
                        nodeList.sortByDescending { (it as VideoTimeNode).title }
                    }
                }

                timeLineNodes.postValue(nodeList)

                Log.d(TAG, "------setVideoList spendTime: ${System.currentTimeMillis() - startTime}")
            }, { error ->
                Log.e(TAG, ErrorTexts.withMessage(error, StringBuilder("setTotalVideos error: ")))
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        )
    }

    /**
     * Acts only when cloudMode is exactly false; null or true does nothing. It sets cloudMode
     * synchronously, so it must run on the main thread. Once cloudMode is true, queryDayRecord
     * returns early.
     */
    fun switchCloudStorage() {
        if (actViewModel.cloudMode.value == false) {
            actViewModel.cloudMode.value = true
            val player = actViewModel.playerManager.player
            player?.let {
                val startTime = "${actViewModel.cloudYear}-${actViewModel.cloudMonth}-${actViewModel.cloudDay}"
                // The player's current play time, in millis, is formatted as HH:mm:ss in the
                // device's zone and joined to the cloud date to make the start of the window.
                val time = actViewModel.channelState.value!!.playTime.value
                time?.let {
                    val currentTimeStamp = "$startTime ${TimeUtils.millis2String(it, "HH:mm:ss")}"
                    player.setStartTime(currentTimeStamp)
                }

                // The window ends at the last second of the cloud day, and a playing player is
                // paused before the cloud search starts.
                val endTime = "$startTime 23:59:59"
                player.setEndTime(endTime)
                Log.d(TAG, "switchCloudStorage playState: ${player.playing}")
                if (player.playing) {
                    player.pause()
                }
            }
            generateCloudStorage()
        }
    }

    /**
     * Adds a record at the front of queryList while it holds fewer than ten records and does not
     * contain this one. Otherwise the record goes to the front of thumbnailBuffer unless already
     * there. A request chain starts when queryList is full, or holds records with nothing waiting,
     * and no chain is running.
     */
    fun addQueryList(item: VideoRecord) {
        Log.d(
            TAG,
            "______addQueryList queryList: ${queryList.size},    bufferList: ${thumbnailBuffer.size} \n"
        )
        if (queryList.size < maxThumbnailCount && !queryList.contains(item)) {
            queryList.add(0, item)
        } else {
            if (!thumbnailBuffer.contains(item)) {
                thumbnailBuffer.add(0, item)
            }
        }
        Log.d(
            TAG,
            "______addQueryList getThumbnailFlag: $isThumbnailQuerying,    queryList: ${queryList.size},    bufferList: ${thumbnailBuffer.size} \n  "
        )
        // With fewer than ten in queryList and records waiting in the buffer, no request starts
        // here; the running chain picks them up.
        if ((queryList.size == maxThumbnailCount || queryList.size > 0 && thumbnailBuffer.size == 0) && !isThumbnailQuerying) {
            isThumbnailQuerying = true
            getThumbnails()
        }
    }

    /**
     * _repository must have been assigned, or reading it here throws. Each stream still running is
     * disposed, and the cloud job is cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        val repository = _repository

        repository.monthDisposable?.let {
            if (!it.isDisposed()) {
                DisposableHelper.dispose(it)
            }
        }

        repository.dayDisposable?.let {
            if (!it.isDisposed()) {
                DisposableHelper.dispose(it)
            }
        }

        searchThumbnailDisposable?.let {
            if (!it.isDisposed()) {
                DisposableHelper.dispose(it)
            }
            Log.d(TAG, "is searchThumbnailDispose : ${it.isDisposed()}")
        }
        searchThumbnailDisposable = null
        pendingDisposable?.let {
            if (!it.isDisposed()) {
                DisposableHelper.dispose(it)
            }
        }
        pendingDisposable = null
        cloudJob?.cancel(null)
    }

    /**
     * An inner class, so each instance keeps a reference to this view model. setVideoScale passes
     * a count equal to the segment list's size.
     */
    inner class TimeLineData(
        override val segments: List<VideoTimeLine.VideoSegment>,
        override val count: Int
    ) : VideoTimeLine.SegmentSource

}
