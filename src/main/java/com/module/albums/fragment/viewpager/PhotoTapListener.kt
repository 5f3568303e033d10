package com.module.albums.fragment.viewpager

import sellevia.EventBus
import uk.co.senab.photoview.d_2

class PhotoTapListener : d_2.e_2 {
    /**
     * Both callbacks post true on the same "show_menu_tools" channel.
     */
    override fun a() {
        EventBus.get(Boolean::class.java, "show_menu_tools").post(true)
    }

    override fun b() {
        EventBus.get(Boolean::class.java, "show_menu_tools").post(true)
    }
}
