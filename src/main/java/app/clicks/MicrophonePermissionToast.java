package app.clicks;

import com.blankj.utilcode.util.ToastUtils;
import com.client.doorbell.R;
import com.client.doorbell.call.DoorbellCallFragment;

/**
 * Runnable that shows the no-microphone permission string through ToastUtils.showShort.
 */
public final class MicrophonePermissionToast implements Runnable {
    @Override
    public final void run() {
        int i = DoorbellCallFragment.DEFAULT_INDEX;
        ToastUtils.showShort(R.string.permission_no_microphone);
    }
}
