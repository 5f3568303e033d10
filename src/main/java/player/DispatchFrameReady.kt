/*
 * Tells each listener onPlayingChanged(false), then onFrameReady with the player's handle at call
 * time.
 */
package player

internal class DispatchFrameReady(val player: BasePlayer) : (PlayerCallback) -> Unit {

  override fun invoke(callback: PlayerCallback) {
    callback.onPlayingChanged(false)
    callback.onFrameReady(player.playHandle)
  }
}
