/*
 * Observes a NextItem's enabled state and opens the settings screen that matches the item's id.
 * Most targets receive the fragment's preview bundle under PREVIEW_BUNDLE, while ids 9 and 56, 38,
 * 39 and 44 instead receive DID and CLOUD_ID from the activity view model plus the channel tag or
 * the item's page code. Ids not listed start nothing.
 */
package belrerix

import android.content.Intent
import app.fenvatec.delete.RemoteSettingConfig
import com.blankj.utilcode.util.ActivityUtils
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionActivity
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionActivity
import com.module.fenvatec.alertdetection.lanrara.LanraRaActivity
import com.module.fenvatec.event.misario.MisaRioActivity
import com.module.fenvatec.event.linecrossingdetection.ElbeRoActivity
import com.module.fenvatec.event.zaltarix.ZaltaRixActivity
import com.module.fenvatec.event.vellenex.VelleNexActivity
import com.module.fenvatec.event.jaltavel.JaltaVelActivity
import com.module.fenvatec.general.exception.ExceptionActivity
import com.module.fenvatec.subpage.SubPageFragment
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.NextItem

internal class DetectionNavigationHandler(
    private val item: MultiItemEntity,
    private val fragment: SubPageFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The cast expects the observed item to be a NextItem; any other MultiItemEntity throws
        // ClassCastException.
        val next = item as NextItem
        // Navigation is skipped only when liveData holds false and visibilitySwitch is 0; a null
        // liveData value or any other switch value still navigates, so false with switch 1 opens
        // the page.
        if (next.liveData.value != null && next.liveData.value == false && next.visibilitySwitch == 0) return
        // Opens the settings page that belongs to the item's id (the page type; its view type is 5)
        when (next.id) {
            // Started without transition animations, unlike the later ActivityUtils calls that
            // pass slide_in and fade_out.
            24 ->
                ActivityUtils.startActivity(
                    Intent(
                        fragment.requireContext(),
                        PackageDetectionActivity::class.java
                    ).putExtra("PREVIEW_BUNDLE", SubPageFragment.toBundle(fragment)))
            // This page gets the ids and the channel tag from RemoteSettingConfig instead of a
            // preview bundle.
            9 ->
                ActivityUtils.startActivity(Intent(fragment.activity, LanraRaActivity::class.java)
                        .putExtra("DID", fragment.activityViewModel.deletedByOtherEvent)
                        .putExtra("CLOUD_ID", fragment.activityViewModel.currentCloudId)
                        .putExtra("CHANNEL", RemoteSettingConfig.channelTag), R.anim.slide_in, R.anim.fade_out)
            // Uses the fragment's own startActivity, so no custom enter and exit animations are
            // passed.
            8 ->
                fragment.startActivity(
                    Intent(fragment.activity, MotionDetectionActivity::class.java)
                        .putExtra("PREVIEW_BUNDLE", SubPageFragment.toBundle(fragment))
                )
            // These four ids share ExceptionActivity; PAGE_CODE, taken from subLabelForBottom, is
            // the only extra that differs between them.
            56,
            38,
            39,
            44 ->
                ActivityUtils.startActivity(Intent(fragment.requireContext(), ExceptionActivity::class.java)
                        .putExtra("DID", fragment.activityViewModel.deletedByOtherEvent)
                        .putExtra("CLOUD_ID", fragment.activityViewModel.currentCloudId)
                        .putExtra("PAGE_CODE", next.subLabelForBottom), R.anim.slide_in, R.anim.fade_out)
            // Ids 41, 37, 42, 43 and 36 follow one pattern: the preview bundle plus slide_in and
            // fade_out animations, each to its own activity.
            41 ->
                ActivityUtils.startActivity(Intent(fragment.activity, MisaRioActivity::class.java)
                        .putExtra("PREVIEW_BUNDLE", SubPageFragment.toBundle(fragment)), R.anim.slide_in, R.anim.fade_out)
            37 ->
                ActivityUtils.startActivity(Intent(fragment.activity, ZaltaRixActivity::class.java)
                        .putExtra("PREVIEW_BUNDLE", SubPageFragment.toBundle(fragment)), R.anim.slide_in, R.anim.fade_out)
            42 ->
                ActivityUtils.startActivity(Intent(fragment.activity, VelleNexActivity::class.java)
                        .putExtra("PREVIEW_BUNDLE", SubPageFragment.toBundle(fragment)), R.anim.slide_in, R.anim.fade_out)
            43 ->
                ActivityUtils.startActivity(Intent(fragment.activity, JaltaVelActivity::class.java)
                        .putExtra("PREVIEW_BUNDLE", SubPageFragment.toBundle(fragment)), R.anim.slide_in, R.anim.fade_out)
            36 ->
                ActivityUtils.startActivity(Intent(fragment.activity, ElbeRoActivity::class.java)
                        .putExtra("PREVIEW_BUNDLE", SubPageFragment.toBundle(fragment)), R.anim.slide_in, R.anim.fade_out)
        }
    }
}
