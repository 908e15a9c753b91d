/*
 * Displays one guide image: newInstance stores a drawable id in the arguments, createInit reads it
 * into imageId, and initView sets it as the ImageView background, so createInit must run before
 * initView.
 */
package com.tordezo.weef.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;

public class GuideFragment extends BaseFragment {

  @BindView(R.id.iv_guide)
  ImageView ivGuide;

  int imageId;

  public static GuideFragment newInstance(int imageId) {
    Bundle args = new Bundle();
    args.putInt("imageId", imageId);
    GuideFragment fragment = new GuideFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void createInit() {
    // Throws a NullPointerException when the fragment has no arguments, so create it only through
    // newInstance.
    imageId = getArguments().getInt("imageId");
  }

  @Override
  public int setLayout() {
    return R.layout.fragment_guide;
  }

  @Override
  public void initView(View view) {
    ivGuide.setBackgroundResource(imageId);
  }

  @Override
  public void initPresenter() {

  }

  @Override
  public void requestData() {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }
}
