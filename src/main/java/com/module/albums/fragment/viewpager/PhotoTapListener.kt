package com.module.albums.fragment.viewpager

import sellevia.EventBus
import android.view.View
import uk.co.senab.photoview.PhotoViewAttacher

class PhotoTapListener : PhotoViewAttacher.OnPhotoTapListener {
    /**
     * A tap on the photo posts true on the "show_menu_tools" channel. PhotoView 1.2.4 has no
     * callback for taps outside the photo.
     */
    override fun onPhotoTap(view: View, x: Float, y: Float) {
        EventBus.get(Boolean::class.java, "show_menu_tools").post(true)
    }
}
