package app.doorbell.playback

import com.module.basicfunction.viewmodel.BaseVideoLineViewModel

/** The video line's record list is shown (the flag its layout binds). */
val BaseVideoLineViewModel.lineListVisible
    get() = displayFlag
