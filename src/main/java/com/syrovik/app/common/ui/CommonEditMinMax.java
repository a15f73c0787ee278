/*
 * Pairs a caption with two text fields for a lower and an upper bound, inflated from one layout.
 * The constructor binds the views before reading XML attributes because applyAttributes writes
 * into the bound caption. Callers read the bounds back as raw strings and reset them with clear.
 */
package com.syrovik.app.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;

import app.di.ResourceIds;

public class CommonEditMinMax extends RelativeLayout {
    @BindView(R.id.text) TextView text;
    @BindView(R.id.edit_min) EditText editMin;
    @BindView(R.id.edit_max) EditText editMax;

    public CommonEditMinMax(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.common_edit_min_max, this, true);
        ButterKnife.bind(this, this);
    }

    private void applyAttributes(Context context, AttributeSet attrs){
        if (attrs == null) return;
        // Index 0 of this attribute set supplies the caption; without XML attributes the caption
        // keeps the layout's text.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.commonEditMinMaxAttrs, 0, 0);
        // Any exception while setting the caption is swallowed, so the view still builds and
        // recycle below still runs.
        try{
            text.setText(attributes.getString(0));
        }catch (Exception e){}
        attributes.recycle();
    }

    public void clear(){
        editMin.setText("");
        editMax.setText("");
    }

    /**
     * Any other code leaves both fields with the input type the layout gave them.
     */
    public void setInputType(int type){
        // Only this type code switches both fields to decimal number input.
        if (type == 752){
            editMin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editMax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * The text is not parsed, and it is an empty string after clear or when nothing was typed.
     */
    public String getMax(){
        return editMax.getText().toString();
    }

    public String getMin(){
        return editMin.getText().toString();
    }
}
