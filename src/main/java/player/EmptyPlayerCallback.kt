/*
 * Gives PlayerCallback's status, playing, start, stopping, stopped and frame events empty bodies,
 * so subclasses override only what they need.
 */
package player

abstract class EmptyPlayerCallback : PlayerCallback {
  override fun onStatusChanged(status: String) {

  }

  override fun onPlayingChanged(isPlaying: Boolean) {

  }

  override fun onPlayStarted() {

  }

  override fun onStopping(handle: Long) {

  }

  override fun onStopped() {

  }

  override fun onFrameReady(handle: Long) {

  }
}
