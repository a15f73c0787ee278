/*
 * Assigns layoutMain and textMessage on the dialog, and sends clicks on text_report and
 * text_cancel to onReport and onCancel through DebounceClickListener. The two clickable views are
 * not written into the dialog; they are kept here only so unbind can remove their listeners.
 * unbind runs once: it nulls this.target first, so a repeat call throws.
 */
package com.syrovik.app.mvp.player.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

/**
 * Binding for CommentsReportDialog: its main layout and message, and the report and cancel
 * buttons.
 */
public class CommentsReportDialog_ViewBinding implements Unbinder {
  private CommentsReportDialog target;

  private View reportView;

  private View cancelView;

  @UiThread
  public CommentsReportDialog_ViewBinding(CommentsReportDialog target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    // The description names only a method, since no dialog field receives this view. An absent id
    // still throws.
    reportView = Utils.findRequiredView(source, R.id.text_report, "method 'onReport'");
    reportView.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onReport();
      }
    });
    cancelView = Utils.findRequiredView(source, R.id.text_cancel, "method 'onCancel'");
    cancelView.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsReportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners together keeps onReport, which reads textMessage, from
    // being reached once textMessage is null.
    target.layoutMain = null;
    target.textMessage = null;
    reportView.setOnClickListener(null);
    reportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
