// Stand-in for RongCloud IMKit's io.rong.imkit.emoticon.IEmojiItemClickListener.
package io.rong.imkit.emoticon;

public interface IEmojiItemClickListener {

    void onEmojiClick(String emoji);

    void onDeleteClick();
}
