package app.device.callbacks;

import com.module.device.shared.ui.AcceptedDeviceDetailsFragment;
import com.tencent.mars.xlog.Log;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Failure branch of the device delete flow. It clears the loading indicator and logs a fixed
 * message. The collector and throwable are discarded, so the cause is never logged or rethrown.
 */
@bi.e_2(c = "com.module.device.shared.ui.AcceptedDeviceDetailsFragment$deleteDevice$4", f = "AcceptedDeviceDetailsFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteDeviceFailureHandler extends bi.i_2 implements gi.q_2 {
    public final AcceptedDeviceDetailsFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector collector = (FlowCollector) p1;
        Throwable throwable = (Throwable) p2;
        zh.d_2 continuation = (zh.d_2) p3;
        // Each call builds a new instance bound to the given continuation, so calls share only the
        // fragment.
        return new DeleteDeviceFailureHandler(fragment, continuation).invokeSuspend(vh.n_2.a);
    }

    public DeleteDeviceFailureHandler(AcceptedDeviceDetailsFragment fragment,
                                      zh.d_2<? super DeleteDeviceFailureHandler> continuation) {
        super(3, (zh.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        a.j_2.I(result);
        fragment.dismissLoading();
        int flag = ef.b.a;
        Log.e(fragment.TAG, "Delete Device Failed");
        return vh.n_2.a;
    }
}
