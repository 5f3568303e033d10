/*
 * Switches the activity's main content area to the screen that matches an operation-type string.
 * The string is both the when selector and the fragment tag, so a fragment added earlier under
 * that tag is found and reused instead of being rebuilt. Each branch commits synchronously with
 * commitNow, so the new fragment is attached before invoke returns.
 */
package app.doorbell.handlers

import androidx.fragment.app.Fragment
import app.event.ValueHolder
import com.client.doorbell.DoorbellActivity
import com.client.doorbell.R
import com.client.doorbell.answer.DoorbellAnswerFragment
import com.client.doorbell.call.DoorbellCallFragment
import com.client.doorbell.live.DoorbellLiveFragment
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.client.doorbell.upgradestate.UpgradeStateFragment

class FragmentSwitcher(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val opType = value as String
        // Control visibility is refreshed before the switch, and this also happens for a type that
        // matches no branch.
        activity.updateControlsVisibility()
        val fragmentManager = activity.supportFragmentManager
        val existingFragment: Fragment? = fragmentManager.findFragmentByTag(opType)
        // A string that matches no branch runs no transaction, so the current fragment stays in
        // place.
        when (opType) {
            "answer" -> {
                val fragment = existingFragment ?: DoorbellAnswerFragment()
                fragmentManager.beginTransaction()
                    .replace(R.id.frame_content, fragment, opType)
                    .commitNow()
            }
            "call" -> {
                val fragment = existingFragment ?: DoorbellCallFragment()
                fragmentManager.beginTransaction()
                    .replace(R.id.frame_content, fragment, opType)
                    .commitNow()
            }
            "live" -> {
                val fragment = existingFragment ?: DoorbellLiveFragment()
                fragmentManager.beginTransaction()
                    .replace(R.id.frame_content, fragment, opType)
                    .commitNow()
            }
            "upgrade_state" -> {
                val fragment = existingFragment ?: UpgradeStateFragment()
                fragmentManager.beginTransaction()
                    .replace(R.id.frame_content, fragment, opType)
                    .commitNow()
            }
            "playback" -> {
                val fragment = existingFragment ?: DoorbellPlaybackFragment()
                // Playback also sets the tab state to 1 before its fragment replaces the current
                // one.
                activity.viewModel.tabState().value = ValueHolder(1)
                fragmentManager.beginTransaction()
                    .replace(R.id.frame_content, fragment, opType)
                    .commitNow()
            }
        }
    }
}
