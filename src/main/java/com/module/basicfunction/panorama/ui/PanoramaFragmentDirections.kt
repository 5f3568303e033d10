package com.module.basicfunction.panorama.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.module.basicfunction.R

/** The navigation actions out of the panorama page (the shape safe-args generates). */
class PanoramaFragmentDirections private constructor() {
    companion object {
        /** To the video page of [deviceId], showing the stitched picture at [stitchingPath]. */
        fun actionPanoramaFragmentToVideoFragment(deviceId: String?, stitchingPath: String?): NavDirections =
            object : NavDirections {
                override val actionId: Int = R.id.action_panoramaFragment_to_videoFragment
                override val arguments: Bundle = Bundle().apply {
                    putString("deviceId", deviceId)
                    putString("stitchingPath", stitchingPath)
                }
            }
    }
}
