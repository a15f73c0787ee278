/*
 * Displays a horizontal, page-snapping strip of images built from URLs, with left and right arrows
 * and an optional timed advance. Arrow taps and timer ticks all move through scrollNext or
 * scrollPrevious, which wrap around at the ends and then queue a new tick on a lazily created
 * Handler. startAutoScroll and stopAutoScroll flip the running flag that each tick checks before
 * moving, so ticks still queued after stopping do nothing.
 */
package com.syrovik.app.common.images_scroller;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;

import decoration.ItemSpacingDecoration;

import app.items2.ImageItem;

import app.list.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonImagesScroller extends RelativeLayout {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Created on the first scheduling call and bound to the looper of the thread making it.
     */
    private Handler handler = null;
    private boolean running = false;

    public CommonImagesScroller(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_image_scroller, this, true);
        ButterKnife.bind(this, this);

        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter();

        this.layoutManager = new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(this.layoutManager);
        // Snaps each fling onto a single item, so the strip rests on one image at a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.image_left)
    void onImageLeft() {
        this.scrollPrevious();
    }

    @OnClick(R.id.image_right)
    void onImageRight() {
        this.scrollNext();
    }

    private void onAutoScrollTick() {
        // Returning without rescheduling is how the tick chain ends after stopAutoScroll.
        if (!this.running) {
            return;
        }
        this.scrollNext();
        this.scheduleAutoScroll();
    }

    private void scrollNext() {
        int idx = this.layoutManager.findFirstVisibleItemPosition();
        // Wraps past the end. With 4 items and item 3 first visible, 3 < 3 fails and the strip
        // jumps to 0. scrollToPosition jumps without animation.
        if (idx < this.adapter.getItemCount() - 1) {
            this.recyclerView.scrollToPosition(idx + 1);
        } else {
            this.recyclerView.scrollToPosition(0);
        }
        if (this.handler != null) {
            // Removes messages with code 0 from the handler, then queues a fresh tick 5000 ms out.
            // Manual scrolls queue ticks even while stopped, and those ticks return at the running
            // check.
            this.handler.removeMessages(0);
        }
        this.scheduleAutoScroll();
    }

    private void scheduleAutoScroll() {
        if (this.handler == null) {
            this.handler = new Handler();
        }
        // Each call posts one more delayed tick.
        this.handler.postDelayed(() -> this.onAutoScrollTick(), 5000);
    }

    private void scrollPrevious() {
        int idx = this.layoutManager.findFirstVisibleItemPosition();
        // At the first item, or when nothing is visible and the position is -1, it wraps to the
        // last index, count - 1.
        if (idx > 0) {
            this.recyclerView.scrollToPosition(idx - 1);
        } else {
            this.recyclerView.scrollToPosition(this.adapter.getItemCount() - 1);
        }
        if (this.handler != null) {
            this.handler.removeMessages(0);
        }
        this.scheduleAutoScroll();
    }

    public void startAutoScroll() {
        this.running = true;
        this.scheduleAutoScroll();
    }

    public void stopAutoScroll() {
        this.running = false;

        if (this.handler != null) {
            this.handler.removeMessages(0);
        }
    }

    public void setImageUrls(List<String> urls) {
        // A null list is ignored and the current images stay. An empty list is passed on and
        // clears the strip.
        if (urls == null) {
            return;
        }

        List<ImageItem> items = new ArrayList<>();
        for (String url : urls) {
            items.add(new ImageItem(url));
        }
        this.adapter.updateItems(items);
    }
}
