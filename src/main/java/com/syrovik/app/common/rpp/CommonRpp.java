/*
 * Shows a background image and lays CommonTShirt views over it, one per position from
 * DataRepository.getRppPositions. setRppData stores the items and starts loading the background.
 * Only a successful load posts layoutTShirts, which sizes the tees from the layout's shorter side,
 * places each by ConstraintSet biases through positionTShirt, and fills the first rppItems.size()
 * of them. If the load fails, no tees are built.
 */
package com.syrovik.app.common.rpp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.t_shirt.CommonTShirt;
import com.syrovik.app.model.squad.SquadPosition;

import java.util.List;

import javax.inject.Inject;

import image.ImageLoader;
import app.paging.PagedQuery;
import app.util.DataRepository;

public class CommonRpp extends ConstraintLayout {

    @BindView(R.id.layout_rpp)
    ConstraintLayout layoutRpp;

    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.image_bg)
    ImageView imageBg;

    /**
     * Holds the latest list given to setRppData. The load callback reads this field, not its
     * argument, so a second call made before the first load finishes lays out the newer list.
     */
    private List<PagedQuery> rppItems;

    public CommonRpp(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        App.getAppComponent().inject(this);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_rpp, this, true);

        // The bind has to follow the inflate, because layoutRpp and imageBg are found among the
        // views the inflate adds.
        ButterKnife.bind(this, this);
    }

    public void setRppData(List<PagedQuery> rppItems) {
        this.rppItems = rppItems;

        // The background source is read from imageBg's tag, so that tag must hold a String. post
        // runs the layout on layoutRpp's message queue rather than inside the load callback.
        imageLoader.loadBackgroundWithCallback((String) imageBg.getTag(), imageBg, new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess() {
                layoutRpp.post(this::c);
            }

            private void c() {
                layoutTShirts(CommonRpp.this.rppItems);
            }

            @Override
            public void onError() { }
        });
    }

    private void layoutTShirts(List<PagedQuery> rppItems) {
        final int layoutW = layoutRpp.getWidth(), layoutH = layoutRpp.getHeight();
        if (layoutW == 0 || layoutH == 0) return;

        int h, w;
        // Each tee is square, with a side of 16% of the shorter side. A 1000x1500 portrait layout
        // gives w = h = round(160) = 160, and a 1500x1000 landscape one also gives 160x160.
        if (layoutH > layoutW) {
            w = Math.round(layoutW * 0.16f);
            h = Math.round(w * 1f);
        } else {
            h = Math.round(layoutH * 0.16f);
            w = Math.round(h / 1f);
        }

        List<SquadPosition> squadPositions = DataRepository.getRppPositions();

        // Every position gets a tee, and positions past the end of rppItems stay empty. Each call
        // replaces the tees in layoutRpp.
        for (int j = layoutRpp.getChildCount() - 1; j >= 0; j--) {
            // Walking from the last child down means removeViewAt never shifts an index that is
            // still to be visited.
            if (layoutRpp.getChildAt(j) instanceof CommonTShirt) layoutRpp.removeViewAt(j);
        }
        for (int i = 0; i < squadPositions.size(); i++) {

            CommonTShirt commonTShirt = new CommonTShirt(layoutRpp.getContext());
            commonTShirt.setId(View.generateViewId());
            // The tee gets its id and joins layoutRpp before positionTShirt, whose ConstraintSet
            // addresses it by that id.
            layoutRpp.addView(commonTShirt);
            commonTShirt.setOffset(w, h);
            positionTShirt(commonTShirt, layoutRpp, squadPositions.get(i).getHorizontalBias(), squadPositions.get(i).getVerticalBias());

            if (rppItems.size() > i) {
                commonTShirt.setContent(
                        rppItems.get(i).getOffset(),
                        rppItems.get(i).getLimit(),
                        rppItems.get(i).getTotal(),
                        rppItems.get(i).getSortOrder(),
                        rppItems.get(i).getQuery());
            }
        }
    }

    private void positionTShirt(CommonTShirt tShirt, ConstraintLayout constraintLayout, float paramHoriz, float paramVert) {

        // Cloning first keeps the constraints of the other children. Connecting all four sides to
        // layoutRpp and then setting the biases places the tee by fraction of free space: 0 is
        // left or top, 1 is right or bottom.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        constraintSet.connect(tShirt.getId(), ConstraintSet.TOP, layoutRpp.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(tShirt.getId(), ConstraintSet.BOTTOM, layoutRpp.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(tShirt.getId(), ConstraintSet.LEFT, layoutRpp.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(tShirt.getId(), ConstraintSet.RIGHT, layoutRpp.getId(), ConstraintSet.RIGHT, 0);
        constraintSet.setHorizontalBias(tShirt.getId(), paramHoriz);
        constraintSet.setVerticalBias(tShirt.getId(), paramVert);

        constraintSet.applyTo(constraintLayout);
    }
}
