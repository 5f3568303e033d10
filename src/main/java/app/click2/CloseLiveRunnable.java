/*
 * Runnable that first shows the no-microphone toast, then posts Unit.INSTANCE on the
 * close_live_fun event channel.
 */
package app.click2;

import sellevia.EventBus;

import com.blankj.utilcode.util.ToastUtils;
import com.module.basicfunction.R;
import com.module.basicfunction.lullaby.LullabiesFragment;

import kotlin.Unit;

public final class CloseLiveRunnable implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showShort(R.string.permission_no_microphone);
        EventBus.get(Unit.class, "close_live_fun").setValue(Unit.INSTANCE);
    }
}
