/*
 * Loads and assembles the home screen data, and sends user actions from it to other screens.
 * getData first requests the banner advertising, then, whether that succeeds or fails, requests
 * the home sections. It rebuilds the public list in place: an optional leading banner section, a
 * fixed row of four function entries, then the remaining displayable sections, numbered in order.
 * A type 5 section is never shown but sets the new-item marks on the function entries. The goto
 * methods open activities, checking the login flag first where a login or the user level matters.
 */
package com.tordezo.weef.ui.home;

import android.content.Context;
import android.text.TextUtils;

import com.tordezo.baselib.persistence.SPUtil;
import com.tordezo.baselib.util.DateUtils;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.AdvertisingBean;
import com.tordezo.weef.bean.FunctionBean;
import com.tordezo.weef.bean.HomeDataTypeBean;
import com.tordezo.weef.bean.HomeFunctionNewBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IAdvertisingData;
import com.tordezo.weef.model.IHomeData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.AdvertisingModel;
import com.tordezo.weef.model.impl.HomeModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.album.compilation.AlbumCompilationActivity;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.filter.FilterListActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.home.rank.RankActivity;
import com.tordezo.weef.ui.home.shop.ShopActivity;
import com.tordezo.weef.ui.home.sign.SignInActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.search.SearchActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.tordezo.weef.utils.SPManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomePresenter extends BasePresenter<IHomeView> implements IHomePresenter {
    private IHomeData iHomeData;
    private IAdvertisingData iAdvertisingData;
    private IUserData iUserData;
    /**
     * Shared result of getData. Each successful load clears and refills it in place rather than
     * replacing it, and a load that returns no sections leaves it empty.
     */
    public List<HomeDataTypeBean> list = new ArrayList<>();

    public HomePresenter(Context context) {
        super(context);
    }

    /**
     * Creates the three data models. The goto methods and getData use them, so this must run
     * first.
     */
    @Override
    public void initDataModel() {
        iHomeData = new HomeModel();
        iUserData = new UserModel();
        iAdvertisingData = new AdvertisingModel();
    }

    @Override
    public void showSearch() {
        SearchActivity.startSearchActivity(context);
    }

    @Override
    public void gotoAlbumCompilation(long compilationId) {
        AlbumCompilationActivity.startAlbumCompilationActivity(context, compilationId);
    }

    @Override
    public void gotoAlbum() {

    }

    @Override
    public void gotoAlbumList(long sectionId, String title) {
        // A logged-in user's stored level is passed to the list screen. When logged out, or when
        // the database read fails, level 2 is passed instead. The 0 here stands where
        // gotoVideoList passes 1.
        if (SPManager.getLogin()) {
            iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onSuccess(UserBean userBean) {
                    FilterListActivity.startAlbumListActivity(context, 0, sectionId, title, userBean.getLevel());
                }

                @Override
                public void onError() {
                    FilterListActivity.startAlbumListActivity(context, 0, sectionId, title, 2);
                }

                @Override
                public void onFinish() {

                }
            });
        } else
            FilterListActivity.startAlbumListActivity(context, 0, sectionId, title, 2);
    }

    @Override
    public void gotoVideoList(long sectionId, String title) {
        // Same flow as gotoAlbumList, differing only in the 1 passed as the first argument.
        if (SPManager.getLogin()) {
            iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onSuccess(UserBean userBean) {
                    FilterListActivity.startAlbumListActivity(context, 1, sectionId, title, userBean.getLevel());
                }

                @Override
                public void onError() {
                    FilterListActivity.startAlbumListActivity(context, 1, sectionId, title, 2);
                }

                @Override
                public void onFinish() {

                }
            });
        } else
            FilterListActivity.startAlbumListActivity(context, 1, sectionId, title, 2);

    }

    @Override
    public void getData() {
        // The sections request is nested inside the banner callback, so the two loads run one
        // after the other and the banner result is at hand when the list is built.
        iAdvertisingData.getBannerPacket(new IDataCallBack<AdvertisingBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(AdvertisingBean advertisingBean) {
                iHomeData.getHomeMainData(new IListDataCallBack<HomeDataTypeBean>() {
                    @Override
                    public void onBegin() {
                        // The loading indicator starts with the sections request; both onFinish
                        // handlers hide it.
                        if (getView() != null)
                            getView().showLoading();

                    }

                    @Override
                    public void onSuccess(List<HomeDataTypeBean> list1) {
                        // Cleared before anything else, so when the response is null or empty the
                        // list ends up empty and the adapter is still notified.
                        list.clear();
                        // Function row with four fixed entries, ids 1 to 4. A type 5 section later
                        // in the same pass may set their marks.
                        HomeDataTypeBean homeDataTypeBean = new HomeDataTypeBean();
                        homeDataTypeBean.setType(9);
                        List<Object> objectList = new ArrayList<>();
                        FunctionBean functionBeanSignIn = new FunctionBean(1, context.getResources().getString(R.string.home_sign), "");
                        FunctionBean functionBeanRank = new FunctionBean(2, context.getResources().getString(R.string.home_rank), "");
                        FunctionBean functionBeanShop = new FunctionBean(3, context.getResources().getString(R.string.home_shop), "");
                        FunctionBean functionBeanTask = new FunctionBean(4, context.getResources().getString(R.string.home_task), "");
                        objectList.add(functionBeanSignIn);
                        objectList.add(functionBeanRank);
                        objectList.add(functionBeanShop);
                        objectList.add(functionBeanTask);
                        homeDataTypeBean.setElementData(objectList);//分类功能显示
                        // Example: sections typed [0 with elements, 1, 5, 2, 3] give list =
                        // [banner, function row, type 1 with order 1, type 2 with order 2]. The
                        // type 5 entry only sets marks, and the type 3 entry is dropped.
                        if (list1 != null && list1.size() > 0) {
                            HomeDataTypeBean bannerDataTypeBean = list1.get(0);
                            int i = 0;
                            // Only a leading type 0 section with elements goes ahead of the
                            // function row and gets the advertising attached; i = 1 then skips it
                            // in the loop. Otherwise i stays 0 and the loop judges the first
                            // section like any other.
                            if (bannerDataTypeBean.getType() == 0 && bannerDataTypeBean.getElementData() != null && bannerDataTypeBean.getElementData().size() > 0) {
                                i = 1;
                                // advertisingBean is null when reached through the banner onError
                                // path, which leaves the section without advertising.
                                if (advertisingBean != null)
                                    bannerDataTypeBean.setAdvertising(advertisingBean);//广告位
                                list.add(bannerDataTypeBean);
                                list.add(homeDataTypeBean);
                            } else {
                                list.add(homeDataTypeBean);
                            }
                            // Numbers only the type 1, 2 and 4 sections that are kept, starting at
                            // 1. Type 0 sections later in the list are kept without a number.
                            int order = 1;
                            for (int j = i; j < list1.size(); j++) {
                                HomeDataTypeBean dataTypeBean = list1.get(j);
                                if (dataTypeBean.getType() == 0 || dataTypeBean.getType() == 1 || dataTypeBean.getType() == 2 || dataTypeBean.getType() == 4) {
                                    if (dataTypeBean.getElementData() != null && dataTypeBean.getElementData().size() > 0) {
                                        if (dataTypeBean.getType() == 1 || dataTypeBean.getType() == 2 || dataTypeBean.getType() == 4) {
                                            dataTypeBean.setOrder(order);
                                            order++;
                                        }
                                        list.add(dataTypeBean);
                                    }
                                } else if (dataTypeBean.getType() == 5 && dataTypeBean.getElementData() != null && dataTypeBean.getElementData().size() > 0) {
                                    // The element data is turned back into text, parsed as a list
                                    // of HomeFunctionNewBean, and only the first parsed entry is
                                    // read.
                                    List<HomeFunctionNewBean> homeFunctionNewBeanList = new Gson().fromJson(dataTypeBean.getElementData().toString(), new TypeToken<List<HomeFunctionNewBean>>() {
                                    }.getType());
                                    HomeFunctionNewBean homeFunctionNewBean = homeFunctionNewBeanList.get(0);
                                    if (homeFunctionNewBean.isNewCheck())
                                        functionBeanSignIn.setShowMark(true);
                                    else functionBeanSignIn.setShowMark(false);
                                    if (homeFunctionNewBean.isNewRanking())
                                        functionBeanRank.setShowMark(true);
                                    else functionBeanRank.setShowMark(false);
                                    if (homeFunctionNewBean.isNewGoods())
                                        functionBeanShop.setShowMark(true);
                                    else functionBeanShop.setShowMark(false);
                                    // The task mark depends on a timestamp stored under the
                                    // current user's id, with 0 as the default. The mark shows
                                    // when that time falls on an earlier calendar day than now,
                                    // and stays hidden when logged out.
                                    if (!SPManager.getLogin())
                                        functionBeanTask.setShowMark(false);
                                    else {
                                        String dateTime = DateUtils.convertToString((Long) SPUtil.getInstance().get(String.valueOf(SPManager.getCurrentUserId()), 0L), "yyyy-MM-dd HH:mm");
                                        String currentTime = DateUtils.convertToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                                        // The date-only pattern reads just the yyyy-MM-dd start of
                                        // both strings, so two times on the same day compare equal
                                        // and hide the mark. A time late yesterday against one
                                        // early today compares as earlier and shows it.
                                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                        Date startDay, endDay;
                                        try {
                                            if (TextUtils.isEmpty(dateTime))
                                                functionBeanTask.setShowMark(true);
                                            else {
                                                startDay = format.parse(dateTime);
                                                endDay = format.parse(currentTime);
                                                if (startDay.getTime() < endDay.getTime()) //判断第一个日期比第二个日期早
                                                    functionBeanTask.setShowMark(true);
                                                else functionBeanTask.setShowMark(false);
                                            }
                                        } catch (ParseException e) {
                                            // On a parse failure the task mark is left as it was.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        // The view redraws only after the whole list, including the marks, has
                        // been rebuilt.
                        if (getView() != null)
                            getView().notifyAdapter();
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {
                        if (getView() != null)
                            getView().hideLoading();
                    }
                });
            }

            @Override
            public void onError() {
                // A failed banner request still loads the sections, by calling onSuccess with null
                // advertising.
                onSuccess(null);
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().hideLoading();
            }
        });
    }

    @Override
    public void gotoSignIn() {
        // Sign-in needs a login; when logged out, the login screen opens instead.
        if (SPManager.getLogin())
            SignInActivity.startSignInActivity(context);
        else {
            LoginActivity.startLoginActivity(context, false);
        }
    }

    @Override
    public void gotoTask() {

    }

    @Override
    public void gotoRank() {
        RankActivity.startRankActivity(context);
    }

    @Override
    public void gotoShop() {
        ShopActivity.startShopActivity(context);
    }

    /**
     * 根据包裹对象判断跳转内容
     *
     * @param packetBean
     */
    @Override
    public void handlePacket(AdvertisingBean packetBean) {
        // Transfer types not listed do nothing. Types 1 and 2 parse transText as a long, so
        // non-numeric text throws NumberFormatException. Type 3 opens the text as a URL with style
        // 2, which PureH5Activity lays out below its toolbar.
        switch (packetBean.getTransType()) {
            case 1: //跳转视频详情
                VideoActivity.startVideoActivity(context, Long.valueOf(String.valueOf(packetBean.getTransText())));
                break;
            case 2: //跳转专辑详情
                AlbumDetailActivity.startAlbumDetailActivity(context, Long.valueOf(packetBean.getTransText()));
                break;
            case 3: //跳转H5页
                PureH5Activity.startPureH5Activity(context, packetBean.getTransText(), 2);
                break;
            case 11://会员充值页面
                VipActivity.startVipActivity(context);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
