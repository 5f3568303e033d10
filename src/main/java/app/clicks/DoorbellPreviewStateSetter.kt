/*
 * Writes each Boolean it is invoked with into the call view model's online flag.
 */
package app.clicks

import com.client.doorbell.call.DoorbellCallFragment

public final class DoorbellPreviewStateSetter(
  @JvmField val `$fragment`: DoorbellCallFragment,
) : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    `$fragment`.callViewModel.online = it
  }
}
