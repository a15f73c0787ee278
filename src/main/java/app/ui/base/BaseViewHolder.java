package app.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.list.ListItem;

/**
 * Base list view holder. ButterKnife binds the annotated view fields once the superclass is set
 * up, so subclasses can use them. The default bind does nothing.
 */
public abstract class BaseViewHolder<T extends ListItem> extends ItemViewHolder<T> {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(T item, int position, ItemClickListener listener) {
    }

}
