/*
 * Each call constructs and returns a new StreamInfoReporter through its no-argument constructor.
 */
package com.module.basicfunction

import app.playback4.StreamInfoReporter

internal object HelperInstanceFactory: Function0<StreamInfoReporter> {
    override fun invoke() = StreamInfoReporter()
}
