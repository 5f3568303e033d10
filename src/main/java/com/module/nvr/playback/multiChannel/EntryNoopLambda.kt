/*
 * Accepts any map entry and does nothing with it.
 */
package com.module.nvr.playback.multiChannel

object EntryNoopLambda : (Map.Entry<*, *>) -> Unit {
    override fun invoke(p1: Map.Entry<*, *>) {

    }
}
