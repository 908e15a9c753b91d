// Stand-in for RongCloud IMKit's io.rong.imkit.emoticon.IEmoticonTab: one page of the emoticon board.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.view.View;

public interface IEmoticonTab {

    /** The page's view, shown by EmoticonTabAdapter.bindView. */
    View obtainTabPager(Context context);
}
