/*
 * Renders each saved word as a row showing the word, its phonetic symbol, and its translation
 * split into a part-of-speech column and a meaning column. Rows come straight from the presenter's
 * list by position, and each bind reads the selection state from presenter.deleteList. Row clicks
 * on the checkbox, delete button and expand area go back to the presenter or toggle the row
 * locally, while the play button plays audio in the row itself. The activity toggles edit mode
 * through setEdit followed by a notify, and supplies the swipe listener that gates the row delete
 * button.
 */
package com.tordezo.weef.ui.me.book;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.weef.R;
import com.tordezo.weef.bean.BookBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.SwipeItemTouchListener;

import java.io.IOException;
import java.util.List;

public class BookAdapter extends BaseListAdapter {
    /**
     * The same list object as the presenter's field, so the item count and binds follow presenter
     * changes once notified.
     */
    private List<BookBean> list;
    private BookPresenter presenter;
    private boolean isEdit = false;
    /**
     * Null until setListener is called. The delete click reads it, so the activity sets it right
     * after creating the adapter.
     */
    private SwipeItemTouchListener listener;

    public BookAdapter(Context context, BookPresenter presenter) {
        super(context);
        this.presenter = presenter;
        list = presenter.list;
    }

    public void setListener(SwipeItemTouchListener listener){
        this.listener = listener;
    }
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup viewGroup) {
        // Inflated against the parent for layout params but not attached, as RecyclerView
        // requires.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_book, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.tvWord.setText(list.get(position).getName());
            holder.tvPhonetic.setText(list.get(position).getSymbol());
            StringBuffer property = new StringBuffer();
            StringBuffer translation = new StringBuffer();
            // Each line of the translation is handled separately. For "n. apple\nv. to eat", the
            // property column gets "n." and "v." and the translation column gets "apple" and "to
            // eat", with CRLF between lines so the two columns line up.
            String[] split = list.get(position).getTranslation().split("\n");
            for (int i = 0; i < split.length; i++) {
                // A line with no dot goes only to the translation column and adds no line break to
                // either column.
                if (!split[i].contains(".")) {
                    translation.append(split[i]);
                } else {
                    // Limit 2 splits only at the first dot and drops the spaces after it, so "v.
                    // to eat. fast" gives "v" and "to eat. fast".
                    String[] detail = split[i].split("\\.\\s*", 2);
                    property.append(detail[0]);
                    property.append(".");
                    translation.append(detail[1]);
                    // No break after the last line, so neither column ends with an empty line.
                    if (i != split.length - 1) {
                        property.append("\r\n");
                        translation.append("\r\n");
                    }
                }

            }
            holder.tvProperty.setText(property);
            holder.tvTranslate.setText(translation);
            // Edit mode shows the checkbox, hides the explanation and phonetic, and sets the
            // arrow's rotation to 90 degrees.
            if (isEdit) {
                holder.cbSelect.setVisibility(View.VISIBLE);
                holder.llExplains.setVisibility(View.GONE);
                holder.tvPhonetic.setVisibility(View.GONE);
                holder.ibnExpand.setBackgroundResource(R.drawable.common_btn_next);
                holder.ibnExpand.setRotation(90);
            } else {
                // Outside edit mode the box is hidden and cleared. If it was checked, this also
                // fires the change listener and tells the presenter.
                holder.cbSelect.setVisibility(View.GONE);
                holder.cbSelect.setChecked(false);
            }

            // On each bind the checkbox shows the row's own selection, which select-all also
            // fills. Changing it here fires the change listener, which reports to presenter.check.
            holder.cbSelect.setChecked(presenter.deleteList.contains(list.get(position)));

        }
    }

    @Override
    protected int getItemSize() {
        // Counts only the words in the presenter's list.
        return list.size();
    }

    /**
     * A non-static inner class, so its listeners can reach the adapter's list, presenter and
     * context through getAdapter.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.csl_expand)
        ConstraintLayout csl_expand;
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.ibn_play)
        ImageButton ibnPlay;
        @BindView(R.id.ibn_expand)
        ImageButton ibnExpand;
        @BindView(R.id.tv_phonetic)
        TextView tvPhonetic;
        @BindView(R.id.tv_translate)
        TextView tvTranslate;
        @BindView(R.id.tv_property)
        TextView tvProperty;
        @BindView(R.id.ll_explains)
        LinearLayout llExplains;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ItemViewHolder holder = this;
            // Each tap creates a new player for the word's pronunciation source, prepares it and
            // plays it. The player releases itself on completion, or in the catch block when
            // loading fails.
            ibnPlay.setOnClickListener(v -> {
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                // The position is read at click time with getAdapterPosition, so it matches the
                // row's current place in the list.
                try {
                    //加载指定的声音文件。

                    mediaPlayer.setDataSource(holder.getAdapter().list.get(holder.getAdapterPosition()).getPronunciation());
                    // 准备声音
                    mediaPlayer.prepare();
                    //播放
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.release();
                }
                }
            );
            csl_expand.setOnClickListener(v -> {
                // The explanation's visibility is the expand state. When it is gone, a tap rotates
                // the arrow down and shows the phonetic and explanations; otherwise the arrow
                // rotates up and both are hidden. setFillAfter keeps the arrow at the animation's
                // end pose.
                if (holder.llExplains.getVisibility() == View.GONE) {
                    Animation animation = AnimationUtils.loadAnimation(holder.getAdapter().mContext,
                            R.anim.btn_rotate_down_anim);
                    animation.setFillAfter(true);
                    if (animation != null) {
                        holder.ibnExpand.startAnimation(animation);
                    }
                    holder.tvPhonetic.setVisibility(View.VISIBLE);
                    holder.llExplains.setVisibility(View.VISIBLE);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(holder.getAdapter().mContext,
                            R.anim.btn_rotate_up_anim);
                    animation.setFillAfter(true);
                    if (animation != null) {
                        holder.ibnExpand.startAnimation(animation);
                    }
                    holder.tvPhonetic.setVisibility(View.GONE);
                    holder.llExplains.setVisibility(View.GONE);
                }
            });
            tvDelete.setOnClickListener(v -> {
                // Delete acts only while the swipe listener reports a row open, so a tap while no
                // row is open is ignored.
                if (holder.getAdapter().listener.isOpen()) {
                    holder.getAdapter().presenter.delete(holder.getAdapterPosition());
                }
            });
            // Fires both on user taps and on setChecked during binds, which keeps the presenter's
            // deleteList in step with every checkbox change.
            cbSelect.setOnCheckedChangeListener((buttonView, isChecked) ->
                    holder.getAdapter().presenter.check(holder.getAdapterPosition(), isChecked));
        }

        private BookAdapter getAdapter() {
            return BookAdapter.this;
        }
    }
}
