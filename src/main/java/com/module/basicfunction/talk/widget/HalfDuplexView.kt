/*
 * Talk view that inflates its layout straight into itself with attachToRoot true and keeps the
 * generated binding. Its sizing comes from AbstractTalkView.
 */
package com.module.basicfunction.talk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.module.basicfunction.databinding.HalfDuplexViewBinding

internal class HalfDuplexView : AbstractTalkView {
    val binding: HalfDuplexViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = HalfDuplexViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
