/*
 * One shared thread runs submitted tasks one at a time, in order.
 */
package livebus

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object BackgroundExecutor {
    val executor: Executor = Executors.newSingleThreadExecutor()
}
