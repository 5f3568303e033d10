/*
 * Whatever orientation event it receives, this callback sets the albums activity's requested
 * orientation to follow the sensor.
 */
package app.albums

import android.content.pm.ActivityInfo
import com.module.albums.AlbumsActivity
import util.Direction as OrientationEvent

class AlbumsOrientationLock(@JvmField val activity: AlbumsActivity) : Function1<OrientationEvent, Unit> {

    override fun invoke(event: OrientationEvent) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
}
