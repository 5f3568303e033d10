package app.message.callbacks

import io.reactivex.rxjava3.disposables.Disposable

// 空回调，忽略传入的参数
internal object UnusedEventLambda : Function1<Disposable, Unit> {
    /**
     * Any Disposable is accepted and ignored; the single shared instance holds no state.
     */
    override fun invoke(disposable: Disposable) {}
}
