package com.module.albums.fragment.viewpager

import event.MessageBus
import uk.co.senab.photoview.d_2

class PhotoTapListener : d_2.e_2 {
    /**
     * Both callbacks post true on the same "show_menu_tools" channel.
     */
    override fun a() {
        MessageBus.channel(Boolean::class.java, "show_menu_tools").post(true)
    }

    override fun b() {
        MessageBus.channel(Boolean::class.java, "show_menu_tools").post(true)
    }
}
