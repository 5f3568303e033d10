/*
 * Click listener whose behaviour is fixed by the actionId given to its constructor. On click, ids
 * 1 and 2 call StringUtils.handleClick, while ids 0, 3 and 4 return with no effect. Every other id
 * posts a logout message through the event bus.
 */
package app.click2;

import android.view.View;

import sellevia.EventBus;

import app.common.StringUtils;

import com.module.basicfunction.lullaby.LullabiesFragment;
import com.module.device.add.wired.pre.ConnectWIFIFragment;
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment;
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int actionId;

    @Override
    public final void onClick(View view) {
        // actionId is final, so an instance always takes the same branch; e.g. actionId 7 and
        // actionId -1 both reach default.
        switch (this.actionId) {
            case 0: {
                return;
            }
            case 1: {
                int index = ConnectWIFIFragment.DEFAULT_INDEX;
                StringUtils.handleClick();
                return;
            }
            case 2: {
                StringUtils.handleClick();
                return;
            }
            case 3:
                break;
            case 4: {
                break;
            }
            default:
                // Any other action signals a logout because the token expired.
                EventBus.get("LoginEvents", "LogoutEvent", String.class).post("token expired");
                return;
        }
    }

    public FragmentClickListener(final int actionId) {
        this.actionId = actionId;
    }
}
