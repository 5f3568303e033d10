package player

/**
 * Events of a BasePlayer, in the order a stream goes through them.
 */
interface PlayerCallback {
  /** True while a start is pending (no frame yet), false once frames arrive or the stream ends. */
  fun onPlayingChanged(isPlaying: Boolean)

  fun onPlayStarted()

  /** Called with the live handle just before it is destroyed. */
  fun onStopping(handle: Long)

  fun onStopped()

  /** The first frame arrived ("network frame arrieved"). */
  fun onFrameReady(handle: Long)

  /** A stream status other than the first frame, e.g. "p2p mode" or "no_permission". */
  fun onStatusChanged(status: String)
}
