/*
 * Shows one image in a row of the image list by handing the item's image reference to an injected
 * ImageLoader. The constructor binds the image view and then injects the loader through the app
 * component, so both are ready before bind is called.
 */
package com.syrovik.app.common.images_scroller;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import image.ImageLoader;

import app.items2.ImageItem;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

public class ImageScrollerItemViewHolder extends ItemViewHolder<ImageItem> {
    ImageLoader presenter;
    @BindView(R.id.image)
    ImageView imageView;

    public ImageScrollerItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        App.getAppComponent().inject(this);
    }

    @Override
    public void bind(ImageItem item, int position, ItemClickListener listener) {
        // The position and click listener are not used here.
        presenter.loadImage(item.getImage(), imageView);
    }


}
