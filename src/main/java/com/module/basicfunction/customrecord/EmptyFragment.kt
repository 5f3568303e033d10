/*
 * Holds an optional recorder and releases it on every pause; a null recorder is skipped.
 */
package com.module.basicfunction.customrecord

import androidx.fragment.app.Fragment
import app.widget.RecorderBuilder

class EmptyFragment : Fragment() {

    var recorder: RecorderBuilder? = null

    override fun onPause() {
        super.onPause()
        recorder?.release()
    }
}
