/*
 * Always answers false; PlaybackVideoAdapter sets it as a presenter's stop condition while
 * attaching a grid.
 */
package com.module.nvr.playback.multiChannel.adapter

object GridDetachFlagSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
