package app.album.model

import com.module.albums.viewmodel.AlbumsActViewModel.SaveResultHandler
import com.tencent.mars.xlog.Log

class SaveResultObserver(private val callback: SaveResultHandler) : ug.o_2<Boolean> {
    /**
     * Failure reports false first, then logs only the message.
     */
    override fun onError(e: Throwable) {
        callback(false)
        Log.e("AlbumsFunction", "saveFileToGallery Throwable %s", e.message)
    }

    /**
     * Only a() and onError reach the callback. Values given to b are ignored.
     */
    override fun a() {
        callback(true)
    }

    override fun b(success: Boolean) {
        // Do nothing
    }

    override fun onSubscribe(d: wg.c_2) {
    }
}
