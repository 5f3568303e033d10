package com.module.nvr.live

import com.module.nvr.databinding.FragmentNvrLiveBinding
import kotlin.jvm.internal.Ref

class LiveSoundHandler(private val fragment: NvrLiveFragment, private val ctxRef: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        val binding = fragment.binding as FragmentNvrLiveBinding
        val uiUpdate = androidx.room.c_2(flag, ctxRef, 2, fragment)
        // Posted to the footer view, so it runs on the main thread after work already queued
        // there.
        binding.footerContainer.post(uiUpdate)
    }
}
