package app.clicks;

import com.blankj.utilcode.util.ToastUtils;
import com.client.doorbell.R;
import com.client.doorbell.call.DoorbellCallFragment;

/**
 * Runnable that shows the no-microphone permission string through ToastUtils.c.
 */
public final class MicrophonePermissionToast implements Runnable {
    @Override
    public final void run() {
        int i = DoorbellCallFragment.DEFAULT_INDEX;
        ToastUtils.c(R.string.permission_no_microphone);
    }
}
