/*
 * Click listener whose action depends on the kind given at construction: kinds 0 and 1 read an int
 * constant from a fragment class, and any other kind opens the system location source settings
 * screen.
 */
package app.playback.callbacks;

import android.content.Intent;
import android.view.View;

import com.module.basicfunction.fragment.BasePlaybackFragment;
import com.module.device.add.wired.setup.ConnectServerFragment;
import com.module.device.add.wireless.pre.SearchDeviceFragment;
import com.blankj.utilcode.util.Utils;

public final class NavigationClickListener implements View.OnClickListener
{
    public final int kind;

    public NavigationClickListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final int value = 0;
                // The screen is started from the application context rather than an Activity,
                // which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                Utils.getApp().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 1: {
                final int value = ConnectServerFragment.DEFAULT_INDEX;
                break;
            }
            case 0: {
                final int value = BasePlaybackFragment.DEFAULT_INDEX;
                break;
            }
        }
    }
}
