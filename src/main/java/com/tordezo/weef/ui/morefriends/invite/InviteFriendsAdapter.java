/*
 * Shows one row per contact from the presenter's list. The adapter holds that list by reference,
 * so rows change whenever the presenter clears or appends and the view calls notifyDataSetChanged.
 * Each row shows a fixed avatar, the name and an invite button styled by the invited flag. Tapping
 * the button passes the row's position to the presenter.
 */
package com.tordezo.weef.ui.morefriends.invite;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.weef.R;
import com.tordezo.weef.bean.AddressIdBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;

import java.util.List;

public class InviteFriendsAdapter extends BaseListAdapter {
    InviteFriendsPresenter presenter;
    List<AddressIdBean> list;

    public InviteFriendsAdapter(Context context, InviteFriendsPresenter presenter) {
        super(context);
        this.presenter = presenter;
        // The presenter must already exist. If its list were ever replaced rather than refilled,
        // this adapter would keep showing the old one.
        list = presenter.list;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        // Inflated against parent without attaching it, so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invite_friend, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Every bind decodes the same default avatar; no per-contact image is loaded.
            itemViewHolder.rivHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_avatar));
            itemViewHolder.tvName.setText(list.get(position).getUsername());
            // An isInvited of 1 disables the button and greys it; any other value, 0 included,
            // enables it in green.
            if (list.get(position).getIsInvited() == 1) {
                itemViewHolder.btnInvite.setEnabled(false);
                itemViewHolder.btnInvite.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                itemViewHolder.btnInvite.setBackgroundResource(R.drawable.round_grey_stroke_shape);
            } else {
                itemViewHolder.btnInvite.setEnabled(true);
                itemViewHolder.btnInvite.setTextColor(mContext.getResources().getColor(R.color.text_green));
                itemViewHolder.btnInvite.setBackgroundResource(R.drawable.round_green_stroke_shape);
            }
        }

    }

    @Override
    protected int getItemSize() {
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_invite)
        Button btnInvite;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition reads the row's position when tapped, not the position it
                    // was bound at.
                    presenter.sendInviteMessage(getAdapterPosition());
                }
            });
        }
    }
}
