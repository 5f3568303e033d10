/*
 * Listens to the video timeline. A segment click marks a segment as selected, records how many ids
 * were clicked and selects every record whose videoScaleId matches one of them. When a segment
 * becomes visible, its thumbnail is filled only while the timeline still shows the default bitmap.
 * The image comes from the record's cloud thumbnail URL when present, else from a local thumbnail
 * file, else the view model is asked to download it.
 */
package app.playback.callbacks

import android.annotation.SuppressLint
import app.playback3.VideoRecord
import com.module.basicfunction.databinding.FragmentVideolineBinding
import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.obrora.uikit.timeline.VideoTimeLine
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class VideoTimeLineListener(
    private val fragment: BaseVideoLineFragment
) : VideoTimeLine.VideoPositionListener {

    override fun onDrawFinished() {
        // no-op
    }

    override fun onSegmentClicked(videoIds: List<String>?) {
        val host = fragment
        BaseVideoLineFragment.getViewModel(host).segmentSelected().value = true
        val vm = host.viewModel as BaseVideoLineViewModel
        vm.videoSwitchLive.value = true
        // segmentCount becomes null when videoIds is null, and the selection below is then empty.
        vm.segmentCount().value = videoIds?.size
        val clickedList = mutableListOf<VideoRecord>()
        if (videoIds != null) {
            // The outer loop follows the click order of the ids. A repeated id adds its matching
            // records once per occurrence.
            for (segId in videoIds) {
                val allRecords = vm.records.value
                if (allRecords != null) {
                    for (rec in allRecords) {
                        if (rec.videoScaleId == segId) {
                            clickedList.add(rec)
                        }
                    }
                }
            }
        }
        vm.selectRecords(clickedList)
    }

    @SuppressLint("CheckResult")
    override fun onVideoVisible(videoId: String) {
        // The trampoline scheduler runs the work on the calling thread, so subscribe returns only
        // after the thumbnail has been handled.
        val observable = Observable.just(videoId)
            .subscribeOn(Schedulers.trampoline())
        val onVideoLoaded: (String) -> Unit = handler@{ _ ->
            val allRecords = BaseVideoLineFragment.getViewModel(fragment).records.value
            if (allRecords != null) {
                // Only the first record with this id is used. If none matches, the handler returns
                // without touching the timeline.
                val matched = allRecords.firstOrNull { it.videoScaleId == videoId } ?: return@handler
                val binding = fragment.binding as FragmentVideolineBinding
                val currentThumb = binding.videoTimeLine.getThumbBitmap(videoId)
                val vm = fragment.viewModel as BaseVideoLineViewModel
                val defaultThumb = vm.defaultBitmap
                // A thumbnail that is no longer the default bitmap has already been set, so it is
                // not loaded again.
                if (currentThumb == defaultThumb) {
                    val thumbUrl = matched.csThumbnailUrl
                    if (!thumbUrl.isNullOrEmpty()) {
                        if (thumbUrl != null) {
                            val activity = fragment.requireActivity()
                            val scaled = vm.loadThumbnail(activity, thumbUrl)
                            binding.videoTimeLine.putThumb(videoId, scaled)
                        }
                    } else if (vm.hasThumbnailFile(matched)) {
                        val activity = fragment.requireActivity()
                        val scaled = vm.loadThumbnail(activity, matched.fileName)
                        binding.videoTimeLine.putThumb(videoId, scaled)
                    } else {
                        // With neither a URL nor a local file, the timeline keeps the default
                        // bitmap until the view model's download provides one.
                        vm.downloadThumbnail(matched)
                    }
                }
            }
        }
        observable.subscribe { onVideoLoaded(it) }
    }
}
