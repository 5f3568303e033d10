package app.device.callbacks;

import com.module.device.shared.ui.AcceptedDeviceFragment;
import com.tencent.mars.xlog.Log;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Failure branch of the multi-device delete. It only logs a fixed message, and the throwable is
 * dropped. Unlike the other delete failure handlers, it does not dismiss any loading indicator.
 */
@bi.e_2(c = "com.module.device.shared.ui.AcceptedDeviceFragment$deleteSelectDevice$2",
        f = "AcceptedDeviceFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteSelectDeviceFailureHandler extends bi.i_2 implements gi.q_2 {
    public final AcceptedDeviceFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector collector = (FlowCollector) p1;
        Throwable throwable = (Throwable) p2;
        zh.d_2 continuation = (zh.d_2) p3;
        // A new instance per call, bound to the given continuation.
        return new DeleteSelectDeviceFailureHandler(fragment, continuation).invokeSuspend(vh.n_2.a);
    }

    public DeleteSelectDeviceFailureHandler(AcceptedDeviceFragment fragment,
                                            zh.d_2<? super DeleteSelectDeviceFailureHandler> continuation) {
        super(3, (zh.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        a.j_2.I(result);
        int flag = ef.b.a;
        Log.e(fragment.tag, "Delete Device Failed");
        return vh.n_2.a;
    }

}
