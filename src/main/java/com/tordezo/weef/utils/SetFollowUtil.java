/*
 * Styles a follow button TextView from a relationship status code. Status 0 gives an enabled green
 * outlined button with an add icon. Status 1 and any other value give disabled grey text with no
 * background or icon: 已关注 for 1 and 相互关注 otherwise.
 */
package com.tordezo.weef.utils;

import android.content.res.Resources;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseApp;

public class SetFollowUtil {
    /**
     * Fetched once when the class loads, so BaseApp's context must already exist before the first
     * call.
     */
    static Resources resources = BaseApp.getsContext().getResources();
    public static void setFollow(int status, TextView followContainer) {
        if (status == 0) {
            //未关注
            followContainer.setEnabled(true);
            followContainer.setText("关注");
            followContainer.setTextColor(resources.getColor(R.color.text_green));
            followContainer.setBackground(resources.getDrawable(R.drawable.round_green_stroke_shape));
            followContainer.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.common_add), null,null,null);
        } else if (status == 1) {
            //已关注
            followContainer.setEnabled(false);
            followContainer.setText("已关注");
            followContainer.setTextColor(resources.getColor(R.color.text_grey));
            // The background and icon are cleared explicitly so that a reused view styled earlier
            // for status 0 does not keep them.
            followContainer.setBackground(null);
            followContainer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            //相互关注
            followContainer.setEnabled(false);
            followContainer.setText("相互关注");
            followContainer.setTextColor(resources.getColor(R.color.text_grey));
            followContainer.setBackground(null);
            followContainer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
