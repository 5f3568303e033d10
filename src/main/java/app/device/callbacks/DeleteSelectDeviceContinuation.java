/*
 * Keeps the suspended state of AcceptedDeviceFragment.deleteSelectedDevices between resumptions:
 * the last result, an int label and a list of devices kept across a suspension point.
 */
package app.device.callbacks;

import com.module.device.shared.ui.AcceptedDeviceFragment;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.module.device.shared.ui.AcceptedDeviceFragment",
        f = "AcceptedDeviceFragment.kt", l = 261, m = "deleteSelectDevice")
public final class DeleteSelectDeviceContinuation extends ContinuationImpl {

    public final AcceptedDeviceFragment fragment;
    public Object result;
    public int label;
    public ArrayList devices;

    public DeleteSelectDeviceContinuation(AcceptedDeviceFragment fragment,
                                          kotlin.coroutines.Continuation<? super DeleteSelectDeviceContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits, then re-enters deleteSelectedDevices
        // with this same object; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return fragment.deleteSelectedDevices(this);
    }

}
