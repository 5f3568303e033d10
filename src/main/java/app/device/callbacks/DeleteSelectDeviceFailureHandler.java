/*
 * Handles a failed deletion of selected devices in AcceptedDeviceFragment as a three-argument
 * suspend lambda taking a Flow catch action's arguments: collector, throwable and continuation.
 * invoke creates a new instance bound to the same fragment and runs invokeSuspend right away,
 * which only logs a fixed error message under the tag from getLogTag. Unlike the details-screen
 * handlers, it does not call dismissLoading.
 */
package app.device.callbacks;

import com.module.device.shared.ui.AcceptedDeviceFragment;
import com.tencent.mars.xlog.Log;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

@DebugMetadata(c = "com.module.device.shared.ui.AcceptedDeviceFragment$deleteSelectDevice$2",
        f = "AcceptedDeviceFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteSelectDeviceFailureHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final AcceptedDeviceFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector collector = (FlowCollector) p1;
        Throwable throwable = (Throwable) p2;
        Continuation continuation = (Continuation) p3;
        return new DeleteSelectDeviceFailureHandler(fragment, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteSelectDeviceFailureHandler(AcceptedDeviceFragment fragment,
                                            Continuation<? super DeleteSelectDeviceFailureHandler> continuation) {
        // Arity 3 matches Function3.invoke.
        super(3, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // invoke always supplies Unit.INSTANCE, so this check passes on that path.
        kotlin.ResultKt.throwOnFailure(result);
        int flag = logging.LogConfig.level;
        Log.e(fragment.getLogTag(), "Delete Device Failed");
        return Unit.INSTANCE;
    }

}
