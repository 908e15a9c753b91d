/*
 * Loads pages of like or comment notifications and handles taps on them; flag chooses which model
 * is queried. refresh resets the cursor and marks the next result as a first page, loadMore keeps
 * the stored cursor, and both go through getData. Each successful page is marked new or not
 * against a since-time taken from the first page. The page is then appended to list, which the
 * adapter reads directly, and the view is told to redraw and whether more pages exist. The goto
 * methods clear an item's new mark, then open the matching screen or show a toast when the target
 * is gone.
 */
package com.tordezo.weef.ui.message.newfavour;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.tordezo.baselib.util.DateUtils;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.NewFavourBean;
import com.tordezo.weef.bean.NewFavourDataBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.ICommentData;
import com.tordezo.weef.model.IFavourData;
import com.tordezo.weef.model.impl.CommentModel;
import com.tordezo.weef.model.impl.FavourModel;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.ui.work.reply.CommentReplyActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewFavourOrCommentPresenter extends BasePresenter<INewFavourOrCommentView> implements INewFavourOrCommentPresenter {
    private IFavourData iFavourData;
    private ICommentData iCommentData;
    /**
     * Page size sent with each request. For comments, a full page of 10 rows is what signals that
     * more may follow.
     */
    private int limit = 10;
    /**
     * Paging cursor returned by the server. It stays null until refresh sets it to "0".
     */
    private String offset;
    private boolean isRefresh = false;
    private boolean showLoadMore = false;
    /**
     * Items created after this time are marked new. It is taken only from refresh pages, so later
     * pages are compared with the first page's value.
     */
    private String sinceTime="";
    /**
     * 1 queries likes and 2 queries comments. It must be set before getData, which does nothing
     * for any other value, including the default 0.
     */
    private int flag;

    /**
     * Package-visible so the adapter can hold this same object. The code here only clears and
     * appends to it and never replaces it.
     */
    List<NewFavourBean> list = new ArrayList<>();

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public NewFavourOrCommentPresenter(Context context) {
        super(context);
    }


    @Override
    public void initDataModel() {
        // getData needs these models; until this method runs, both are null.
        this.iFavourData = new FavourModel();
        this.iCommentData=new CommentModel();
    }

    @Override
    public void refresh() {
        // Restarting from "0" and flagging a refresh makes the next successful response replace
        // the list and reset sinceTime.
        this.offset = "0";
        this.isRefresh = true;
        getData();
    }

    @Override
    public void loadMore() {
        this.isRefresh = false;
        getData();
    }

    @Override
    public void getData() {
        if(flag==1){
            getNewFavourData();
        }else if(flag==2){
            getNewCommentData();
        }
    }

    @Override
    public void gotoCommentReply(int position) {
        // The new mark is cleared and the view redrawn before the deletion checks, so the badge
        // goes away even when the tap only shows a toast.
        list.get(position).setNew(false);
        getView().notifyAdapter(showLoadMore);
        if(list.get(position).getIsDelete()==1){
            ToastUtil.show("该评论已走丢...");
            return;
        }
        // A top-level comment opens its reply screen by the item id. A reply opens the screen of
        // its source comment. A reply with no source comment does nothing.
        if(list.get(position).getComment()!=null){
            if(list.get(position).getIsDelete()==1){
                ToastUtil.show("该评论已走丢...");
                return;
            }
            if(TextUtils.isEmpty(list.get(position).getVideo().getTitle())){
                ToastUtil.show("该配音作品已删除...");
                return ;
            }
            CommentReplyActivity.startCommentReplyActivity(context,
                    list.get(position).getId(),
                    list.get(position).getVideo().getId(),
                    true);
        }else if(list.get(position).getCommentReply()!=null) {
            if (list.get(position).getCommentReply().getCommentSource()!=null){
                if(list.get(position).getCommentReply().getCommentSource().getIsDelete() ==1){
                    ToastUtil.show("原评论已走丢...");
                    return;
                }
                CommentReplyActivity.startCommentReplyActivity(context,
                        list.get(position).getCommentReply().getCommentSource().getCommentId(),
                        list.get(position).getVideo().getId(),
                        true);
            }
        }
    }

    @Override
    public void gotoOthersHome(int position) {
        OthersHomeActivity.startOthersHomeActivity(context, list.get(position).getUser().getId());
    }

    @Override
    public void gotoFavour(int position) {
        list.get(position).setNew(false);
        getView().notifyAdapter(showLoadMore);
        // A like on a comment opens that comment's reply screen; any other like opens the work
        // page.
        if (list.get(position).getComment() != null) {
            if (list.get(position).getCommentReply() != null&&list.get(position).getComment().getIsDelete()==1) {
                ToastUtil.show("原评论已走丢...");
                return ;
            }

            if(list.get(position).getComment().getIsDelete()==1){
                ToastUtil.show("该评论已走丢...");
                return;
            }

            CommentReplyActivity.startCommentReplyActivity(context,
                    list.get(position).getComment().getId(),
                    list.get(position).getVideo().getId(),
                    true);

        }else{
            // The analytics event is sent before the title check, so it is also counted when the
            // work turns out to be deleted.
            Map<String,String> map=new ArrayMap<>();
            map.put("source", "赞消息_赞消息列表页");
            MobclickAgent.onEvent(context,"into_workPage",map);

            if(TextUtils.isEmpty(list.get(position).getVideo().getTitle())){
                ToastUtil.show("该配音作品已删除...");
                return ;
            }
            WorkDetailActivity.startWorkDetailActivity(context, list.get(position).getVideo().getId());
        }
    }

    public void getNewFavourData() {
        iFavourData.getNewFavour(offset, limit, new IDataCallBack<NewFavourDataBean>() {
            @Override
            public void onSuccess(final NewFavourDataBean data) {
                // The view may be gone by the time the response arrives; in that case the result
                // is dropped.
                if (getView()==null){
                    return;
                }
                // An empty page shows the default view and leaves the list, cursor and sinceTime
                // untouched.
                if (data.getRows().size()<=0) {
                    getView().showDefault();
                }else {
                    if (isRefresh) {
                        sinceTime=data.getExtras().getSinceTime();
                        list.clear();
                    }
                    for (NewFavourBean newFavourBean:data.getRows()){
                        // Both times are parsed with the same pattern. For example, an item at
                        // 10:05 against a sinceTime of 10:00 is marked new, and one at exactly
                        // 10:00 is not.
                        if(DateUtils.convertToLong(newFavourBean.getCreateTime(),"yyyy-MM-dd HH:mm:ss")>
                                DateUtils.convertToLong(sinceTime,"yyyy-MM-dd HH:mm:ss")){
                            newFavourBean.setNew(true);
                        }else {
                            newFavourBean.setNew(false);
                        }
                    }
                    list.addAll(data.getRows());
                    // The offset check below sets showLoadMore in both of its branches, so only
                    // whether an offset was returned decides the final value.
                    if (data.getRows().size() == limit) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }
                    // The cursor advances only when the server sends one, so a null offset keeps
                    // the old value.
                    if (data.getOffset() != null) {
                        offset = data.getOffset();
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }
                    getView().notifyAdapter(showLoadMore);
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onBegin() {

            }
        });
    }
    public void getNewCommentData(){
        iCommentData.getNewComment(offset, limit, new IDataCallBack<NewFavourDataBean>() {
            @Override
            public void onSuccess(final NewFavourDataBean data) {
                if (getView()==null){
                    return;
                }
                if (data.getRows().size()<=0) {
                    getView().showDefault();
                }else {
                    // Unlike the like request, the cursor is taken as returned, even when null.
                    // More pages are assumed only when a full page arrives: for example, 10 rows
                    // turn load-more on and 7 rows turn it off.
                    offset = data.getOffset();
                    if (isRefresh) {
                        sinceTime=data.getExtras().getSinceTime();
                        list.clear();
                    }
                    for (NewFavourBean newFavourBean:data.getRows()){
                        if(DateUtils.convertToLong(newFavourBean.getCreateTime(),"yyyy-MM-dd HH:mm:ss")>
                                DateUtils.convertToLong(sinceTime,"yyyy-MM-dd HH:mm:ss")){
                            newFavourBean.setNew(true);
                        }else {
                            newFavourBean.setNew(false);
                        }
                    }
                    list.addAll(data.getRows());
                    if (data.getRows().size() == limit) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }
                    getView().notifyAdapter(showLoadMore);
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onBegin() {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
