package com.syrovik.app.mvp.player.comments;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

/**
 * Binding for CommentsReportDialog. It keeps no target or views, so unbind has nothing to release.
 */
public class CommentsReportDialog_ViewBinding implements Unbinder {
  @UiThread
  public CommentsReportDialog_ViewBinding(CommentsReportDialog target, View source) {

    ViewGroup layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    throw null;
  }

  @Override
  public void unbind() {}
}
