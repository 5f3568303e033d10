package rx

import app.playback3.RequestResult
import app.playback3.VideoImage
import app.playback3.VideoThumbnail
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import repository.PlaybackRepository

/**
 * Turns a thumbnail search result into its image list; an error result fails the stream.
 */
class RepositoryConsumer(private val repository: PlaybackRepository) :
    Function<RequestResult<*>, Observable<List<VideoImage>>> {
    override fun apply(result: RequestResult<*>): Observable<List<VideoImage>> = when (result) {
        is RequestResult.Success -> Observable.just((result.data as VideoThumbnail).images)
        is RequestResult.Error -> Observable.error(result.exception)
        RequestResult.Loading -> Observable.empty()
    }
}
