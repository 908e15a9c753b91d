/*
 * Runs the more-friends screen. It uploads the contacts first when they have never been sent or
 * the last upload is over 15 days old, and then fetches three user lists: address book, school and
 * recommended. It keeps those lists and tells the view which sections to show and when to refresh.
 * Callers pick a list with one of the FLAG_ constants plus a position, either to open that user's
 * home page or to follow them; a follow writes the returned status back into the same entry. Other
 * methods launch related screens. initDataModel must run before upload, getData, follow or
 * gotoSchoolFriend, since those use the models it creates.
 */
package com.tordezo.weef.ui.morefriends;

import android.content.Context;
import android.text.TextUtils;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.MoreFriendsBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IFriendData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.FriendModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.me.detail.PersonalDetailActivity;
import com.tordezo.weef.ui.morefriends.adress.AddressFriendsActivity;
import com.tordezo.weef.ui.morefriends.school.SchoolFriendsActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class MoreFriendsPresenter extends BasePresenter<IMoreFriendsView> implements IMoreFriendsPresenter {

    /**
     * Used by gotoOthers and follow to pick the list that a position indexes; with any other value
     * the id stays 0 and no list is read.
     */
    public static final int FLAG_ADDRESS = 1;
    public static final int FLAG_SCHOOL = 2;
    public static final int FLAG_RECOMMEND = 3;

    private IFriendData iFriendData;
    private IUserData iUserData;

    private boolean isResultShow;

    /**
     * getData clears and refills these same list objects, so any holder of a reference sees the
     * new contents once notifyAdapter is called.
     */
    List<UserBean> addressList = new ArrayList<>();
    List<UserBean> schoolList = new ArrayList<>();
    List<UserBean> recommendList = new ArrayList<>();

    public MoreFriendsPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iFriendData = new FriendModel();
        iUserData = new UserModel();
    }

    @Override
    public void upload() {
        // A stored time of 0 is treated as never uploaded, so the first run always uploads.
        if (SPManager.getUploadContactsTime() == 0) {
            uploadAddress();
        } else {
            long uploadTime = SPManager.getUploadContactsTime();
            // contacts are uploaded again after 15 days
            if (System.currentTimeMillis() - uploadTime > 1000 * 60 * 60 * 24 * 15) {
                uploadAddress();
            } else {
                getData();
            }
        }
    }

    public void uploadAddress() {
        // Only a successful upload records the time and goes on to fetch. On error the lists are
        // not reloaded, and the stored time is unchanged, so the next upload call tries again.
        iFriendData.uploadAddress(new ICallBack() {
            @Override
            public void onSuccess() {
                SPManager.putUploadContactsTime(System.currentTimeMillis());
                getData();
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getData() {
        // Cleared before the request, so the lists stay empty until a response arrives.
        addressList.clear();
        schoolList.clear();
        recommendList.clear();

        iFriendData.getMoreFriends(new IDataCallBack<MoreFriendsBean>() {

            @Override
            public void onSuccess(MoreFriendsBean moreFriendsBean) {
                // A response that arrives after the view has gone is dropped, and the lists stay
                // empty.
                if (getView() == null){
                    return;
                }

                addressList.addAll(moreFriendsBean.getAddressUser());
                schoolList.addAll(moreFriendsBean.getSchoolUser());
                recommendList.addAll(moreFriendsBean.getRecommendUser());

                // A section is shown only when its list is non-empty; nothing here hides a section
                // whose list came back empty.
                if (moreFriendsBean.getAddressUser().size() != 0) {
                    getView().showAddress();
                }

                if (moreFriendsBean.getSchoolUser().size() != 0) {
                    getView().showSchool();
                }

                if (moreFriendsBean.getRecommendUser().size() != 0) {
                    getView().showRecommend();
                }

                // A single refresh covers all three lists once they are filled.
                getView().notifyAdapter();
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void clearText() {
        if (isResultShow) {
            getView().showNormal();
            isResultShow = false;
        }
    }

    @Override
    public void gotoOthers(int flag, int position) {
        // The position must be valid for the chosen list, or get throws IndexOutOfBoundsException.
        long id = 0;
        if (flag == FLAG_ADDRESS) {
            id = addressList.get(position).getId();
        } else if (flag == FLAG_SCHOOL) {
            id = schoolList.get(position).getId();
        } else if (flag == FLAG_RECOMMEND) {
            id = recommendList.get(position).getId();
        }
        OthersHomeActivity.startOthersHomeActivity(context, id);
    }

    @Override
    public void follow(final int flag, final int position) {
        long id = 0;
        if (flag == FLAG_ADDRESS) {
            id = addressList.get(position).getId();
        } else if (flag == FLAG_SCHOOL) {
            id = schoolList.get(position).getId();
        } else if (flag == FLAG_RECOMMEND) {
            id = recommendList.get(position).getId();
        }
        iUserData.follow(id, 1, new IDataCallBack<FollowStatusBean>() {

            @Override
            public void onSuccess(FollowStatusBean bean) {
                // The flag and position are captured from the call, so the status is written to
                // the same list slot the id was read from.
                if (flag == FLAG_ADDRESS) {
                    addressList.get(position).setFollowStatus(bean.getFollowStatus());
                } else if (flag == FLAG_SCHOOL) {
                    schoolList.get(position).setFollowStatus(bean.getFollowStatus());
                } else if (flag == FLAG_RECOMMEND) {
                    recommendList.get(position).setFollowStatus(bean.getFollowStatus());
                }

                if (getView() != null) {
                    getView().notifyAdapter();
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void gotoSchoolFriend() {
        // The decision depends on the locally stored user. With no school set, the view is asked
        // to show its dialog; otherwise the school friends screen opens with argument 1, whereas
        // gotoRecommendFriend passes 2 to the same screen.
        iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {

            @Override
            public void onSuccess(UserBean bean) {
                if (TextUtils.isEmpty(bean.getSchool())) {
                    if (getView() != null) {
                        getView().showSchoolDialog();
                    }
                } else {
                    SchoolFriendsActivity.startSchoolFriendsActivity(context, 1);
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void gotoAddressFriend() {
        AddressFriendsActivity.startAddressFriendsActivity(context);
    }

    @Override
    public void gotoRecommendFriend() {
        SchoolFriendsActivity.startSchoolFriendsActivity(context, 2);
    }

    @Override
    public void gotoSetSchool() {
        PersonalDetailActivity.startPersonalDetailActivity(context);
    }

}
