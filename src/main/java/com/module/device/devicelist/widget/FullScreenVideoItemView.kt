package com.module.device.devicelist.widget

import android.content.Context
import android.util.AttributeSet

/**
 * A cell of the NVR grid on the full-screen live page; it binds like the list's cell.
 */
class FullScreenVideoItemView(context: Context, attrs: AttributeSet?) : VideoItemView(context, attrs)
