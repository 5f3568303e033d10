package app.click2;

import sellevia.EventBus;

import com.blankj.utilcode.util.ToastUtils;
import com.module.basicfunction.R;
import com.module.basicfunction.lullaby.LullabiesFragment;

import vh.n_2;

public final class CloseLiveRunnable implements Runnable {
    @Override
    public final void run() {
        int i = LullabiesFragment.DEFAULT_INDEX;
        ToastUtils.c(R.string.permission_no_microphone);
        EventBus.getLiveData(n_2.class, "close_live_fun").setValue(n_2.a);
    }
}
