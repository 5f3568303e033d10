/*
 * Each call constructs and returns a new StreamSwitcher through its no-argument constructor.
 */
package com.module.basicfunction

import app.stream.StreamSwitcher

internal object RetainedObjectFactory: Function0<StreamSwitcher> {
    override fun invoke() = StreamSwitcher()
}
