/*
 * Keeps the playback screen from staying on its first tab. Selecting the tab whose text equals
 * tabTitles[0] shows the fragment's dismiss dialog with three helper objects, then selects the tab
 * at index 1. The unselect and reselect callbacks do nothing.
 */
package app.playback.ui

import com.google.android.material.tabs.TabLayout
import com.module.nvr.databinding.FragmentNvrPlaybackBinding
import com.module.nvr.playback.NvrPlaybackFragment

// TabLayout 的标签选择监听器
// 选中第一个标签时弹出对话框，并切回第二个标签
class PlaybackTabSelectedListener(
    private val fragment: NvrPlaybackFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // 选中的是第一个标签时
            if (it.text == fragment.tabTitles[0]) {
                fragment.showDismissDialog(
                    IsFlagOnChecker(fragment),
                    ClearSoundAction(fragment),
                    SetLiveModeAction(fragment)
                )

                // 切回第二个标签
                val binding = fragment.dataBinding as FragmentNvrPlaybackBinding
                // Selecting index 1 calls onTabSelected again, and that call acts only if this
                // tab's text also matches tabTitles[0].
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // 当前不需要处理
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // 当前不需要处理
    }
}
