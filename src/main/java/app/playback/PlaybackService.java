package app.playback;

import kotlinx.coroutines.flow.Flow;

/**
 * Cloud recordings.
 */
public interface PlaybackService {

    /** The days of one month that have cloud recordings, as a JSON array of date strings. */
    Flow<String> getCloudMonthData(String json);
}
