/*
 * Ignores the Resource's content, so every emission, success or failure, dismisses loading and
 * shows the stub.
 */
package app.zaltarix.observers

import android.view.View
import app.result2.Resource
import com.module.fenvatec.event.zaltarix.PedVehicleFragment

/**
 * 空状态观察者
 *
 * 收到结果时隐藏加载对话框并显示空状态视图
 *
 * @property fragment 人车侦测 Fragment 实例
 */
class EmptyStateObserver(
    private val fragment: PedVehicleFragment
) : (Resource<*>) -> Unit {

    override fun invoke(p1: Resource<*>) {
        // 隐藏加载对话框
        fragment.dismissLoading()

        // 显示空状态视图
        fragment.binding.stub.visibility = View.VISIBLE
    }
}
