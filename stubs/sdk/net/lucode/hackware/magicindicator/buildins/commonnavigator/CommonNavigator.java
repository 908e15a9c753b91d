// Stand-in for MagicIndicator's CommonNavigator: a tab strip. The adapter's title views are laid out
// left to right (between the left and right paddings) with its indicator drawn over them; the
// selected title gets onSelected and onEnter(1), the others onDeselected and onLeave(1); during a
// swipe the page being left gets onLeave and the next one onEnter with the swiped share.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final LinearLayout titleContainer;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private int selected;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setLeftPadding(int leftPadding) {
        titleContainer.setPadding(leftPadding, 0, titleContainer.getPaddingRight(), 0);
    }

    public void setRightPadding(int rightPadding) {
        titleContainer.setPadding(titleContainer.getPaddingLeft(), 0, rightPadding, 0);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        titleContainer.removeAllViews();
        titles.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            titleContainer.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            List<Rect> bounds = new ArrayList<>();
            for (IPagerTitleView title : titles) {
                View v = (View) title;
                bounds.add(new Rect(titleContainer.getLeft() + v.getLeft(), v.getTop(),
                        titleContainer.getLeft() + v.getRight(), v.getBottom()));
            }
            indicator.onPositionDataProvide(bounds);
        }
        // A selection made before the first layout (or none yet: page 0) is shown once laid out.
        if (changed && scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageSelected(selected);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        boolean leftToRight = position == selected;
        if (position >= 0 && position < count) {
            titles.get(position).onLeave(position, count, positionOffset, leftToRight);
        }
        if (position + 1 < count) {
            titles.get(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        boolean leftToRight = position >= selected;
        selected = position;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titles.get(i).onSelected(i, count);
                titles.get(i).onEnter(i, count, 1f, leftToRight);
            } else {
                titles.get(i).onDeselected(i, count);
                titles.get(i).onLeave(i, count, 1f, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
