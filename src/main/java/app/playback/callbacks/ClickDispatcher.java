/*
 * Click listener whose behavior is chosen by the kind passed to its constructor. On each click it
 * branches on kind: kinds 0, 1 and 3 read an int constant from a fragment or activity class, and
 * kind 2 takes 0. Kind 4 reads nothing, and any other kind reads FeedbackFragment.DEFAULT_INDEX.
 * The clicked view is not read.
 */
package app.playback.callbacks;

import android.view.View;

import com.module.basicfunction.fragment.BaseLiveFragment;
import com.module.device.add.AddDeviceActivity;
import com.module.device.add.pair.PairingFragment;
import com.module.device.shared.ui.AcceptedDeviceFragment;
import com.module.personcenter.ui.FeedbackFragment;

public final class ClickDispatcher implements View.OnClickListener
{
    public final int kind;

    public ClickDispatcher(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final int value = FeedbackFragment.DEFAULT_INDEX;
                break;
            }
            case 4: {
                break;
            }
            case 3: {
                final int value = AcceptedDeviceFragment.INITIAL_INDEX;
                break;
            }
            case 2: {
                final int value = 0;
                break;
            }
            case 1: {
                final int value = AddDeviceActivity.defaultValue;
                break;
            }
            case 0: {
                final int value = BaseLiveFragment.DEFAULT_VALUE;
                break;
            }
        }
    }
}
