/*
 * Answers the playback service's cloud month data query by handing the caller's JSON unchanged to
 * AppUtils.requestFlow for the /usr/get_cloud_month_data path, returning its Flow of strings.
 */
package connection

import app.playback.PlaybackService
import app.request.AppUtils
import kotlinx.coroutines.flow.Flow

class ConnectionTask : PlaybackService {

    override fun getCloudMonthData(json: String): Flow<String> {
        return AppUtils.requestFlow("/usr/get_cloud_month_data", json)
    }
}
