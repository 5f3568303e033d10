package liveactions

import android.view.View
import com.client.doorbell.live.DoorbellLiveFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.ConfigStore
import com.client.doorbell.databinding.LiveVideoLayoutBinding

/** The share button of the title bar opens sharing of this doorbell. */
class TitleClickListener(private val fragment: DoorbellLiveFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val state = fragment.doorbellViewModel.deviceState
        fragment.doorbellViewModel.openShare(
            fragment.doorbellViewModel.config.channel, state.deviceAlias,
            ConfigStore.ConfigHolder.getAccountConfig().getAppUuid()
        )
    }
}

/** The more button of the video asks the video layout's preview model for the more-controls menu. */
class VideoButtonListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(v) as? LiveVideoLayoutBinding
        binding?.mPreviewViewModel?.onMore(v)
    }
}
