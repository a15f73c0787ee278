/*
 * Binds a LoginFragment's three view fields to views found under a root view. It also routes
 * clicks on the login, forgot and register views to the fragment's handlers through
 * DebounceClickListener. The constructor does all the binding at once. unbind reverses it by
 * nulling the fields and removing the listeners, and it can succeed only once per instance.
 */
package com.syrovik.app.mvp.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private LoginFragment target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners later.
   */
  private View buttonLogin;

  private View textForget;

  private View textRegister;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // and its message names the field.
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onButtonLogin'");
    buttonLogin = view;
    // Clicks pass through DebounceClickListener, so onButtonLogin runs from onDebouncedClick
    // rather than straight from the raw click.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onButtonLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget, "method 'onForget'");
    textForget = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onForget();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register, "method 'onRegister'");
    textRegister = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call throws instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.editName = null;
    target.editPassword = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    buttonLogin.setOnClickListener(null);
    buttonLogin = null;
    textForget.setOnClickListener(null);
    textForget = null;
    textRegister.setOnClickListener(null);
    textRegister = null;
  }
}
