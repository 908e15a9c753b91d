// Stand-in for RongCloud IMKit's io.rong.imkit.emoticon.EmoticonTabAdapter: collects the tabs of each
// extension module and shows their pages in the given container (no tab bar: one page per tab,
// stacked, which is one page with the default module).
package io.rong.imkit.emoticon;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EmoticonTabAdapter {

    private final Map<String, List<IEmoticonTab>> tabsByTag = new LinkedHashMap<>();

    public void initTabs(List<IEmoticonTab> tabs, String tag) {
        tabsByTag.put(tag, new ArrayList<>(tabs));
    }

    public void bindView(ViewGroup container) {
        container.removeAllViews();
        for (List<IEmoticonTab> tabs : tabsByTag.values()) {
            for (IEmoticonTab tab : tabs) {
                container.addView(tab.obtainTabPager(container.getContext()),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
