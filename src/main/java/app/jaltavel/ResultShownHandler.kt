/*
 * Dismisses the loading dialog and reveals the stub view for any Resource it receives, whatever
 * its state.
 */
package app.jaltavel

import app.result2.Resource
import com.module.fenvatec.event.jaltavel.RegionExitingFragment

/**
 * 关闭加载框并显示提示视图
 */
internal class ResultShownHandler(private val fragment: RegionExitingFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        it as Resource<*>
        this@ResultShownHandler.fragment.dismissLoading()
        this@ResultShownHandler.fragment.binding.stub.visibility = android.view.View.VISIBLE
    }
}
