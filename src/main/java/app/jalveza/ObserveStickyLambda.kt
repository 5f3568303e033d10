/*
 * Installs a ChannelFilterLambda bound to the fragment as the store's onChanged handler, replacing
 * any handler assigned before.
 */
package app.jalveza

import livedata.LiveDataScope
import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment

class ObserveStickyLambda(
  private val `$fragment`: AboutChannelFragment,
) : Function1<LiveDataScope<Array<DeviceStatusInfo>>, Unit> {
  override fun invoke(store: LiveDataScope<Array<DeviceStatusInfo>>) {
    store.onChanged = ChannelFilterLambda(`$fragment`, store)
  }
}
