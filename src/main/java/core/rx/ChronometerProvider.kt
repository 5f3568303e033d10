/*
 * Returns the ctrlFrame view from the fragment's binding on each call, casting that binding to
 * DoorbellLiveFragBinding.
 */
package core.rx

import com.client.doorbell.databinding.DoorbellLiveFragBinding
import com.client.doorbell.live.DoorbellLiveFragment

class ChronometerProvider(private val fragment: DoorbellLiveFragment) : () -> Any {
	override fun invoke(): Any {
		return (fragment.binding as DoorbellLiveFragBinding).liveVideoBinding.ctrlFrame

	}
}
