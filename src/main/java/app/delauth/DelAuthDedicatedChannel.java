package app.delauth;

import app.connection.RsConnection;
import com.module.core.bean.DelAuthTokenRequestBody;
import com.tencent.mars.xlog.Log;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DelAuthDedicatedChannel {

    public RsConnection connection;

    /** Scope on which request jobs are launched. */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    /**
     * Logs the request and launches a {@link SendRequestJob} for it on the channel's scope.
     */
    public Unit sendRequest(String regionCode, DelAuthTokenRequestBody requestBody) {
        // Only the region code is written to the debug log; the request body is not.
        Log.d("DelAuthDedicatedChannel", "sendRequest, region: " + regionCode);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> new SendRequestJob(requestBody, this, regionCode).run(continuation));

        // The return value carries no result of the request.
        return Unit.INSTANCE;
    }
}
