package com.module.nvr.playback.multiChannel

import androidx.lifecycle.MutableLiveData
import app.event.ValueHolder
import com.module.basicfunction.BasePlaybackViewModel
import org.reactivestreams.Subscription
import playback.ChannelPlaybackPresenter

class NvrMulPlaybackViewModel : BasePlaybackViewModel() {

    val tag = "NvrMulPlaybackViewModel"

    val players = arrayListOf<ChannelPlaybackPresenter>()
    val resultData: MutableLiveData<ValueHolder<Unit>> = MutableLiveData()
    var pendingJob: Subscription? = null

    val progressText = MutableLiveData("")
    val multiChannelFlag = MutableLiveData(false)

    fun setAllSoundEnabled(enabled:Boolean){
        players.forEach {
            it.muted.value = enabled
        }
    }

    /**
     * curPage is zero-based and totalPage is not: curPage 2, totalPage 5 shows "3/5". The
     * multi-channel flag turns on only when there is more than one page.
     */
    fun updatePageProgress(curPage:Int,totalPage:Int) {
        progressText.value = "${curPage+1}/${totalPage}"
        multiChannelFlag.value = totalPage > 1
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any outstanding pendingJob so it does not outlive the view model.
        pendingJob?.cancel()
    }

}
