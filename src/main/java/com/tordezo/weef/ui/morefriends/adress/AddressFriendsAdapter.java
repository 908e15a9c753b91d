/*
 * Feeds the invite list of the address-book screen. Rows are drawn straight from the presenter's
 * noJoinList, and invite-button clicks go back to the presenter by row position. The presenter
 * then marks the contact invited, and the activity rebinds so the button turns grey and disabled.
 */
package com.tordezo.weef.ui.morefriends.adress;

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

import java.util.List;

public class AddressFriendsAdapter extends RecyclerView.Adapter<AddressFriendsAdapter.ItemViewHolder> {

    Context context;
    AddressFriendsPresenter presenter;
    List<AddressIdBean> list;

    public AddressFriendsAdapter(Context context, AddressFriendsPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        // Holds the presenter's own list object, so it sees the presenter's clear and addAll. It
        // would go stale only if the presenter's field were reassigned.
        this.list = presenter.noJoinList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate (R.layout.item_invite_friend,parent,false);
        return new ItemViewHolder (view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Every row shows the same bundled default avatar, decoded from resources on each bind.
        holder.rivHead.setImageBitmap(BitmapFactory.decodeResource(
                context.getResources(),R.drawable.default_avatar));
        holder.tvName.setText(list.get(position).getUsername());
        // Both branches set the enabled state, text colour and background, because recycled
        // holders keep the previous row's look.
        if (list.get(position).getIsInvited() == 1){
            holder.btnInvite.setEnabled(false);
            holder.btnInvite.setTextColor(context.getResources().getColor(R.color.text_grey));
            holder.btnInvite.setBackgroundResource(R.drawable.round_grey_stroke_shape);
        }else {
            holder.btnInvite.setEnabled(true);
            holder.btnInvite.setTextColor(context.getResources().getColor(R.color.text_green));
            holder.btnInvite.setBackgroundResource(R.drawable.round_green_stroke_shape);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static so click handling can reach the adapter's presenter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_invite)
        Button btnInvite;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind (this,itemView);
            btnInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the row's current place in
                    // noJoinList rather than its place at bind time.
                    presenter.sendInviteMessage(getAdapterPosition());
                }
            });
        }
    }
}
