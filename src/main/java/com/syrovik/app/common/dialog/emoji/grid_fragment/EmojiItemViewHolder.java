/*
 * Holds one emoji cell. bind stores the item, keeps the click listener when it is an
 * EmojiItemClickHandler, and requests the emoji's bitmap from EmojiInputHelper, which fills the
 * image in its callback. A click on the cell hands the stored item to that handler.
 */
package com.syrovik.app.common.dialog.emoji.grid_fragment;

import app.emojiinput.EmojiInputHelper;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import items.EmojiListItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import emojigrid.EmojiItemClickHandler;
import com.fcm.R;

public class EmojiItemViewHolder extends ItemViewHolder<EmojiListItem> {

    @BindView(R.id.image_emoji)
    ImageView imageEmogi;

    @BindView(R.id.layout_main)
    ViewGroup layoutMain;

    private EmojiItemClickHandler listener;
    private EmojiListItem item;

    public EmojiItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EmojiListItem item, int position, ItemClickListener listener) {
        this.item = item;
        // A listener of another type leaves the previously stored handler in place, which for a
        // reused holder is the one from an earlier bind.
        if (listener instanceof EmojiItemClickHandler) {
            this.listener = (EmojiItemClickHandler)listener;
        }
        if (item != null && item.getEntry() != null) {
            EmojiInputHelper.getInstance().loadEmojiBitmap(item.getEntry().getImagePath(), (bitmap) -> showBitmap(bitmap));
        }
    }

    private void showBitmap(Bitmap bitmap) {
        imageEmogi.setImageBitmap(bitmap);
    }


    @OnClick(R.id.layout_main)
    public void onClick() {
        // Clicks before the first bind, or with no handler stored, do nothing.
        if (listener != null && item != null) {
            listener.onItemClick(item);
        }
    }
}
