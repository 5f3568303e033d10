/*
 * Applies one enabled flag to the toolbar title and to the landscape tools' primary button, so
 * both switch on and off together.
 */
package motiondetection.activityzone

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment

/* 控制按钮是否可用的回调处理器。 */
class ButtonEnabledHandler(private val fragment: ActivityZoneFragment) :
Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        fragment.mBinding.topBar.titleView.run {
            // The text colour comes from the same flag, so the title's look always matches its
            // enabled state.
            setTextColor(fragment.getToolbarTextColor(enabled))
            isEnabled = enabled
        }
        fragment.mBinding.run {
            landTools.primaryButton.isEnabled = enabled
        }
    }
}
