/*
 * Always answers false; PlaybackVideoAdapter sets it as a presenter's stop condition when moving
 * cells.
 */
package com.module.nvr.playback.multiChannel.adapter

object GridSwapFlagSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }

}
