/*
 * Handles a failed device deletion in AcceptedDeviceDetailsFragment as a three-argument suspend
 * lambda that takes the arguments of a Flow catch action: the collector, the throwable and a
 * continuation. invoke builds a fresh instance bound to the same fragment and runs invokeSuspend
 * at once. invokeSuspend calls the fragment's dismissLoading and logs a fixed error message under
 * the fragment's TAG. The throwable is not included in the log line.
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

@DebugMetadata(c = "com.module.device.shared.ui.AcceptedDeviceDetailsFragment$deleteDevice$4", f = "AcceptedDeviceDetailsFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteDeviceFailureHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final AcceptedDeviceDetailsFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector collector = (FlowCollector) p1;
        Throwable throwable = (Throwable) p2;
        Continuation continuation = (Continuation) p3;
        return new DeleteDeviceFailureHandler(fragment, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteDeviceFailureHandler(AcceptedDeviceDetailsFragment fragment,
                                      Continuation<? super DeleteDeviceFailureHandler> continuation) {
        // Arity 3 matches the three arguments of Function3.invoke.
        super(3, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows only if result holds a failure; invoke always passes Unit.INSTANCE, so this
        // never throws on that path.
        kotlin.ResultKt.throwOnFailure(result);
        fragment.dismissLoading();
        int flag = logging.LogConfig.level;
        Log.e(fragment.TAG, "Delete Device Failed");
        return Unit.INSTANCE;
    }
}
