package player

import android.view.Surface

/**
 * The surfaces a player draws into and their sizes; surface2 is the second window of dual-lens
 * devices.
 */
class PlayerRequest {
  var surface: Surface? = null
  var surfaceWidth = 0
  var surfaceHeight = 0
  var surface2: Surface? = null
  var surface2Width = 0
  var surface2Height = 0
}
