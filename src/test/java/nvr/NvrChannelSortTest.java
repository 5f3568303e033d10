/*
 * Drives the app through its step strings to the NVR's channel sort page and checks the four
 * listed names, then moves the fourth row to the top by calling the adapter's drag module directly
 * (start, move onto row 0, end). It reopens the sort page to check that the new order holds, then
 * goes back to the live screen's 4-view split. There it reads each visible LiveVideoView's channel
 * number in view-tree order. Every step is followed by app.settle() before the next one runs.
 */
package nvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.module.basicfunction.widget.LiveVideoView;
import com.module.nvr.sort.ChannelSortActivity;
import com.module.nvr.sort.ChannelSortFragment;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort button of the NVR screen lists the four channels by name; dragging the last one (Office)
 * to the top holds: the sort page opened again lists it first, and the live grid shows it first.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NvrChannelSortTest {

    @Test
    public void aChannelDraggedToTheTopStaysFirst() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : List.of("wait:3000", "click:negative_button", "click:iv_display_mode", "click:item_iv_live#3",
                "wait:1000", "tap:video_pager", "click:btn_switch_b", "click:split4_portrait_view", "wait:1000", "click:iv_end3", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        assertEquals(ChannelSortActivity.class, app.current().getClass());
        // The slice starts at "Gate", so text before the list does not matter; if "Gate" is
        // missing, indexOf gives -1 and subList throws instead of failing the assert.
        assertEquals(List.of("Gate", "Yard", "Dock", "Office"),
                app.texts().subList(app.texts().indexOf("Gate"), app.texts().indexOf("Gate") + 4));
        person.PersonCenterTest.onScreen(app.current(), "rv_channel_list");

        ChannelSortFragment sort = null;
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments())
            if (f instanceof ChannelSortFragment) sort = (ChannelSortFragment) f;
        RecyclerView list = app.current().findViewById(app.current().getResources()
                .getIdentifier("rv_channel_list", "id", app.current().getPackageName()));
        BaseDraggableModule drag = sort.mAdapter.getDraggableModule();
        // Adapter position 3 is Office, the fourth name checked above.
        RecyclerView.ViewHolder office = list.findViewHolderForAdapterPosition(3);
        drag.onItemDragStart(office);
        // Moving onto the holder at position 0 takes Office from index 3 to 0, giving Office,
        // Gate, Yard, Dock.
        drag.onItemDragMoving(office, list.findViewHolderForAdapterPosition(0));
        drag.onItemDragEnd(office);
        for (String step : List.of("wait:1000", "back", "wait:1000", "click:iv_end3", "wait:1000")) {
            app.step(step);
            app.settle();
        }

        assertEquals(ChannelSortActivity.class, app.current().getClass());
        int first = app.texts().indexOf("Office");
        // The message prints the whole text list when Office is absent, before subList could throw
        // on index -1.
        assertTrue(app.texts().toString(), first >= 0);
        assertEquals(List.of("Office", "Gate", "Yard", "Dock"), app.texts().subList(first, first + 4));

        // Back on the NVR screen (the changed list shows in the entry layout), the 4-view split
        // shows the channels in the sorted order.
        for (String step : List.of("back", "wait:2000", "tap:video_pager", "click:btn_switch_b", "click:split4_portrait_view", "wait:2000")) {
            app.step(step);
            app.settle();
        }
        List<LiveVideoView> views = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), views);
        List<Integer> channels = new ArrayList<>();
        for (LiveVideoView view : views) channels.add(view.getPlayEntity().getChannelNo());
        // Office's channel 3 leads and channels 0, 1 and 2 keep their order, so the grid follows
        // the sorted list.
        assertEquals(List.of(3, 0, 1, 2), channels);
    }

    private static void collect(View view, List<LiveVideoView> found) {
        // A view that is INVISIBLE or GONE is skipped with all its children, so hidden pages add
        // no LiveVideoView.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof LiveVideoView) found.add((LiveVideoView) view);
        // The walk is depth-first, parent before children, so views are found in layout order.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }
}
