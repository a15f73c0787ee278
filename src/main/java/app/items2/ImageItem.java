/*
 * List row holding an image string, shown with the item_image layout.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

public class ImageItem implements ListItem {
    private String image;

    public ImageItem(String image) {
        this.image = image;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image;
    }

    public String getImage() {
        return image;
    }
}
