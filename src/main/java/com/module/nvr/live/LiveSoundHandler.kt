package com.module.nvr.live

import com.module.nvr.databinding.FragmentNvrLiveBinding
import kotlin.jvm.internal.Ref

class LiveSoundHandler(private val fragment: NvrLiveFragment, private val ctxRef: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        val binding = fragment.binding as FragmentNvrLiveBinding
        val uiUpdate = Runnable {
            // The first value only records the state; later ones mute or unmute the current
            // channel.
            if (ctxRef.element) fragment.viewModel.currentEntity?.ctrlSound(!flag)
            ctxRef.element = true
        }
        // Posted to the footer view, so it runs on the main thread after work already queued
        // there.
        binding.footerContainer.post(uiUpdate)
    }
}
