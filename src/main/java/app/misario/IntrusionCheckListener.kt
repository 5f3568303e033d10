/*
 * Handles user toggles of the intrusion switch. It refills the fragment's mutex list from the
 * current channel and shows a conflict dialog when enabling would clash. Otherwise it updates the
 * views and pushes the new state to the repository.
 */
package app.misario

import android.widget.CompoundButton

import com.module.fenvatec.event.misario.IntrusionFragment

/**
 * 入侵检测开关监听
 */
class IntrusionCheckListener(
    private val fragment: IntrusionFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton,isChecked: Boolean) {
        // A change made by code rather than a tap leaves isPressed false and returns here, so a
        // programmatic setChecked does not run this logic again.
        if (!buttonView.isPressed) {
            return
        }
        val mutexList = fragment.mutexList
        mutexList.clear()
        fragment.viewModel.repository.channelBean?.let {
            it.mutualExclusionList
                ?.let { mutexs -> mutexList.addAll(mutexs) }
        }
        if (mutexList.isNotEmpty() && isChecked) {
            fragment.showMutexDialog(
                "Intrusion",
                mutexList,
                IntrusionSwitchCallback(buttonView, fragment)
            )
        } else {
            fragment.updateIntrusionViews(isChecked)
            val repository = fragment.viewModel.repository
            val channelBean = repository.channelBean
            // 仅在状态变化时更新数据
            if (channelBean != null && channelBean.intrusionEnable != isChecked) {
                channelBean.setIntrusionEnable(isChecked)
                repository.onDataChanged()
            }
        }
    }
}
