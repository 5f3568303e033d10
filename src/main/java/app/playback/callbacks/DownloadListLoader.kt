package app.playback.callbacks

import app.ipc.ui2.TaggedConsumerPredicate
import app.ipc.ui2.TaggedSuccessConsumer
import app.video.viewmodel.SetDownloadVideosErrorHandler
import app.video.viewmodel.SetDownloadVideosHandler
import com.module.basicfunction.fragment.BaseDownloadFileFragment

class DownloadListLoader(
    private val fragment: BaseDownloadFileFragment
) : (List<*>?) -> Unit {
    /**
     * A null or empty list does nothing; otherwise the list goes to the view model's success
     * handler, or the failure to its error handler.
     */
    override fun invoke(items: List<*>?) {
        if (!items.isNullOrEmpty()) {
            val vm = BaseDownloadFileFragment.viewModelOf(fragment)
            val observable = ug.k_2.j(items)
                .n(qh.a_2.c)
            val setDownloadVideosHandler = SetDownloadVideosHandler(vm)
            val taggedSuccessConsumer = TaggedSuccessConsumer(11, setDownloadVideosHandler)
            val setDownloadVideosErrorHandler = SetDownloadVideosErrorHandler(vm)
            val taggedConsumerPredicate = TaggedConsumerPredicate(14, setDownloadVideosErrorHandler)
            val completeAction = ah.a_2.c
            val subscribeAction = ah.a_2.d
            val observer = ch.j_2(
                taggedSuccessConsumer,
                taggedConsumerPredicate,
                completeAction,
                subscribeAction
            )

            observable.c(observer)


        }
    }
}
