/*
 * Android data-binding mapper for this module. As declared here, it registers no layouts of its
 * own and forwards binding work to ten dependent module mappers. Both getDataBinder overloads run
 * only a tag check and then return null. getLayoutId looks in an empty map, so it yields 0 for any
 * tag. convertBrIdToString maps binding-variable ids 0 to 17 to their names.
 */
package com.ralrivia.security;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so a layout demands a tag only if it is
     * given a positive entry. The array starts empty.
     */
    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // Throws only when the layout is registered as tag-required and the root view has no tag.
        // Either way the method then returns null, because this mapper creates no binding itself.
        if (tagRequiredLayouts.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
            int layoutId) {
        // A null or empty array returns null before view[0] is read, which avoids an index error.
        if (view == null || view.length == 0) {
            return null;
        }
        if (tagRequiredLayouts.get(layoutId) > 0) {
            Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 10 matches the ten mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.client.doorbell.DataBinderMapperImpl());
        result.add(new com.client.ipc.DataBinderMapperImpl());
        result.add(new com.client.message.DataBinderMapperImpl());
        result.add(new com.module.albums.DataBinderMapperImpl());
        result.add(new com.module.base.DataBinderMapperImpl());
        result.add(new com.module.device.DataBinderMapperImpl());
        result.add(new com.module.home.DataBinderMapperImpl());
        result.add(new com.module.nvr.DataBinderMapperImpl());
        result.add(new com.module.fenvatec.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is not in the map gives null, which is turned into 0, the same result as a
        // null tag.
        Integer tmpCode = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpCode == null ? 0 : tmpCode;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 17, for example 18.
        String id = InnerBrLookup.sKeys.get(localId);
        return id;
    }

    public static final class InnerBrLookup {
        /**
         * Capacity 18 fits keys 0 to 17. Names that differ only in case, such as "viewModel" and
         * "viewmodel", are separate ids.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(18);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "actViewModel");
            sKeys.put(2, "actviewmodel");
            sKeys.put(3, "clickListener");
            sKeys.put(4, "data");
            sKeys.put(5, "direction");
            sKeys.put(6, "directionType");
            sKeys.put(7, "fileType");
            sKeys.put(8, "filterItem");
            sKeys.put(9, "itemListener");
            sKeys.put(10, "listener");
            sKeys.put(11, "mode");
            sKeys.put(12, "replyItem");
            sKeys.put(13, "videoLineViewmodel");
            sKeys.put(14, "viewModel");
            sKeys.put(15, "viewmodel");
            sKeys.put(16, "vm");
            sKeys.put(17, "voiceItem");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Created empty, and the shown code never adds entries.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
