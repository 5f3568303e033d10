/*
 * Four handlers for the replies of a playback day or month search. Each one first clears its
 * search's disposable in PlaybackRepository, so the repository holds only searches still in
 * flight. The day handlers also set the loading flag to false before posting the records or the
 * error. The month handlers post only a result and never an error event.
 */
package repository

import androidx.lifecycle.MutableLiveData
import app.event.ValueHolder
import app.playback3.RecordByDayRequest
import app.playback3.RecordByDayResponse
import app.playback3.RecordByMonthResponse
import app.playback3.RequestResult

/** Day search reply: ends loading, then posts the records or the error. */
class DayRecordHandler(
    private val loadEvent: MutableLiveData<ValueHolder<Boolean>>,
    private val repository: PlaybackRepository,
    private val event: MutableLiveData<ValueHolder<RequestResult<RecordByDayResponse>>>,
    private val errorEvent: MutableLiveData<ValueHolder<RequestResult<String>>>,
    private val request: RecordByDayRequest
) : (RequestResult<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: RequestResult<*>) {
        loadEvent.value = ValueHolder(false)
        // Cleared before posting, so an observer that starts another search at once is not
        // affected by this finished one.
        repository.dayDisposable = null
        when (result) {
            is RequestResult.Success -> event.value = ValueHolder(result as RequestResult<RecordByDayResponse>)
            is RequestResult.Error -> errorEvent.value = ValueHolder(result)
            // Loading is not a reply, so here it only ends the loading flag and posts nothing.
            RequestResult.Loading -> {}
        }
    }
}

/** Day search failure: ends loading and posts the error. */
class DayRecordErrorHandler(
    private val loadEvent: MutableLiveData<ValueHolder<Boolean>>,
    private val errorEvent: MutableLiveData<ValueHolder<RequestResult<String>>>,
    private val repository: PlaybackRepository
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        loadEvent.value = ValueHolder(false)
        repository.dayDisposable = null
        // A Throwable that is not an Exception, such as an Error, is wrapped in a new Exception so
        // that RequestResult.Error can carry it.
        errorEvent.value = ValueHolder(RequestResult.Error(error as? Exception ?: Exception(error)))
    }
}

/** Month search reply: posts the result for the calendar. */
class MonthRecordHandler(
    private val repository: PlaybackRepository,
    private val event: MutableLiveData<ValueHolder<RequestResult<RecordByMonthResponse>>>
) : (RequestResult<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: RequestResult<*>) {
        repository.monthDisposable = null
        // Any result is posted as it is, an Error included; the cast is unchecked, so the data
        // type is not checked here.
        event.value = ValueHolder(result as RequestResult<RecordByMonthResponse>)
    }
}

/** Month search failure: only the finished search is dropped; the calendar keeps its marks. */
class MonthRecordErrorHandler(private val repository: PlaybackRepository) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // No event is posted and the error is not kept anywhere.
        repository.monthDisposable = null
    }
}
