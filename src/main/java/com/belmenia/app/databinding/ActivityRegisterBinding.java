/*
 * Binds the registration screen: a LinearLayout root holding username, password and
 * confirm-password inputs, each inside its own container, plus title, prompt, description and
 * welcome texts, an avatar image, a back button, a login link and a submit control. inflate builds
 * the tree and calls bind, which looks up fourteen children by id in declaration order. The first
 * one not found aborts with an exception that names it. The root itself is stored twice: privately
 * for getRoot and publicly as rootRegister.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView characterAvatar;

  /**
   * Holds confirmPasswordInput; both are bound separately, so code can hide the container or read
   * the field independently.
   */
  @NonNull
  public final LinearLayout confirmContainer;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView loginLink;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView promptText;

  /**
   * Typed as TextView rather than Button, so any click handling is set on a TextView.
   */
  @NonNull
  public final TextView registerSubmitButton;

  @NonNull
  public final TextView registerTitle;

  /**
   * The same object as rootView; bind gets it by casting, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootRegister;

  @NonNull
  public final LinearLayout usernameContainer;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final TextView welcomeText;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView characterAvatar, @NonNull LinearLayout confirmContainer,
      @NonNull EditText confirmPasswordInput, @NonNull TextView descText,
      @NonNull TextView loginLink, @NonNull LinearLayout passwordContainer,
      @NonNull EditText passwordInput, @NonNull TextView promptText,
      @NonNull TextView registerSubmitButton, @NonNull TextView registerTitle,
      @NonNull LinearLayout rootRegister, @NonNull LinearLayout usernameContainer,
      @NonNull EditText usernameInput, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.characterAvatar = characterAvatar;
    this.confirmContainer = confirmContainer;
    this.confirmPasswordInput = confirmPasswordInput;
    this.descText = descText;
    this.loginLink = loginLink;
    this.passwordContainer = passwordContainer;
    this.passwordInput = passwordInput;
    this.promptText = promptText;
    this.registerSubmitButton = registerSubmitButton;
    this.registerTitle = registerTitle;
    this.rootRegister = rootRegister;
    this.usernameContainer = usernameContainer;
    this.usernameInput = usernameInput;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards only on request. attachToParent=true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id already set to the missing view's id,
    // and execution goes to the throw below.
    missingId: {
      // Each id is stored before its lookup so the error path can report it. Inserting a new
      // lookup means keeping the same assign-then-find order.
      id = R.id.n;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.l1;
      ImageView characterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (characterAvatar == null) {
        break missingId;
      }

      id = R.id.z1;
      LinearLayout confirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmContainer == null) {
        break missingId;
      }

      id = R.id.A1;
      // Assigning the result to an EditText casts it, so a plain TextView under this id would
      // throw ClassCastException here.
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.L1;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.V3;
      TextView loginLink = ViewBindings.findChildViewById(rootView, id);
      if (loginLink == null) {
        break missingId;
      }

      id = R.id.V4;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.W4;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.o5;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.F5;
      // The declared type is TextView, so any TextView subclass, including a Button, passes this
      // cast.
      TextView registerSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (registerSubmitButton == null) {
        break missingId;
      }

      id = R.id.G5;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      // Casts the root itself instead of searching for it; a root element that is not a
      // LinearLayout throws ClassCastException at this point.
      LinearLayout rootRegister = (LinearLayout) rootView;

      // The lookups resume after the root cast, so the fourteen checked children are the ones in
      // the block apart from rootRegister.
      id = R.id.Ha;
      LinearLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      id = R.id.Ia;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.Va;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rootRegister, so both fields refer to
      // one LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, backButton, characterAvatar,
          confirmContainer, confirmPasswordInput, descText, loginLink, passwordContainer,
          passwordInput, promptText, registerSubmitButton, registerTitle, rootRegister,
          usernameContainer, usernameInput, welcomeText);
    }
    // Turns the id of the first missing view into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
