/*
 * Prepares a school list for letter-indexed display and saves the chosen school. initData groups
 * the list by uppercased head letter and sorts the group keys. It then rebuilds the same list in
 * place with a header row before each group, and hands the keys to the view. selectSchool sends
 * the school id to the user update. On success it copies the name into the locally stored user,
 * posts SchoolMessageEvent and informs the view. setList and initDataModel must come before either
 * call.
 */
package com.tordezo.weef.ui.me.detail.school;

import android.content.Context;
import android.text.TextUtils;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.SchoolBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.event.SchoolMessageEvent;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.UserModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SchoolSelectPresenter extends BasePresenter<ISchoolSelectView> implements ISchoolSelectPresenter {

    /**
     * This is the same object the fragment's adapter holds, so initData replaces its contents, not
     * the reference.
     */
    List<SchoolBean> list;
    IUserData iUserData;

    /**
     * Sorted group keys; a letter's index here is its IndexBar position.
     */
    private String[] letters;

    public void setList(List<SchoolBean> list){
        this.list=list;
    }

    public SchoolSelectPresenter(Context context) {
        super(context);

    }

    @Override
    public void initDataModel() {
        iUserData =new UserModel();
    }

    @Override
    public void initData() {
        //处理list
        Map<String,Object> maps = convertSortList(list);
        // clear plus addAll keeps the shared reference intact while swapping in the new sortList.
        list.clear();
        list.addAll((List<SchoolBean>) maps.get("sortList"));
        // The keys come back typed as Object[], so each one is converted to String.
        Object[] keys= (Object[]) maps.get("keys");
        letters = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            letters[i] = keys[i].toString();
        }
        //加载索引条
        getView().setIndexData(letters);
    }

    @Override
    public void selectSchool(int position) {
        // Only the school id argument is non-null. The captured position is reused in the nested
        // callbacks, so the list must not change before they run.
        iUserData.updateUserDetail(null,null,null,null,list.get(position).getIdStr(),null,null,null,new ICallBack(){
            @Override
            public void onSuccess() {
                iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        bean.setSchool(list.get(position).getName());
                        iUserData.updateUserInfoToDB(bean);
                        EventBus.getDefault().post(new SchoolMessageEvent(1));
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


                // The view is updated in the update's onSuccess, whether or not the user-info
                // callback has run.
                if (getView()!=null){
                    getView().updateSchool(list.get(position).getName());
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
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public int getLetterPosition(String letter) {
        for (int i = 0; i < letters.length; i++) {
            if (letter.equals(letters[i])) {
                return i;
            }
        }
        // A missing letter falls back to 0, the first index.
        return 0;
    }


    public Map<String,Object> convertSortList(List<SchoolBean> list) {
        Map<String, List<SchoolBean>> maps = new HashMap<>();
        for (SchoolBean item : list) {
            // A null or empty head letter is grouped under "#".
            String header = TextUtils.isEmpty(item.getHeadLetter()) ? "#" : item.getHeadLetter().toUpperCase();

            if (maps.containsKey(header)) {
                maps.get(header).add(item);
            } else {
                List<SchoolBean> datas = new ArrayList<SchoolBean>();
                datas.add(item);
                maps.put(header, datas);
            }
        }
        Object[] keys = maps.keySet().toArray();
        // Strings sort in natural order, so "#" comes before letters. Example: keys {B, #, A}
        // become [#, A, B].
        Arrays.sort(keys);

        List<SchoolBean> sortList = new ArrayList<SchoolBean>();
        for (Object key : keys) {
            // Each group gets a header row followed by its items in their original order. Example:
            // [Bx, Ay, Az] becomes [A header, Ay, Az, B header, Bx].
            sortList.add(getIndexItem(key.toString()));
            sortList.addAll((Collection<SchoolBean>) maps.get(key.toString()));
        }


        // These two keys are the ones initData reads back.
        Map<String,Object> maps1 = new HashMap<>();
        maps1.put("sortList",sortList);
        maps1.put("keys",keys);

        return maps1;
    }

    private SchoolBean getIndexItem(String letter) {
        SchoolBean item = new SchoolBean();
        item.setHeadLetter(letter);
        // The index flag and letter mark this as a header row rather than a school.
        item.setIndex(true);
        return item;
    }

}
