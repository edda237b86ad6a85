/*
 * Gives typed access to a container, a close icon, two RecyclerViews and two TextViews under an
 * inflated LinearLayout root. The inflate overloads create the tree and hand it to bind, which
 * resolves each id in declaration order and constructs the binding only when all are present; a
 * missing one raises a NullPointerException carrying its resource name. The binding wires no
 * listeners or adapters; it only holds the views.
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

public final class DialogSpeedSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOtherSettings;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLongpressSpeedOptions;

  @NonNull
  public final RecyclerView rvSpeedOptions;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvLongpressSpeedBtn;

  /**
   * Only bind calls this, passing views it has already null-checked.
   */
  private DialogSpeedSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOtherSettings, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvLongpressSpeedOptions, @NonNull RecyclerView rvSpeedOptions,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvLongpressSpeedBtn) {
    this.rootView = rootView;
    this.containerOtherSettings = containerOtherSettings;
    this.ivClose = ivClose;
    this.rvLongpressSpeedOptions = rvLongpressSpeedOptions;
    this.rvSpeedOptions = rvSpeedOptions;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLongpressSpeedBtn = tvLongpressSpeedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls addView on
   * it; the inflater itself is never asked to attach.
   */
  @NonNull
  public static DialogSpeedSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // none of these ids is matched against the root view.
      id = R.id.B1;
      LinearLayout containerOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (containerOtherSettings == null) {
        break missingId;
      }

      id = R.id.Z2;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Only the view is located here; no adapter or layout manager is set, so the caller must
      // supply both before either list shows items.
      id = R.id.h6;
      RecyclerView rvLongpressSpeedOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvLongpressSpeedOptions == null) {
        break missingId;
      }

      id = R.id.m6;
      RecyclerView rvSpeedOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeedOptions == null) {
        break missingId;
      }

      id = R.id.z8;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.Y8;
      TextView tvLongpressSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLongpressSpeedBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the unchecked root cast throws
      // ClassCastException for a non-LinearLayout root.
      return new DialogSpeedSelectorBinding((LinearLayout) rootView, containerOtherSettings,
          ivClose, rvLongpressSpeedOptions, rvSpeedOptions, tvDialogTitle, tvLongpressSpeedBtn);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
