package app.album.model

import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SaveResultObserver(private val callback: (Boolean) -> Unit) : Observer<Boolean> {
    /**
     * Failure reports false first, then logs only the message.
     */
    override fun onError(e: Throwable) {
        callback(false)
        Log.e("AlbumsFunction", "saveFileToGallery Throwable %s", e.message)
    }

    /**
     * Only onComplete() and onError reach the callback. Values given to onNext are ignored.
     */
    override fun onComplete() {
        callback(true)
    }

    override fun onNext(success: Boolean) {
        // Do nothing
    }

    override fun onSubscribe(d: Disposable) {
    }
}
