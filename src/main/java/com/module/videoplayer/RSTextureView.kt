package com.module.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * TextureView that a playback layout shows a player's picture in; the player listens to it as its
 * surfaceTextureListener (see BasePlayer).
 */
class RSTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextureView(context, attrs, defStyleAttr)
