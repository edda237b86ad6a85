/*
 * Gives typed access to the views of the notice dialog: a close icon, a confirm text, title and
 * content texts, and two nested LinearLayout containers. Inflation goes through bind, which checks
 * the six children in declaration order and throws with the name of the first one missing.
 * getRoot() returns the outer LinearLayout that holds them all.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogNoticeBinding implements ViewBinding {
  /**
   * The outer layout returned by getRoot(). bind casts whatever view it receives to this type, so
   * a different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseX;

  /**
   * Declared as a TextView, not a Button, so only TextView members are reachable through this
   * field.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * cardContainer and contentContainer are children found by their own ids and are distinct from
   * the root, even though all three are LinearLayouts.
   */
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCloseX,
      @NonNull TextView btnConfirm, @NonNull LinearLayout cardContainer,
      @NonNull LinearLayout contentContainer, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCloseX = btnCloseX;
    this.btnConfirm = btnConfirm;
    this.cardContainer = cardContainer;
    this.contentContainer = contentContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // id keeps the last id tried, so after a break it identifies the absent child.
    missingId: {
      id = R.id.btn_close_x;
      ImageView btnCloseX = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseX == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNoticeBinding((LinearLayout) rootView, btnCloseX, btnConfirm, cardContainer,
          contentContainer, tvContent, tvTitle);
    }
    // Example: if the first five lookups succeed and tv_title is missing, id is R.id.tv_title, and
    // its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
