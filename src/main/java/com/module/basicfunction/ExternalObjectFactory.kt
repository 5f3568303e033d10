/*
 * Each call constructs and returns a new ChronometerTimer through its no-argument constructor.
 */
package com.module.basicfunction

import app.stream.ChronometerTimer

internal object ExternalObjectFactory: Function0<ChronometerTimer> {
    override fun invoke() = ChronometerTimer()
}
