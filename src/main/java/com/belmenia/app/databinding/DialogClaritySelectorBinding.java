/*
 * Binds a layout with a LinearLayout root that holds a close image, a RecyclerView and a title
 * text view. Callers get an instance from inflate, which creates the views and forwards them to
 * bind, or from bind directly on an existing view. bind fails fast with the id of the first child
 * it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogClaritySelectorBinding implements ViewBinding {
  /**
   * Private root reference; getRoot narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvClarityOptions;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogClaritySelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvClarityOptions, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvClarityOptions = rvClarityOptions;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaritySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaritySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.H, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaritySelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it holds exactly the id that
      // failed; if ivClose and rvClarityOptions resolve but the title does not, the message names
      // R.id.z8.
      id = R.id.Z2;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.d6;
      RecyclerView rvClarityOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvClarityOptions == null) {
        break missingId;
      }

      id = R.id.z8;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogClaritySelectorBinding((LinearLayout) rootView, ivClose, rvClarityOptions,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
