/*
 * Connects PremiumFragment to its inflated layout. The constructor looks up the four views by id,
 * stores them in the fragment's fields and wires clicks on the subscribe view to onSubscribe.
 * unbind clears those fields and the listener, and it may run only once per binding, since a
 * second call throws.
 */
package com.syrovik.app.mvp.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;

public class PremiumFragment_ViewBinding implements Unbinder {
  private PremiumFragment target;

  private View subscribeView;

  @UiThread
  public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong type; the quoted
    // text names the field in that error.
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.textTerms = Utils.findRequiredViewAsType(source, R.id.text_terms, "field 'textTerms'", TextView.class);
    View view;
    // The subscribe view is kept in subscribeView because unbind still needs it after the
    // fragment's field has been cleared.
    view = Utils.findRequiredView(source, R.id.text_subscribe, "field 'textSubscribe' and method 'onSubscribe'");
    target.textSubscribe = Utils.castView(view, R.id.text_subscribe, "field 'textSubscribe'", TextView.class);
    subscribeView = view;
   // The debouncing listener ignores taps that arrive before the previous one has been handled, so
   // a burst of taps calls onSubscribe once.
   view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribe();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    PremiumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.imageBg = null;
    target.imageLogo = null;
    target.textTerms = null;
    target.textSubscribe = null;

    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
