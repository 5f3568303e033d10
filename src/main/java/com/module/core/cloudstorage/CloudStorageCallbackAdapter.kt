/*
 * Adapts ImageSelectListener dispatches to a StringCallback. The type fixed at construction
 * decides, on every call, which route the string takes.
 */
package com.module.core.cloudstorage

import app.sdk.ImageSelectListener
import app.playback.model.StringCallback

/**
 * 云录像回调适配器
 *
 * @param callback 外部回调
 * @param type 0表示经CloudStorageManager转发，其他值直接回调
 */
class CloudStorageCallbackAdapter(
    @JvmField val callback: StringCallback, @JvmField val type: Int
) :
    ImageSelectListener {
    override fun dispatchCallback(param: String) {
        when (type) {
            // Only exactly 0 takes this route; every other value, negatives included, goes
            // straight to the callback.
            0 -> CloudStorageManager.forwardPlaybackCallback(
                callback, param
            )
            else -> callback.onCallback(param)
        }
    }
}
