/*
 * Shows one banner image and, on click, opens the screen chosen by the banner's action type.
 */
package com.tordezo.weef.ui.banner;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.video.VideoActivity;

public class BannerItemFragment extends Fragment {
    private BannerInfoBean bannerInfoBean;

    public static BannerItemFragment newInstance(BannerInfoBean bannerInfoBean) {

        Bundle args = new Bundle();
        args.putParcelable("bean", bannerInfoBean);
        BannerItemFragment fragment = new BannerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initConfig();
    }

    private void initConfig() {
        // Reads the bean under the key "bean", which is the key newInstance stores it under.
        if (getArguments()!=null&&getArguments().containsKey("bean")){
            bannerInfoBean = getArguments().getParcelable("bean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_viewpager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.image);
        imageView.setOnClickListener(v -> {
            // The transfer type picks the target screen, and any other value does nothing. For
            // types 1 and 2, text that is not a number makes Long.valueOf throw
            // NumberFormatException.
            if (bannerInfoBean.getTransType() == 1) {
                VideoActivity.startVideoActivity(getActivity(), Long.valueOf(bannerInfoBean.getTransText()));
            } else if (bannerInfoBean.getTransType() == 2) {
                AlbumDetailActivity.startAlbumDetailActivity(getActivity(), Long.valueOf(bannerInfoBean.getTransText()));
            } else if (bannerInfoBean.getTransType() == 3) {
                PureH5Activity.startPureH5Activity(getActivity(), bannerInfoBean.getTransText(), 2);
            }else if (bannerInfoBean.getTransType()==11){
                VipActivity.startVipActivity(getActivity());
            }
        });
        // Loads the image only when a link exists, passing default_banner to GlideUtil.
        if (bannerInfoBean.getImgUrl() != null) {
            GlideUtil.set(this, bannerInfoBean.getImgUrl(), R.drawable.default_banner, imageView, false, 0);
        }
    }
}
