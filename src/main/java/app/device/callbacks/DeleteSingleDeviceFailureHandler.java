/*
 * Handles a failed single-device deletion in AcceptedDeviceDetailsFragment as a three-argument
 * suspend lambda with a Flow catch action's arguments: collector, throwable and continuation.
 * invoke creates a new instance for the same fragment and runs invokeSuspend immediately. That
 * call first calls the fragment's dismissLoading, then logs a fixed error message under the
 * fragment's TAG; the throwable itself is not logged.
 */
package app.device.callbacks;

import com.module.device.shared.ui.AcceptedDeviceDetailsFragment;
import com.tencent.mars.xlog.Log;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

@DebugMetadata(c = "com.module.device.shared.ui.AcceptedDeviceDetailsFragment$deleteSingleDevice$2", f = "AcceptedDeviceDetailsFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteSingleDeviceFailureHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final AcceptedDeviceDetailsFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector collector = (FlowCollector) p1;
        Throwable throwable = (Throwable) p2;
        Continuation continuation = (Continuation) p3;
        // A new instance per call keeps each failure's run separate from earlier ones.
        return new DeleteSingleDeviceFailureHandler(fragment, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteSingleDeviceFailureHandler(AcceptedDeviceDetailsFragment fragment,
                                            Continuation<? super DeleteSingleDeviceFailureHandler> continuation) {
        super(3, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows only for a failure result; Unit.INSTANCE from invoke passes.
        kotlin.ResultKt.throwOnFailure(result);
        // The success collector also calls dismissLoading, so both outcomes of the request end the
        // loading state.
        fragment.dismissLoading();
        int flag = logging.LogConfig.level;
        Log.e(fragment.TAG, "Delete Single Device Failed");
        return Unit.INSTANCE;
    }

}
