/*
 * Shows one device's recordings for a chosen day in two ways: on a scrollable time line and in a
 * grid of thumbnail nodes, with a calendar dialog for picking the day. onViewCreated links the
 * view model to the device and sets the time line to today's midnight-to-midnight range. It then
 * builds the calendar dialog and the grid adapter, and only after that calls addObserver and
 * initListeners, because those observers read _calendarDialog and listVideosAdapter. Query results
 * reach the fragment through view-model LiveData and go to the calendar's marked days, the time
 * line and the grid. Cursor times go through selectRecordAtTime, which picks the covering record,
 * marks it in the grid and posts it to the shared player state.
 */
package com.module.basicfunction.fragment

import app.playback.callbacks.ArrivalStateHandler
import app.playback.callbacks.ProgressLabelUpdater
import app.playback.callbacks.PlaybackStateSyncHandler
import app.playback.callbacks.PlaybackTimeObserver
import app.playback.callbacks.ScrollToPositionTask
import app.playback.callbacks.VideoLineCursorListener
import app.playback.callbacks.VideoLineTimeSeeker
import app.playback.callbacks.VideoLineTouchListener
import app.playback.callbacks.VideoListItemRefresher
import app.playback.callbacks.VideoRangeChangeHandler
import app.playback.callbacks.VideoTimeLineListener
import app.playback.callbacks.ViewTouchListener

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sellevia.EventBus

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.manager.SharedHelpers
import com.module.base.EventObserver
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BaseFunctionFragment
import com.module.basicfunction.R
import com.module.basicfunction.adapter.FilterMenuAdapter
import com.module.basicfunction.adapter.ListVideosAdapter
import com.module.basicfunction.databinding.FragmentVideolineBinding
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.core.bean.UserInfoResponseBody
import com.tencent.mars.xlog.Log
import com.obrora.uikit.R as UikitR
import com.obrora.uikit.calendar.calendarview.CalendarView
import com.obrora.uikit.timeline.VideoTimeLine

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap

import model.CalendarDay
import calendar.CalendarDialog
import calendardialog.CalendarMonthChangeListener
import calendar.CalendarSelectListener
import calendar.DismissOnTouchListener
import calendardialog.NextMonthClickListener
import calendardialog.NextYearClickListener
import calendardialog.PrevMonthClickListener
import calendardialog.PrevYearClickListener
import dayrecord.DayRecordsConsumer
import dayrecord.DayRecordsErrorConsumer
import app.device.state2.DeviceState
import ext.dpToPx
import app.devicesettings.ui.FilterItem
import app.video.adapter.DownloadFileNode
import app.video.adapter.VideoImageNode
import app.video.adapter.VideoTimeNode
import app.record.RecordEventData
import app.clicks.ViewClickDispatcher
import app.playback3.RecordByDayResponse
import app.playback3.RecordByMonthResponse
import app.playback3.RequestResult
import app.playback3.VideoRecord
import repository.PlaybackRepository

open class BaseVideoLineFragment :
    BaseFunctionFragment<FragmentVideolineBinding, BaseVideoLineViewModel>() {
    val TAG = "BaseVideoLineFragment"

    /**
     * Holds the last online state this fragment acted on, so only real changes trigger work.
     * onStop resets it to false, so the first online value after a restart counts as a change
     * again.
     */
    @JvmField
    var isOnline = false

    @JvmField
    var timelineScale = 500f

    /**
     * Makes the first scaleChange emission skip setScale and only adjust the value. onStop resets
     * it, so this happens again after a restart.
     */
    @JvmField
    var isFirstScale = true

    /**
     * rangeStart and rangeEnd hold the cursor span of the record last chosen by
     * selectRecordAtTime. Times inside this span are ignored. Both are reset to zero whenever the
     * grid nodes are replaced, so the next cursor time chooses a record afresh.
     */
    @JvmField
    var rangeStart: Long = 0
    @JvmField
    var rangeEnd: Long = 0
    @JvmField
    var pendingIndex = 0
    var filterMenuAdapter: FilterMenuAdapter? = null
    var deviceChannels: MutableList<FilterItem> = ArrayList()
    val filterDataList get() = deviceChannels
    /**
     * Non-null view of filterMenuAdapter; reading it while that field is still null throws.
     */
    val _filterAdapter: FilterMenuAdapter get() = filterMenuAdapter!!
    /** Records marked (red point) in the grid; the filter button hands them to the download list. */
    val hasRedPoint = ArrayList<VideoRecord>()

    /**
     * Posts a copy rather than the list itself, so clearing hasRedPoint right after does not empty
     * what downloadList now holds.
     */
    fun downloadFileOrDel() {
        actViewModel.downloadList.value = ArrayList(hasRedPoint)
        hasRedPoint.clear()
    }
    @JvmField
    var channelAbilityMap: HashMap<String, List<String>> = HashMap()

    /**
     * onViewCreated adds "All" only when it is missing. The list belongs to the fragment and
     * outlives its view, so recreating the view does not add a second entry.
     */
    val monthFilterItems = ArrayList<String>()

    /**
     * currentYear and currentMonth are read from the clock when the fragment is created. The
     * month-query observer uses them to date each marked day.
     */
    @JvmField
    var currentYear = TimeUtils.getNowString(SimpleDateFormat("yyyy")).toInt()
    @JvmField
    var currentMonth = TimeUtils.getNowString(SimpleDateFormat("MM")).toInt()

    /**
     * devInfo must be assigned before onViewCreated, which passes it to the view model and builds
     * the repository from its did.
     */
    lateinit var devInfo: DeviceState

    /**
     * actViewModel must be assigned before initView, which hands it to the view model, and before
     * onViewCreated, which reads its channels, date and players.
     */
    lateinit var actViewModel: BaseActViewModel

    /**
     * Assigned near the end of onViewCreated but before addObserver, whose calendar observers
     * write marked days into its calendarView.
     */
    lateinit var _calendarDialog: CalendarDialog

    /**
     * Marked calendar days, keyed by CalendarDay.toString() so the same day is stored only once.
     * Both date observers clear and refill it, then pass the whole map to setSchemeDate.
     */
    val hasRecordDateMap = LinkedHashMap<String, CalendarDay>()

    /**
     * Created in onViewCreated before addObserver, because the nodes observer and the scroll
     * helpers read it through listVideosAdapter.
     */
    private lateinit var _listVideosAdapter: ListVideosAdapter

    val listVideosAdapter: ListVideosAdapter
        get() = _listVideosAdapter
    val videoAdapter get() = listVideosAdapter

    @SuppressLint("CheckResult")
    open fun addObserver() {
        // A "PastDue" cloud status returns before any observer below is registered, so none of the
        // updates they handle reach this view.
        if (actViewModel.cloudStatus.value == "PastDue") {
            return
        }

        // Acts only when the value differs from the cached isOnline. Going offline marks every
        // channel player as failed with the device-offline message.
        actViewModel.isOnline.observe(viewLifecycleOwner) { online ->
            if (isOnline != online) {
                isOnline = online
                if (online) {
                    actViewModel.playerState.value!!.playing.value!!
                } else {
                    for ((_, player) in actViewModel.mulPlayObserver) {
                        player.showError.value = true
                        player.errorMessage.value = StringUtils.getString(R.string.device_offline)
                    }
                }
            }
        }
        // When players become ready, every player's channel is added to the selected channels.
        // Then each channel's elapsed text, progress, refresh, playing and play-state LiveData get
        // a handler bound to that channel.
        actViewModel.playersReady.observe(viewLifecycleOwner) {
            if (actViewModel.mulPlayObserver.isNotEmpty()) {
                val model = viewModel
                val visibleChannels = actViewModel.mulPlayObserver.keys
                val selectedChannels = model.selectedChannels
                if (!selectedChannels.containsAll(visibleChannels)) {
                    selectedChannels.addAll(visibleChannels)
                }
                for ((channel, chInfo) in actViewModel.mulPlayObserver) {
                    chInfo.elapsedText.observe(viewLifecycleOwner, VideoLineTimeSeeker(channel, this))
                    chInfo.playProgress.observe(viewLifecycleOwner, PlaybackTimeObserver(channel, this))
                    chInfo.refreshList.observe(viewLifecycleOwner, VideoListItemRefresher(channel, this))
                    chInfo.isPlaying.observe(viewLifecycleOwner, ArrivalStateHandler(channel, this))
                    chInfo.playState.observe(
                        viewLifecycleOwner,
                        PlaybackStateSyncHandler(channel, this, chInfo)
                    )
                }
            }
        }
        // observeSticky also delivers the last value posted before this observer was registered,
        // so channel abilities and sub-user info that arrived earlier are still handled.
        EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability")
            .observeSticky(viewLifecycleOwner) {
                onChanged = PlaybackRectTypeHandler(this@BaseVideoLineFragment)
            }
        EventBus.get(String::class.java, "/usr/sub_usr_info")
            .observeSticky(viewLifecycleOwner) {
                onChanged = RecordTypeParser(this@BaseVideoLineFragment)
            }
        // The day's records on the time line.
        viewModel.timeLineData.observe(viewLifecycleOwner) { getBinding(this).videoTimeLine.setData(it) }
        viewModel.needReload.observe(viewLifecycleOwner) {
            if (it) {
                getViewModel(this).reload()
            }
        }

        // Example starting from 500: the first emission, true, skips setScale and makes the scale
        // 501. A later emission, false, calls setScale(501) and makes it 500 again. The scale
        // applied always lags one step behind the count.
        viewModel.scaleChange.observe(viewLifecycleOwner) {
            if (!isFirstScale) {
                getBinding(this).videoTimeLine.setScale(timelineScale)
            }
            isFirstScale = false
            timelineScale += if (it) 1.0f else -1.0f
        }

        // The cast assumes SharedHelpers.isSuccess has accepted the result as a RequestResult.Success. days is
        // zero-based by day of month: index 0 holding 1 marks day 1. Year and month come from
        // currentYear and currentMonth, not from the response.
        viewModel.monthRecordResult.observe(viewLifecycleOwner, EventObserver<RequestResult<RecordByMonthResponse>> { res ->
            if (SharedHelpers.isSuccess(res)) {
                val success = res as RequestResult.Success<*>
                hasRecordDateMap.clear()
                val days = (success.data as RecordByMonthResponse).records!!
                // Each entry equal to 1 marks day index+1. For example, records [0,1,0,1] mark
                // days 2 and 4 of currentYear/currentMonth. The map is rebuilt from scratch each
                // time, so days from the previous month disappear.
                days.forEachIndexed { day, hasNum ->
                    if (hasNum.toInt() == 1) {
                        val data = CalendarDay()
                        data.year = currentYear
                        data.month = currentMonth
                        data.day = day + 1
                        hasRecordDateMap[data.toString()] = data
                    }
                }
                _calendarDialog.calendarView.setSchemeDate(hasRecordDateMap)
            }
        })

        // Each string is split on "-" into year, month and day parts, in that order, and each part
        // is parsed with toInt. An empty list leaves the existing marks untouched instead of
        // clearing them.
        viewModel.recordDates.observe(viewLifecycleOwner, EventObserver<List<String>> { list ->
            if (list.isNotEmpty()) {
                hasRecordDateMap.clear()
                for (s in list) {
                    val strings = s.split("-")
                    val date = CalendarDay()
                    date.year = strings[0].toInt()
                    date.month = strings[1].toInt()
                    date.day = strings[2].toInt()
                    hasRecordDateMap[date.toString()] = date
                }
                _calendarDialog.calendarView.setSchemeDate(hasRecordDateMap)
            }
        })

        // On success the handler first clears every channel's error state. An empty or null record
        // list stops the loading state and shows the no-event tip. Any unfinished subscription
        // from an earlier response is then disposed, and the new response is handed to
        // DayRecordsConsumer on the IO scheduler.
        viewModel.dayRecordResult.observe(viewLifecycleOwner, EventObserver<RequestResult<RecordByDayResponse>> { res ->
            if (SharedHelpers.isSuccess(res)) {
                for ((_, chInfo) in actViewModel.mulPlayObserver) {
                    chInfo.showError.value = false
                }
                val success = res as RequestResult.Success<*>
                val records = (success.data as RecordByDayResponse).videoRecords
                if (records == null || records.isEmpty()) {
                    viewModel.isLoading.value = false
                }
                val response = success.data as RecordByDayResponse
                val dayRecords = response.videoRecords
                if (dayRecords == null || dayRecords.isEmpty()) {
                    viewModel.tipText.value = StringUtils.getString(R.string.ipc_no_event_found)
                }
                val model = viewModel
                val disposable = model.recordDisposable
                if (disposable != null && !disposable.isDisposed) {
                    disposable.dispose()
                }
                model.recordDisposable = null
                model.recordDisposable = Observable.just(response)
                    .subscribeOn(Schedulers.io())
                    .subscribe(DayRecordsConsumer(model), DayRecordsErrorConsumer(model))
            }
        })

        // The event's content is taken once. When it was already handled, message becomes the text
        // "null", but the toast, the reset loading and progress, and the per-channel errors are
        // still applied.
        viewModel.dayQueryError.observe(viewLifecycleOwner) { event ->
            val content = if (event.hasBeenHandled) {
                null
            } else {
                event.hasBeenHandled = true
                event.content
            }
            val message = content.toString()
            Log.e(TAG, "dayQueryError$message")
            ToastUtils.showShort(R.string.ipc_network_unavailable)
            viewModel.isLoading.value = false
            viewModel.progress.value = 0
            // Each channel shows "no video" when the device is known to be online and "offline"
            // otherwise; a null online value counts as offline.
            for ((_, chInfo) in actViewModel.mulPlayObserver) {
                chInfo.showError.value = true
                chInfo.errorMessage.value = StringUtils.getString(
                    if (actViewModel.isOnline.value == true) R.string.ipc_no_video_found else R.string.device_offline
                )
            }
            val tipText = viewModel.tipText
            // A message containing "no_permission" also sets noPermission, which separates
            // permission failures from general load failures.
            val tip = if (message.contains("no_permission")) {
                viewModel.noPermission.value = true
                StringUtils.getString(R.string.err_no_permission)
            } else {
                StringUtils.getString(R.string.ipc_fail_to_load)
            }
            tipText.value = tip
        }

        // Replaces the grid data and clears the cached cursor span, so the next cursor time
        // chooses a record against the new list.
        viewModel.nodes.observe(viewLifecycleOwner) {
            listVideosAdapter.setNewInstance(it.toMutableList())
            rangeStart = 0
            rangeEnd = 0
            // With a message time set, the first pass searches the records newest-first for one
            // whose cursor span contains that time. If none does, the second pass takes the first
            // record in list order that ends at or after it. If both passes fail, the grid does
            // not scroll.
            if (actViewModel.msgTime != 0L) {
                val scrollMsgId = actViewModel.msgTime
                val startFindTime = System.currentTimeMillis()
                val records = getViewModel(this).records.value
                if (records != null) {
                    for (record in records.reversed()) {
                        val startTime = record.cursorStartTime
                        if (scrollMsgId <= record.cursorEndTime && startTime <= scrollMsgId) {
                            scrollToRecord(record)
                            Log.d(
                                TAG,
                                "findMsgRecord spend time: " + (System.currentTimeMillis() - startFindTime) + " "
                            )
                            return@observe
                        }
                    }
                }
                val records1 = getViewModel(this).records.value
                if (records1 != null) {
                    for (record in records1) {
                        if (scrollMsgId <= record.cursorEndTime) {
                            scrollToRecord(record)
                            Log.d(
                                TAG,
                                "findMsgRecord spend time2: " + (System.currentTimeMillis() - startFindTime) + " "
                            )
                            return@observe
                        }
                    }
                }
            } else {
                // Without a message time, the grid goes back to its first item.
                getBinding(this).rvVideos.scrollToPosition(INITIAL_INDEX)
            }
        }

        EventBus.get("PlaybackEvent", "recordEvent", RecordEventData::class.java)
            .observeSticky(viewLifecycleOwner) {
                onChanged = RecordStatusObserver(this@BaseVideoLineFragment)
            }

        // Once the view model stops being busy, the current records are processed again, so work
        // postponed while busy is not lost.
        viewModel.isBusy.observe(viewLifecycleOwner) {
            if (!it) {
                val records = getViewModel(this).records.value
                if (records != null) {
                    getViewModel(this).processRecords(records)
                }
            }
        }

        EventBus.get(VideoImageNode::class.java, "RecordSelected")
            .observe(viewLifecycleOwner) {
                onChanged = VideoNodeClickHandler(this@BaseVideoLineFragment)
            }

        // Thumbnail loading for the filtered records runs on the IO scheduler, off the main
        // thread.
        viewModel.filteredRecords.observe(viewLifecycleOwner) {
            Observable.just(it)
                .subscribeOn(Schedulers.io())
                .subscribe(ThumbnailLoader(this))
        }

        // Auto-play is requested only when the view model is neither busy nor loading and at least
        // one record exists. A null busy value does not count as idle.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (getViewModel(this).isBusy.value == false && !loading) {
                val records = getViewModel(this).records.value
                var isPlay = false
                if (records != null) isPlay = records.isNotEmpty()
                if (isPlay) actViewModel.currentPlayer.value!!.autoPlay.postValue(true)
            }
        }

        EventBus.get(VideoImageNode::class.java, "RecordNoThumbnail")
            .observe(viewLifecycleOwner) {
                onChanged = RecordDeleteHandler(this@BaseVideoLineFragment)
            }

        EventBus.get(DownloadFileNode::class.java, "DownloadFileNoThumbnail")
            .observe(viewLifecycleOwner) {
                onChanged = RecordRemoveHandler(this@BaseVideoLineFragment)
            }
        // Opening the calendar from the view model reuses the button's click path, so both go
        // through CalendarClickListener.
        viewModel.openCalendar.observe(viewLifecycleOwner) { open ->
            if (open) getBinding(this).calendarButton.callOnClick()
        }

        // In full screen the guideline moves to the top edge; otherwise it sits 40dp down.
        viewModel.isFullScreen.observe(viewLifecycleOwner) { isFullScreen ->
            getBinding(this).guideline.setGuidelineBegin(if (isFullScreen) 0 else dpToPx(40))
        }
        viewModel.hideTopBar.observe(viewLifecycleOwner) { hide ->
            getBinding(this).topBar.root.visibility = if (hide) View.GONE else View.VISIBLE
        }
    }

    /**
     * Landscape counts only half the screen width. Worked example at 3x density with a 1080px
     * width: itemWidth is 336, divWidth is 21, so (1080+336)/(42+336) = 1416/378, which integer
     * division makes 3 columns.
     */
    fun calcColumnCount(): Int {
        val width = if (ScreenUtils.isLandscape()) {
            (ScreenUtils.getScreenWidth() * 0.5).toInt()
        } else {
            ScreenUtils.getScreenWidth()
        }
        val itemWidth = SizeUtils.dp2px(112f)
        val divWidth = SizeUtils.dp2px(7f)
        val columnCount = (width + itemWidth) / (divWidth * 2 + itemWidth)
        val s = ("screenWidth: " + width + "px, itemWidth: " + itemWidth + "px, divWidth: "
                + divWidth + "px, n=" + columnCount)
        Log.d(TAG, s)
        return columnCount
    }

    /**
     * Walks every time node's image children and matches on both start and end time. The match is
     * posted as selected unless the player's current event is already this record. Every other
     * child that is currently selected is posted as unselected. postValue applies these changes
     * later on the main thread, not at once.
     */
    fun updateRecordSelection(record: VideoRecord) {
        val nodes = viewModel.nodes.value
        if (nodes != null) {
            for (node in nodes) {
                if (node is VideoTimeNode) {
                    val children = node.childNode
                    if (children != null) {
                        for (child in children) {
                            if (child is VideoImageNode) {
                                val isSelect = child.videoInfo.startTime == record.startTime
                                val isSelectedLiveData = child.isPlaying
                                if (isSelect && child.videoInfo.endTime == record.endTime) {
                                    val player = actViewModel.playerState.value!!
                                    if (player.event.value != record) {
                                        isSelectedLiveData.postValue(true)
                                    }
                                } else if (isSelectedLiveData.value == true) {
                                    isSelectedLiveData.postValue(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches on start time only and scrolls to the first such child. The scroll is posted to the
     * RecyclerView so it runs after pending layout work.
     */
    private fun scrollToRecord(record: VideoRecord) {
        val list = viewModel.nodes.value
        if (list != null) {
            for (node in list) {
                if (node is VideoTimeNode) {
                    val children = node.childNode
                    if (children != null) {
                        for (child in children) {
                            if (child is VideoImageNode && child.videoInfo.startTime == record.startTime) {
                                val position = listVideosAdapter.getItemPosition(child)
                                val recyclerView = binding.rvVideos
                                recyclerView.post(ScrollToPositionTask(recyclerView, position, this))
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun initListeners() {
        binding.calendarButton.setOnClickListener(CalendarClickListener(this))
        // The filter button goes through the shared click dispatcher with code 6.
        binding.filterButton.setOnClickListener(ViewClickDispatcher(this, 6))
        binding.headerLayout.setOnTouchListener(VideoLineTouchListener())
        binding.timeLineLayout.setOnTouchListener(ViewTouchListener(0))
        // When scrolling stops, the visible positions are read from the grid layout manager. Each
        // visible image node is matched to its record by both recordId and diskEventId. Matched
        // records that have no thumbnail yet are collected, and each node's search stops at its
        // first match.
        binding.rvVideos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView.layoutManager as GridLayoutManager
                    val visiRange = intArrayOf(
                        lm.findFirstVisibleItemPosition(),
                        lm.findLastVisibleItemPosition()
                    )
                    val visiList: MutableList<VideoRecord> = ArrayList()
                    run {
                        var i = visiRange[0]
                        val to = visiRange[1]
                        while (i <= to) {
                            val node = listVideosAdapter.data.getOrNull(i)
                            if (node != null && node is VideoImageNode) {
                                val records = getViewModel(this@BaseVideoLineFragment).records.value
                                if (records != null) {
                                    for (tmp in records) {
                                        val info = node.videoInfo
                                        if (tmp.recordId == info.recordId && tmp.diskEventId == info.diskEventId) {
                                            if (!viewModel.hasThumbnail(tmp)) {
                                                visiList.add(tmp)
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                            i++
                        }
                    }
                }
            }
        })
    }

    /**
     * A rotation changes the usable width, so a new layout manager with a recomputed column count
     * is set and the adapter is attached again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = ScreenUtils.isLandscape()
        viewModel.isLandscape.value = isLandscape
        binding.rvVideos.layoutManager = GridLayoutManager(requireContext(), calcColumnCount())
        binding.rvVideos.adapter = listVideosAdapter
    }

    /**
     * Runs before the layout is bound to the view model, so the view model already has
     * actViewModel when bindings first read it.
     */
    override fun initView() {
        viewModel.actViewModel = actViewModel
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun getLayoutId(): Int = R.layout.fragment_videoline

    override fun createViewModel(): BaseVideoLineViewModel {
        return ViewModelProvider(this).get(BaseVideoLineViewModel::class.java)
    }

    open fun onHook() {
    }

    override fun onResume() {
        super.onResume()
        BaseVideoLineViewModel.refreshOnResume(viewModel)
    }

    /**
     * Resets the scale and online caches and marks playback inactive. It also clears the time
     * line's shared scale cache, so the next start begins from fresh state.
     */
    override fun onStop() {
        super.onStop()
        isFirstScale = true
        isOnline = false
        actViewModel.playbackActive.value = false
        VideoTimeLine.scaleCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.devInfo = devInfo
        val model = viewModel
        model.requestState = PlaybackRepository(devInfo.did)
        model.currentDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("MM/dd/yyyy"))
        val selectedChannels = model.selectedChannels
        // Selected channels come from every active player when there are any; otherwise only the
        // current channel is used.
        if (model.actViewModel.mulPlayObserver.isNotEmpty()) {
            selectedChannels.addAll(model.actViewModel.mulPlayObserver.keys)
        } else {
            selectedChannels.add(model.actViewModel.currentChannel)
        }
        // Unless the user has picked a date, the shared year, month and day default to today.
        if (!actViewModel.dateSelected) {
            actViewModel.year = TimeUtils.getNowString(SimpleDateFormat("yyyy")).toInt()
            actViewModel.month = TimeUtils.getNowString(SimpleDateFormat("MM")).toInt()
            actViewModel.day = TimeUtils.getNowString(SimpleDateFormat("dd")).toInt()
        }

        if ("All" !in monthFilterItems) monthFilterItems.add("All")

        viewModel.isLandscape.value = ScreenUtils.isLandscape()

        // Today's bounds are computed here. Setting HOUR_OF_DAY to 24 on a lenient Calendar rolls
        // over to the next midnight, so the range covers exactly this day. The endTime check
        // guards the range before it is written.
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        val startTime = c.timeInMillis
        c[Calendar.HOUR_OF_DAY] = 24
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        val endTime = c.timeInMillis
        val line = binding.videoTimeLine
        if (endTime > startTime) {
            line.valueRange!!.max = endTime
            line.valueRange!!.min = startTime
            line.maxValue = endTime
            line.invalidate()
        }
        // A line in any mode other than "unit 5 minute" has that mode applied again. The line is
        // then switched to "unit 30 minute" with the cursor at the current time.
        val mode = line.currentMode
        if (mode != "unit 5 minute") {
            line.applyMode(mode, true)
        }

        binding.videoTimeLine.setMode("unit 30 minute")
        binding.videoTimeLine.setCursorValue(System.currentTimeMillis())
        binding.videoTimeLine.setOnCursorListener(VideoLineCursorListener(this))
        binding.videoTimeLine.setOnVideoPositionInfo(VideoTimeLineListener(this))
        // the thumbnail the line shows until a segment's own is put
        viewModel.defaultBitmap = binding.videoTimeLine.defaultThumb

        // Builds the calendar dialog by hand: it inflates the layout, wires the year and month
        // arrows, and sets up month-change, touch-dismiss and select handlers.
        val hostActivity = mActivity
        val dialog = CalendarDialog(hostActivity)
        val inflate = LayoutInflater.from(hostActivity).inflate(UikitR.layout.calendar_dialog, null)
        dialog.titleView = inflate.findViewById<TextView>(UikitR.id.year)
        dialog.subtitleView = inflate.findViewById<TextView>(UikitR.id.month)
        dialog.titleView.text = "" + dialog.currentYear
        // The month names array is indexed from zero, so a currentMonth of 1 reads entry 0.
        dialog.subtitleView.text =
            hostActivity.resources.getStringArray(UikitR.array.month_string_array)[dialog.currentMonth - 1]
        val calendarView = inflate.findViewById<CalendarView>(UikitR.id.calendar_view)
        dialog.calendarView = calendarView
        calendarView.scrollToMonth(dialog.currentYear, dialog.currentMonth)
        val calendarWindow = Dialog(hostActivity, UikitR.style.calendarDialog)
        dialog.dialog = calendarWindow
        calendarWindow.setContentView(inflate)
        dialog.prevYearButton = inflate.findViewById<ImageView>(UikitR.id.year_ic_left)
        dialog.nextYearButton = inflate.findViewById<ImageView>(UikitR.id.year_ic_right)
        dialog.prevMonthButton = inflate.findViewById<ImageView>(UikitR.id.month_ic_left)
        dialog.nextMonthButton = inflate.findViewById<ImageView>(UikitR.id.month_ic_right)
        dialog.prevYearButton.setOnClickListener(PrevYearClickListener(dialog))
        dialog.nextYearButton.setOnClickListener(NextYearClickListener(dialog))
        dialog.prevMonthButton.setOnClickListener(PrevMonthClickListener(dialog))
        dialog.nextMonthButton.setOnClickListener(NextMonthClickListener(dialog))
        dialog.calendarView.setOnMonthChangeListener(CalendarMonthChangeListener(dialog))
        inflate.findViewById<ConstraintLayout>(UikitR.id.calendar_dialog).setOnTouchListener(ViewTouchListener(3))
        inflate.setOnTouchListener(DismissOnTouchListener(dialog))
        dialog.calendarView.setOnCalendarSelectListener(CalendarSelectListener(dialog))
        dialog.dialog.setCanceledOnTouchOutside(true)
        // Picking a day goes to VideoRangeChangeHandler, and changing the month goes to
        // ProgressLabelUpdater.
        dialog.selectedCallback = VideoRangeChangeHandler(this)
        dialog.monthChangeCallback = ProgressLabelUpdater(this)
        _calendarDialog = dialog

        // Each item gets 4dp on every side, which leaves 8dp between neighbouring items.
        val spaceDp2 = dpToPx(4)
        binding.rvVideos.layoutManager = GridLayoutManager(requireContext(), calcColumnCount())
        binding.rvVideos.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = spaceDp2
                outRect.bottom = spaceDp2
                outRect.left = spaceDp2
                outRect.right = spaceDp2
            }
        })

        _listVideosAdapter = ListVideosAdapter(actViewModel, viewLifecycleOwner)
        binding.rvVideos.adapter = listVideosAdapter

        // The observers must come after the adapter and the calendar dialog exist, because they
        // write into both.
        addObserver()
        initListeners()
    }

    companion object {
        const val INITIAL_INDEX: Int = 0

        fun getViewModel(target: BaseVideoLineFragment): BaseVideoLineViewModel {
            return target.viewModel
        }

        fun getBinding(target: BaseVideoLineFragment): FragmentVideolineBinding {
            return target.binding
        }

        /**
         * Times inside the cached span return at once. Otherwise every record is first marked not
         * playing. A newest-first pass looks for a span containing the time, then a list-order
         * pass takes the first record ending at or after it. For example, with spans [100,200] and
         * [300,400], time 250 picks [300,400]. If no record qualifies, all records stay not
         * playing and the span is unchanged.
         */
        fun selectRecordAtTime(target: BaseVideoLineFragment, time: Long) {
            if (time > target.rangeEnd || target.rangeStart > time) {
                val tempList = getViewModel(target).records.value
                if (tempList != null) {
                    for (tempRecord in tempList) {
                        tempRecord.playing = false
                    }
                }

                val videoRecords = getViewModel(target).records.value
                if (videoRecords != null) {
                    for (tmpRecord in videoRecords.reversed()) {
                        val startTimeMs = tmpRecord.cursorStartTime
                        val endTimeMs = tmpRecord.cursorEndTime
                        if (time in startTimeMs..endTimeMs) {
                            target.updateRecordSelection(tmpRecord)
                            target.rangeStart = startTimeMs
                            target.rangeEnd = endTimeMs
                            target.actViewModel.playerState.value!!.event
                                .postValue(tmpRecord)
                            tmpRecord.playing = true
                            return
                        }
                    }
                }
                val tempRecords = getViewModel(target).records.value
                if (tempRecords != null) {
                    for (tmpRecord in tempRecords) {
                        val endTimeMs = tmpRecord.cursorEndTime
                        if (time <= endTimeMs) {
                            target.updateRecordSelection(tmpRecord)
                            target.rangeStart = tmpRecord.cursorStartTime
                            target.rangeEnd = tmpRecord.cursorEndTime
                            target.actViewModel.playerState.value!!.event
                                .postValue(tmpRecord)
                            tmpRecord.playing = true
                            return
                        }
                    }
                }
            }
        }
    }
}
