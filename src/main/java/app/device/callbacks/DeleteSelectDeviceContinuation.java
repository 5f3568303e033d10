package app.device.callbacks;

import com.module.device.shared.ui.AcceptedDeviceFragment;

import java.util.ArrayList;

/**
 * Continuation state for deleteSelectDevice. The devices list is held here while the call is
 * suspended.
 */
@bi.e_2(c = "com.module.device.shared.ui.AcceptedDeviceFragment",
        f = "AcceptedDeviceFragment.kt", l = 261, m = "deleteSelectDevice")
public final class DeleteSelectDeviceContinuation extends bi.c_2 {

    public final AcceptedDeviceFragment fragment;
    public Object result;
    public int label;
    public ArrayList devices;

    public DeleteSelectDeviceContinuation(AcceptedDeviceFragment fragment,
                                          zh.d_2<? super DeleteSelectDeviceContinuation> continuation) {
        super((zh.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the low bits of label and sets only the top bit, before deleteSelectDevice is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return AcceptedDeviceFragment.deleteSelectDevice(fragment, this);
    }

}
