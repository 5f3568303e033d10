/*
 * Adapts a plain function to a LiveData Observer: every emitted value, null included, is passed
 * unchanged to fragmentParamType. positionParamType picks a branch, but both branches do the same
 * thing.
 */
package app.fenvatec.listeners

import androidx.lifecycle.Observer

/**
 * LiveData 观察者封装类（通用观察者回调）
 *
 * 功能：将 LiveData 的 observe 回调委托给 [fragmentParamType]。
 * [positionParamType] 用于区分调用处，各分支的处理相同。
 */
class LambdaObserver(val positionParamType: Int, val fragmentParamType: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (positionParamType) {
            1 -> {
                fragmentParamType.invoke(it)
            }
            else -> {
                fragmentParamType.invoke(it)
            }
        }
    }
}
