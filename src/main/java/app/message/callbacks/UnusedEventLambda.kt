package app.message.callbacks

import wg.c_2

// 空回调，忽略传入的参数
internal object UnusedEventLambda : Function1<c_2, Unit> {
    /**
     * Any c_2 is accepted and ignored; the single shared instance holds no state.
     */
    override fun invoke(disposable: c_2) {}
}
