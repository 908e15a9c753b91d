/*
 * Renders a list of like or comment notifications in a RecyclerView. The wording of each row
 * depends on the flag passed in (1 for likes, 2 for comments) and on which of the comment, reply
 * and video parts the item carries. The adapter does not own its data: it reads the presenter's
 * list object directly, so rows change once the presenter fills that list and the view is told to
 * redraw. Taps on the avatar go back to the presenter to open that user's home page. Taps on the
 * whole row go to the listener set through setItemClickListener.
 */
package com.tordezo.weef.ui.message.newfavour;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.NewFavourBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.utils.SetTimeUtil;

import java.util.List;

public class NewFavourOrCommentAdapter extends BaseListAdapter {
    /**
     * Cast from the BasePresenter given to the constructor. It owns the list this adapter shows
     * and handles avatar taps.
     */
    private NewFavourOrCommentPresenter newPresenter;
    /**
     * The same object as newPresenter.list. The presenter clears and refills that object in place,
     * and getItemSize and bindDataToViewHolder read it directly, so pointing the presenter at a
     * new list object would leave this adapter on the old one.
     */
    private List<NewFavourBean> list;
    private ItemClickListener itemClickListener;
    /**
     * 1 selects the like wording and 2 the comment wording in bindDataToViewHolder. Any other
     * value leaves the type and content views as they were last set on the reused holder.
     */
    private int flag;//判断是新赞还是新评论消息

    /**
     * Must be set before any row can be tapped, because the row listener calls it without a null
     * check.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    /**
     * basePresenter must be a NewFavourOrCommentPresenter, or the cast throws ClassCastException.
     */
    public NewFavourOrCommentAdapter(Context mContext, BasePresenter basePresenter, int flag) {
        super(mContext);

        this.newPresenter = (NewFavourOrCommentPresenter) basePresenter;
        this.list = newPresenter.list;
        this.flag=flag;
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor. Listeners are attached once
     * per holder and read the holder's adapter position at tap time, so they still point at the
     * right item after the holder is reused for another row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.iv_isNew)
        ImageView ivIsNew;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ItemViewHolder viewHolder = this;
            rivHead.setOnClickListener(v -> newPresenter.gotoOthersHome(viewHolder.getAdapterPosition()));
            itemView.setOnClickListener(view -> itemClickListener.onClick(viewHolder.getAdapterPosition()));

        }
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView adds the row view to itself.
     */
    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_favour_or_comment, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Fills a row in a fixed order: avatar, name and VIP badge, then the type and content texts
     * chosen by flag, then the time and the new badge. Branches set the content visibility
     * explicitly because holders are reused and would otherwise keep the state of an earlier row.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
            NewFavourBean newFavourBean = this.list.get(position);
            GlideUtil.set(mContext, newFavourBean.getUser().getAvatar(), R.drawable.default_avatar, itemViewHolder.rivHead, true, 0);
            itemViewHolder.tvName.setText(newFavourBean.getUser().getNickname());
            // Only isVip equal to 1 shows the badge; any other value hides it.
            if(newFavourBean.getUser().getIsVip()==1){
                itemViewHolder.ivVip.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.ivVip.setVisibility(View.GONE);
            }
           // For likes, an item with neither a comment nor a reply attached is a like on the video
           // itself.
           if(flag==1){
               if (newFavourBean.getComment() == null && newFavourBean.getCommentReply() == null) {
                   // An empty or null video title is treated as a deleted video. The deleted-work
                   // text is shown and the content line is hidden.
                   if(TextUtils.isEmpty(newFavourBean.getVideo().getTitle())){
                       itemViewHolder.tvType.setText("该配音作品已删除...");
                       itemViewHolder.tvContent.setVisibility(View.GONE);
                   }else {
                       String tip=mContext.getResources().getString(R.string.msg_new_favour_tip);
                       itemViewHolder.tvType.setText(String.format(tip,newFavourBean.getVideo().getTitle()));
                       itemViewHolder.tvContent.setVisibility(View.GONE);
                   }
               } else {
                   // The reply is checked before the comment, so an item carrying both is shown as
                   // a liked reply.
                   if (newFavourBean.getCommentReply() != null) {
                       itemViewHolder.tvType.setText("赞了你的回复：");
                       itemViewHolder.tvContent.setVisibility(View.VISIBLE);
                       // isDelete 1 shows the missing-comment placeholder. For 0 the text is the
                       // reply, followed by the quoted source reply when there is one; other
                       // values leave the content text unchanged.
                       if (newFavourBean.getCommentReply().getIsDelete() == 1) {
                           itemViewHolder.tvContent.setText("该条评论走丢了...");
                       } else if (newFavourBean.getCommentReply().getIsDelete() == 0) {
                           if (newFavourBean.getCommentReply().getReplySource() != null) {
                               if (newFavourBean.getCommentReply().getReplySource().getIsDelete() == 1) {
                                   // Builds reply//@nickname followed by the placeholder. The span
                                   // starts at the content length plus 2, which is the index of
                                   // the @. It ends 10 characters before the end, so the
                                   // 10-character placeholder stays uncolored and "@nickname：" is
                                   // blue. Example: content hi and nickname Bo give a length of 18
                                   // and a blue span over indices 4 to 7.
                                   String tip = newFavourBean.getCommentReply().getContent() + "//@" +
                                           newFavourBean.getCommentReply().getReplySource().getUser().getNickname() + "：该条回复走丢了...";
                                   SpannableString spannableString = new SpannableString(tip);
                                   ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
                                   spannableString.setSpan(foregroundColorSpan,
                                           newFavourBean.getCommentReply().getContent().length() + 2,
                                           tip.length() - 10,
                                           Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                   itemViewHolder.tvContent.setText(spannableString);
                               } else if (newFavourBean.getCommentReply().getReplySource().getIsDelete() == 0) {
                                   // Same layout, but with the live source text. Ending the span
                                   // at the total length minus the source content length again
                                   // colors only the @, the nickname and the colon.
                                   String tip = newFavourBean.getCommentReply().getContent() + "//@" +
                                           newFavourBean.getCommentReply().getReplySource().getUser().getNickname() + "：" +
                                           newFavourBean.getCommentReply().getReplySource().getContent();
                                   SpannableString spannableString = new SpannableString(tip);
                                   ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
                                   spannableString.setSpan(foregroundColorSpan,
                                           newFavourBean.getCommentReply().getContent().length() + 2,
                                           tip.length() - newFavourBean.getCommentReply().getReplySource().getContent().length(),
                                           Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                   itemViewHolder.tvContent.setText(spannableString);

                               }
                           }else {
                               // Without a source reply, the reply text is shown with no coloring.
                               itemViewHolder.tvContent.setText(newFavourBean.getCommentReply().getContent());
                           }
                       }


                   } else if (newFavourBean.getComment() != null) {
                       itemViewHolder.tvType.setText("赞了你的评论：");
                       itemViewHolder.tvContent.setVisibility(View.VISIBLE);
                       // Any isDelete value other than 1 shows the comment text.
                       if (newFavourBean.getComment().getIsDelete() == 1) {
                           itemViewHolder.tvContent.setText("该条评论走丢了...");
                       } else {
                           itemViewHolder.tvContent.setText(newFavourBean.getComment().getContent());
                       }
                   }
               }
           }else if(flag==2){
               String tip=mContext.getResources().getString(R.string.msg_new_comment_tip);
               // A deleted item still gets a type line. Replies use the fixed "replied to you"
               // text, and other items use the template filled with the video title. The content
               // line shows the placeholder.
               if (newFavourBean.getIsDelete() == 1) {
                   String type="";
                   if(newFavourBean.getCommentReply() != null){
                       type="回复了你：";
                   }else {
                       type=String.format(tip,newFavourBean.getVideo().getTitle());
                   }
                   itemViewHolder.tvType.setText(type);
                   itemViewHolder.tvContent.setText("该条回复走丢了...");
                   itemViewHolder.tvContent.setVisibility(View.VISIBLE);
               } else if (newFavourBean.getIsDelete() == 0) {
                   // A top-level comment shows the template filled with the video title above its
                   // text. An empty title instead shows the deleted-work text and hides the
                   // content line.
                   if(newFavourBean.getComment()!=null)
                   {
                       String type= String.format(tip,newFavourBean.getVideo().getTitle());
                       String content=newFavourBean.getComment().getContent();
                       if(TextUtils.isEmpty(newFavourBean.getVideo().getTitle()))
                       {
                           itemViewHolder.tvType.setText("该配音作品已删除...");
                           itemViewHolder.tvContent.setVisibility(View.GONE);
                       }else {
                           itemViewHolder.tvType.setText(type);
                           itemViewHolder.tvContent.setText(content);
                           itemViewHolder.tvContent.setVisibility(View.VISIBLE);
                       }

                   }else if(newFavourBean.getCommentReply()!=null)
                   {
                       // A source reply is quoted in preference to a source comment. With neither,
                       // the type and content views are not set for this row.
                       if (newFavourBean.getCommentReply().getReplySource() != null) {
                           String tips = newFavourBean.getCommentReply().getContent() + "//@" +
                                   newFavourBean.getCommentReply().getReplySource().getUser().getNickname() + "：";
                           if (newFavourBean.getCommentReply().getReplySource().getIsDelete() == 1) {
                               tips += "该条回复走丢了...";
                               SpannableString spannableString = new SpannableString(tips);
                               ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
                               // The span arithmetic matches the like branch: it starts at the @
                               // that follows the reply content and //, and ends 10 characters
                               // before the end so the placeholder stays uncolored.
                               spannableString.setSpan(foregroundColorSpan,
                                       newFavourBean.getCommentReply().getContent().length() + 2,
                                       tips.length() - 10,
                                       Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                               itemViewHolder.tvType.setText("回复了你：");
                               itemViewHolder.tvContent.setText(spannableString);
                               itemViewHolder.tvContent.setVisibility(View.VISIBLE);
                           } else if (newFavourBean.getCommentReply().getReplySource().getIsDelete() == 0) {
                               tips += newFavourBean.getCommentReply().getReplySource().getContent();
                               SpannableString spannableString = new SpannableString(tips);
                               ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
                               spannableString.setSpan(foregroundColorSpan,
                                       newFavourBean.getCommentReply().getContent().length() + 2,
                                       tips.length() - newFavourBean.getCommentReply().getReplySource().getContent().length(),
                                       Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                               itemViewHolder.tvType.setText("回复了你：");
                               itemViewHolder.tvContent.setText(spannableString);
                               itemViewHolder.tvContent.setVisibility(View.VISIBLE);
                           }
                       }else if (newFavourBean.getCommentReply().getCommentSource() != null) {
                           String tips = newFavourBean.getCommentReply().getContent() + "//@" +
                                   newFavourBean.getCommentReply().getCommentSource().getUser().getNickname() + "：";
                           if (newFavourBean.getCommentReply().getCommentSource().getIsDelete() == 1) {
                               tips += "该条评论走丢了...";
                               SpannableString spannableString = new SpannableString(tips);
                               ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
                               spannableString.setSpan(foregroundColorSpan,
                                       newFavourBean.getCommentReply().getContent().length() + 2,
                                       tips.length() - 10,
                                       Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                               itemViewHolder.tvType.setText("回复了你：");
                               itemViewHolder.tvContent.setText(spannableString);
                               itemViewHolder.tvContent.setVisibility(View.VISIBLE);
                           } else if (newFavourBean.getCommentReply().getCommentSource().getIsDelete() == 0) {
                               tips += newFavourBean.getCommentReply().getCommentSource().getContent();
                               SpannableString spannableString = new SpannableString(tips);
                               ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
                               spannableString.setSpan(foregroundColorSpan,
                                       newFavourBean.getCommentReply().getContent().length() + 2,
                                       tips.length() - newFavourBean.getCommentReply().getCommentSource().getContent().length(),
                                       Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                               itemViewHolder.tvType.setText("回复了你：");
                               itemViewHolder.tvContent.setText(spannableString);
                               itemViewHolder.tvContent.setVisibility(View.VISIBLE);
                           }

                       }

                   }

               }


           }
            // The time and the new badge are set for any flag. isNew was computed by the presenter
            // against its sinceTime when the page arrived.
            String timeTip = SetTimeUtil.setTime(newFavourBean.getCreateTime());
            itemViewHolder.tvTime.setText(timeTip);
            if (newFavourBean.isNew()) {
                itemViewHolder.ivIsNew.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.ivIsNew.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The row count is read straight from the shared list, so it follows the presenter's clears
     * and appends.
     */
    @Override
    protected int getItemSize() {
        return this.list.size();
    }
}
