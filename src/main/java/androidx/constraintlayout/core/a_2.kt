package androidx.constraintlayout.core

import com.alibaba.android.arouter.launcher.ARouter
import com.module.nvr.playback.NvrPlaybackFragment

/**
 * R8 outlines shared by the ARouter autowired injectors and the NVR playback handlers.
 */
object a_2 {

    /** The ARouter service registered for service, or null. */
    @JvmStatic
    fun b(service: Class<*>): Any? = ARouter.getInstance().navigation(service)

    /** The player state of the channel the playback screen shows. */
    @JvmStatic
    fun c(fragment: NvrPlaybackFragment): Any = fragment.actViewModel.playerState.value!!
}
