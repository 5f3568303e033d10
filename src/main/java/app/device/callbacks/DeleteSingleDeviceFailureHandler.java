package app.device.callbacks;

import com.module.device.shared.ui.AcceptedDeviceDetailsFragment;
import com.tencent.mars.xlog.Log;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Failure branch of the single-device delete. It clears the loading indicator and logs a fixed
 * message. The throwable is dropped, not logged or rethrown.
 */
@bi.e_2(c = "com.module.device.shared.ui.AcceptedDeviceDetailsFragment$deleteSingleDevice$2", f = "AcceptedDeviceDetailsFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteSingleDeviceFailureHandler extends bi.i_2 implements gi.q_2 {
    public final AcceptedDeviceDetailsFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector collector = (FlowCollector) p1;
        Throwable throwable = (Throwable) p2;
        zh.d_2 continuation = (zh.d_2) p3;
        return new DeleteSingleDeviceFailureHandler(fragment, continuation).invokeSuspend(vh.n_2.a);
    }

    public DeleteSingleDeviceFailureHandler(AcceptedDeviceDetailsFragment fragment,
                                            zh.d_2<? super DeleteSingleDeviceFailureHandler> continuation) {
        super(3, (zh.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        a.j_2.I(result);
        fragment.dismissLoading();
        int flag = ef.b.a;
        // Unlike the success collector, nothing navigates here, so the details screen stays open
        // after a failure.
        Log.e(fragment.TAG, "Delete Single Device Failed");
        return vh.n_2.a;
    }

}
