/*
 * Maps this module's data-binding layouts to their generated binding classes. Three static tables
 * drive it: layout resource id to a case number (1 to 12), layout tag name to resource id, and
 * binding-variable id to variable name. getDataBinder uses the case number to choose a binding
 * class, and checks that the view's tag matches before building it. collectDependencies lists the
 * mappers of the other modules.
 */
package com.client.doorbell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.client.doorbell.databinding.DoorbellAnswerFragBindingImpl;
import com.client.doorbell.databinding.DoorbellAnswerToolLayoutBindingImpl;
import com.client.doorbell.databinding.DoorbellCallFragBindingImpl;
import com.client.doorbell.databinding.DoorbellLiveFragBindingImpl;
import com.client.doorbell.databinding.DoorbellPlaybackFragBindingImpl;
import com.client.doorbell.databinding.ItemReplySettingBindingImpl;
import com.client.doorbell.databinding.ItemSimpleReplyBindingImpl;
import com.client.doorbell.databinding.ItemVoiceBindingImpl;
import com.client.doorbell.databinding.LiveVideoLayoutBindingImpl;
import com.client.doorbell.databinding.PlayToolLayoutBindingImpl;
import com.client.doorbell.databinding.PlaybackVideoLayoutBindingImpl;
import com.client.doorbell.databinding.QuickReplySettingFragBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to a case number from 1 to 12. A layout missing here reads as 0 from
     * SparseIntArray, which getDataBinder treats as "not mine".
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(12);

    /**
     * Binding-variable id to variable name, ids 0 to 14. Both "viewModel" (12) and "viewmodel"
     * (13) are listed as distinct entries.
     */
    public static final class BrIdNames {
        public static final SparseArray<String> brNames = new SparseArray<>(15);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "actviewmodel");
            brNames.put(2, "clickListener");
            brNames.put(3, "data");
            brNames.put(4, "direction");
            brNames.put(5, "directionType");
            brNames.put(6, "filterItem");
            brNames.put(7, "itemListener");
            brNames.put(8, "listener");
            brNames.put(9, "mode");
            brNames.put(10, "replyItem");
            brNames.put(11, "videoLineViewmodel");
            brNames.put(12, "viewModel");
            brNames.put(13, "viewmodel");
            brNames.put(14, "voiceItem");
        }
    }

    /**
     * Tag name to layout resource id. Each key is the layout name prefixed with "layout/" and
     * suffixed with "_0", the same strings getDataBinder compares against view tags.
     */
    public static final class LayoutNameMap {
        public static final HashMap<String, Integer> layoutNameIds = new HashMap<>(12);

        static {
            layoutNameIds.put("layout/doorbell_answer_frag_0", Integer.valueOf(R.layout.doorbell_answer_frag));
            layoutNameIds.put("layout/doorbell_answer_tool_layout_0", Integer.valueOf(R.layout.doorbell_answer_tool_layout));
            layoutNameIds.put("layout/doorbell_call_frag_0", Integer.valueOf(R.layout.doorbell_call_frag));
            layoutNameIds.put("layout/doorbell_live_frag_0", Integer.valueOf(R.layout.doorbell_live_frag));
            layoutNameIds.put("layout/doorbell_playback_frag_0", Integer.valueOf(R.layout.doorbell_playback_frag));
            layoutNameIds.put("layout/item_reply_setting_0", Integer.valueOf(R.layout.item_reply_setting));
            layoutNameIds.put("layout/item_simple_reply_0", Integer.valueOf(R.layout.item_simple_reply));
            layoutNameIds.put("layout/item_voice_0", Integer.valueOf(R.layout.item_voice));
            layoutNameIds.put("layout/live_video_layout_0", Integer.valueOf(R.layout.live_video_layout));
            layoutNameIds.put("layout/play_tool_layout_0", Integer.valueOf(R.layout.play_tool_layout));
            layoutNameIds.put("layout/playback_video_layout_0", Integer.valueOf(R.layout.playback_video_layout));
            layoutNameIds.put("layout/quick_reply_setting_frag_0", Integer.valueOf(R.layout.quick_reply_setting_frag));
        }
    }

    static {
        // These case numbers must match the switch cases in getDataBinder. Renumbering one side
        // without the other would build the wrong binding class or throw a tag error.
        layoutIdMap.put(R.layout.doorbell_answer_frag, 1);
        layoutIdMap.put(R.layout.doorbell_answer_tool_layout, 2);
        layoutIdMap.put(R.layout.doorbell_call_frag, 3);
        layoutIdMap.put(R.layout.doorbell_live_frag, 4);
        layoutIdMap.put(R.layout.doorbell_playback_frag, 5);
        layoutIdMap.put(R.layout.item_reply_setting, 6);
        layoutIdMap.put(R.layout.item_simple_reply, 7);
        layoutIdMap.put(R.layout.item_voice, 8);
        layoutIdMap.put(R.layout.live_video_layout, 9);
        layoutIdMap.put(R.layout.play_tool_layout, 10);
        layoutIdMap.put(R.layout.playback_video_layout, 11);
        layoutIdMap.put(R.layout.quick_reply_setting_frag, 12);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Six mappers are added, so the capacity is set to that count.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new com.module.base.DataBinderMapperImpl());
        arrayList.add(new com.module.basicfunction.DataBinderMapperImpl());
        arrayList.add(new com.module.fenvatec.DataBinderMapperImpl());
        arrayList.add(new com.module.videoplayer.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i10) {
        // SparseIntArray.get gives 0 for an absent key, so any layout id not in the table returns
        // null on the next line.
        int i11 = layoutIdMap.get(i10);
        if (i11 <= 0) {
            return null;
        }
        // The tag is only read after the layout is known to be mapped. An unmapped layout with no
        // tag therefore returns null instead of throwing.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: R.layout.item_voice maps to 8, so the view's tag must equal
        // "layout/item_voice_0" to get an ItemVoiceBindingImpl. Any other tag throws
        // IllegalArgumentException naming item_voice and the received tag.
        switch (i11) {
            case 1:
                if ("layout/doorbell_answer_frag_0".equals(tag)) {
                    return new DoorbellAnswerFragBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for doorbell_answer_frag is invalid. Received: " + tag);
            case 2:
                if ("layout/doorbell_answer_tool_layout_0".equals(tag)) {
                    return new DoorbellAnswerToolLayoutBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for doorbell_answer_tool_layout is invalid. Received: " + tag);
            case 3:
                if ("layout/doorbell_call_frag_0".equals(tag)) {
                    return new DoorbellCallFragBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for doorbell_call_frag is invalid. Received: " + tag);
            case 4:
                if ("layout/doorbell_live_frag_0".equals(tag)) {
                    return new DoorbellLiveFragBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for doorbell_live_frag is invalid. Received: " + tag);
            case 5:
                if ("layout/doorbell_playback_frag_0".equals(tag)) {
                    return new DoorbellPlaybackFragBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for doorbell_playback_frag is invalid. Received: " + tag);
            case 6:
                if ("layout/item_reply_setting_0".equals(tag)) {
                    return new ItemReplySettingBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for item_reply_setting is invalid. Received: " + tag);
            case 7:
                if ("layout/item_simple_reply_0".equals(tag)) {
                    return new ItemSimpleReplyBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for item_simple_reply is invalid. Received: " + tag);
            case 8:
                if ("layout/item_voice_0".equals(tag)) {
                    return new ItemVoiceBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for item_voice is invalid. Received: " + tag);
            case 9:
                if ("layout/live_video_layout_0".equals(tag)) {
                    return new LiveVideoLayoutBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for live_video_layout is invalid. Received: " + tag);
            case 10:
                if ("layout/play_tool_layout_0".equals(tag)) {
                    return new PlayToolLayoutBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for play_tool_layout is invalid. Received: " + tag);
            case 11:
                if ("layout/playback_video_layout_0".equals(tag)) {
                    return new PlaybackVideoLayoutBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for playback_video_layout is invalid. Received: " + tag);
            case 12:
                if ("layout/quick_reply_setting_frag_0".equals(tag)) {
                    return new QuickReplySettingFragBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for quick_reply_setting_frag is invalid. Received: " + tag);
            // Unreachable with the current table, since every stored value has a case. It returns
            // null if a value without a case is ever added.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // null and unknown names both yield 0. For example, "layout/item_voice_0" gives
        // R.layout.item_voice, while "layout/item_voice" without the suffix gives 0.
        if (str == null || (num = LayoutNameMap.layoutNameIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i10) {
        // SparseArray.get returns null for an id with no entry, such as 15.
        return BrIdNames.brNames.get(i10);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i10) {
        // Returns null when there are no views, when the layout is unmapped, or when the first
        // view carries a tag. It throws only for a mapped layout whose first view is untagged. No
        // multi-view binding is built for any layout here.
        if (viewArr == null || viewArr.length == 0 || layoutIdMap.get(i10) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
