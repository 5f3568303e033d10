package com.module.basicfunction.talk

import android.animation.ValueAnimator
import com.obrora.uikit.wave.SoundWaveView

// The talk screen's names for the two animators of the sound wave.
val SoundWaveView.firstAnimator: ValueAnimator? get() = waveAnimator
val SoundWaveView.secondAnimator: ValueAnimator? get() = colorAnimator
