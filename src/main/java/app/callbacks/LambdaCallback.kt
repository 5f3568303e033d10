package app.callbacks

/** The click dispatchers' name for [app.doorbell.LambdaConsumer]. */
typealias LambdaCallback<P1, P2> = app.doorbell.LambdaConsumer<P1, P2>
