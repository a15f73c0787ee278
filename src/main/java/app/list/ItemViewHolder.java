/*
 * Base type for the adapter's row holders: it wraps an inflated row view, and bind receives one
 * item, its position and a possibly null click listener.
 */
package app.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int index, @Nullable ItemClickListener itemClickListener);

}
