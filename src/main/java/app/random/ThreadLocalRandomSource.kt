/*
 * Gives RandomProvider the calling thread's ThreadLocalRandom, fetched again on each access.
 */
package app.random

import app.rng.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : RandomProvider() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
