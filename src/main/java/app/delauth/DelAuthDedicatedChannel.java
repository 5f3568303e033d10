package app.delauth;

import app.connection.RsConnection;
import app.coroutines.DispatcherProvider;
import app.coroutines.ScopeJob;
import kotlin.Unit;
import logging.LogConfig;
import app.fenvatec.FenvaTecHelper;
import com.bumptech.glide.manager.g_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.module.core.bean.DelAuthTokenRequestBody;
import com.tencent.mars.xlog.Log;

import kotlinx.coroutines.internal.ContextScope;

public final class DelAuthDedicatedChannel {

    public RsConnection client;

    /** Scope on which request jobs are launched. */
    public final ContextScope scope = FenvaTecHelper.createCoroutineScope(new ScopeJob(null).plus(DispatcherProvider.dispatcher));

    /**
     * Logs the given request body and launches a {@link SendRequestJob} for it on the channel's scope.
     */
    public static Unit sendRequest(DelAuthDedicatedChannel channel, String str, DelAuthTokenRequestBody requestBody) {
        int level = LogConfig.level;
        // The whole request body is written to the debug log through its toString.
        Log.d("DelAuthDedicatedChannel", "sendRequest, body: " + requestBody);
        // A fresh instance is created for each call, so no request shares one.
        c0_2 event = new c0_2();
        g_2.p(channel.scope, null, new SendRequestJob(requestBody, channel, event, str, null), 3);

        // The return value carries no result of the request.
        return Unit.INSTANCE;
    }
}
