package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment

class RecordRefreshLoader(
    private val xlogConstants: NvrPlaybackFragment
) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        // The timestamp is passed through observable.c to PlayProgressUpdater, and any error goes
        // to ProgressErrorHandler.
        val observable = ug.k_2.j(java.lang.Long.valueOf(timestamp))
                .n(qh.a_2.d)
        val progressUpdater = PlayProgressUpdater(xlogConstants)
        val errorHandler = ProgressErrorHandler(xlogConstants)
        observable.c(
            ch.j_2<Long>(
                { progressUpdater(it) },
                { errorHandler(it) },
                ah.a_2.c,
                ah.a_2.d
            )
        )
    }
}
