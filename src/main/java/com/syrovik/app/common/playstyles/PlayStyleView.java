/*
 * A play-style badge showing a name and an image, rebuilt from three stored fields each time
 * setPlayStyle changes them. initView calls updateView right after binding, while the name is
 * still null, so a new view starts with no image and empty text.
 */
package com.syrovik.app.common.playstyles;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import app.util.PlayerViewHelper;

public class PlayStyleView extends LinearLayout {

    @BindView(R.id.image_play_style)
    ImageView imagePlayStyle;

    @BindView(R.id.text_play_style)
    TextView textPlayStyle;

    private String playStyleName;
    private boolean plusStyle;
    private String imageName;

    public PlayStyleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_play_style, this, true);
        ButterKnife.bind(this, this);
        updateView();
    }

    private void updateView() {
        if (playStyleName == null) {
            imagePlayStyle.setImageBitmap(null);
            textPlayStyle.setText("");
        } else {
            textPlayStyle.setText(playStyleName);
            // Only the plus case sets a text color; non-plus styles leave the current text color
            // untouched.
            if (plusStyle) {
                textPlayStyle.setTextColor(App.getColorOrTransparent(R.color.play_style_plus));
            }
            // Hands the image view to PlayerViewHelper together with all three stored values.
            PlayerViewHelper.loadImageOrHide(imagePlayStyle, playStyleName, imageName, plusStyle);
        }
    }

    public void setPlayStyle(String name, boolean isPlus, String imageName) {
        this.playStyleName = name;
        this.plusStyle = isPlus;
        this.imageName = imageName;
        updateView();
    }

    /**
     * Gives the text view the same pixel width as the whole view.
     */
    public void setWidth(int widthPx) {
        PlayerViewHelper.setWidthPx(this, widthPx);
        PlayerViewHelper.setWidthPx(textPlayStyle, widthPx);
    }

}
