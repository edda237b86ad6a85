/*
 * Wraps an inflated view tree in an object whose final fields give typed access to its views. The
 * inflate methods build the tree from a layout resource and pass its root to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind looks up each required child by id in
 * a fixed order. It either returns a fully populated instance or throws naming the first id it
 * could not find, so callers never get a partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivityFeedbackChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout chatCard;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout footerInputContainer;

  @NonNull
  public final View inputDivider;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout rootFeedbackChat;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityFeedbackChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout chatCard, @NonNull EditText etInput,
      @NonNull LinearLayout footerInputContainer, @NonNull View inputDivider,
      @NonNull ImageView ivSend, @NonNull LinearLayout rootFeedbackChat,
      @NonNull RecyclerView rvMessages, @NonNull LinearLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chatCard = chatCard;
    this.etInput = etInput;
    this.footerInputContainer = footerInputContainer;
    this.inputDivider = inputDivider;
    this.ivSend = ivSend;
    this.rootFeedbackChat = rootFeedbackChat;
    this.rvMessages = rvMessages;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root, which bind needs. A non-null parent
    // still supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackChatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    // For example, if the back button is found but the next lookup returns null, id still holds
    // that second id when the exception is built.
    int id;
    missingId: {
      id = R.id.M;
      // findChildViewById searches only the root's children and their descendants, so a root that
      // is not a ViewGroup makes this first lookup null. A view of the wrong class under this id
      // fails with ClassCastException at the assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.m1;
      LinearLayout chatCard = ViewBindings.findChildViewById(rootView, id);
      if (chatCard == null) {
        break missingId;
      }

      id = R.id.i2;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.u2;
      LinearLayout footerInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerInputContainer == null) {
        break missingId;
      }

      id = R.id.L2;
      // Typed as plain View, so any view class under this id is accepted; only its absence fails.
      View inputDivider = ViewBindings.findChildViewById(rootView, id);
      if (inputDivider == null) {
        break missingId;
      }

      id = R.id.A3;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it has no null check. A ViewGroup
      // root that is not a LinearLayout throws ClassCastException here, after the first six
      // lookups have passed.
      LinearLayout rootFeedbackChat = (LinearLayout) rootView;

      id = R.id.i6;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.q7;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.la;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFeedbackChatBinding((LinearLayout) rootView, btnBack, chatCard, etInput,
          footerInputContainer, inputDivider, ivSend, rootFeedbackChat, rvMessages, titleBar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
