/*
 * Sets up the preview. It forces the view model's privacy flag to true, then opens the more menu
 * anchored to the landscape more button, with a refresh invoker and an adapter refresh action as
 * callbacks.
 */
package app.ipc.ui2

import com.client.ipc.databinding.FragmentIpcPreviewBinding
import com.client.ipc.fragment.IpcPreviewFragment
import com.client.ipc.viewmodel.IpcPreviewViewModel

/**
 * 初始化
 */
internal class PreviewInitializer(private val fragment: IpcPreviewFragment) : (Unit) -> Unit {
    /**
     * The Unit argument carries no data; the call only serves as a trigger.
     */
    override fun invoke(privacy: Unit) {
        // A null privacy value is not true, so it also triggers the write.
        if (IpcPreviewFragment.DEFAULT_FLAG(fragment).privacyLive.getValue() != true)
            (fragment.viewModel as IpcPreviewViewModel).privacyLive.value = true
        // 启动更多菜单
        fragment.showMoreMenu(
            fragment.activityViewModel.state.deviceAlias,
            fragment.activityViewModel,
            fragment.binding
                .liveVideoFuncInclude.liveVideoLandTool.ivMoreLand,
            PreviewRefreshInvoker(fragment),
            RefreshAdapterAction(fragment)
        )
    }

}
