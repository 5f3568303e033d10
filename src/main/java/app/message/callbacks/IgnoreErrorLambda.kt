/*
 * Accepts any Throwable and does nothing with it, dropping the error.
 */
package app.message.callbacks

// 忽略错误的空回调
internal object IgnoreErrorLambda : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {}
}
