/*
 * Switches ShareManagementFragment's content on tab selection: position 0 calls loadShareData,
 * while any other position, or a null tab, calls showAcceptedDevicesTab. Unselect and reselect do
 * nothing, so tapping the current tab again triggers no reload.
 */
package app.device.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.module.device.shared.ui.ShareManagementFragment;

public final class ShareTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final ShareManagementFragment fragment;

    public ShareTabSelectedListener(ShareManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boolean firstTab = tab != null && tab.getPosition() == 0;
        if (firstTab) {
            fragment.loadShareData();
        } else {
            fragment.showAcceptedDevicesTab();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
