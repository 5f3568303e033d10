package com.bumptech.glide.manager

import app.device.db.Channel
import app.noop.TimerErrorLogger
import app.playback3.RequestResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit

/**
 * The app's own helpers that R8 merged into this name (not Glide).
 */
class SharedHelpers {
    companion object {
        /**
         * A secret (token, database key) shortened for the log: its first and last 4 characters
         * around "****"; a short or null one gives only "****".
         */
        @JvmStatic
        fun maskSecret(secret: String?): String =
            if (secret == null || secret.length <= 8) "****" else secret.take(4) + "****" + secret.takeLast(4)

        /** The timer last started by runOnMainAfter(delay, unit, block); cancelling it clears this. */
        @JvmStatic
        var lastTimer: Disposable? = null

        /**
         * Runs block once on the main thread after delay; the timer is kept in lastTimer from
         * subscription, and an error is logged.
         */
        @JvmStatic
        fun runOnMainAfter(delay: Long, unit: TimeUnit, block: (Long) -> Unit): Disposable {
            val observer = LambdaObserver<Long>({ block(it) }, { TimerErrorLogger(it) }, Functions.EMPTY_ACTION, { lastTimer = it })
            Observable.timer(delay, unit).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            return observer
        }

        /**
         * Device types of the wireless NVR kits (a base station with battery cameras, as
         * DeviceTypeUtils.isWireless names them exactly); the add-by-wire steps show their own
         * pictures for them.
         */
        @JvmField
        val wirelessKitTypes = arrayOf("N1", "B2B")

        /** Whether a stored channel is listed: it has a channel id. */
        @JvmStatic
        fun isListed(channel: Channel): Boolean = channel.chnId.isNotEmpty()

        /** Whether a request result is a success (it holds data). */
        @JvmStatic
        fun isSuccess(result: RequestResult<*>?): Boolean = result is RequestResult.Success<*>
    }
}
