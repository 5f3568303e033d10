package player

/**
 * No-op defaults, so subclasses override only the events they need.
 */
abstract class EmptyPlayerCallback : PlayerCallback {
  override fun onStatus(state: String) {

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
