/*
 * Binds one request-history row from R.layout.a1 to a divider view and four text views for name,
 * status, time and type under a LinearLayout root. inflate builds the tree and forwards its root
 * to bind. bind resolves the five children by id in field order, then returns the binding or
 * throws naming the first id absent. The private constructor fixes every field, so the binding
 * always refers to the row it was made from.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ItemRequestVideoHistoryBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemRequestVideoHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull View itemDivider, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent layout params, which the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the return value is the row root rather than parent, as bind needs;
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestVideoHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.M2;
      // itemDivider is a plain View, so a child of any view class with this id satisfies the
      // lookup.
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.c9;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.aa;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This id is also the time field's id in the record row; the lookups stay separate because
      // each one searches only under its own root.
      id = R.id.ha;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.na;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemRequestVideoHistoryBinding((LinearLayout) rootView, itemDivider, tvName,
          tvStatus, tvTime, tvType);
    }
    // Only the first gap is named: if tvName and tvType are both missing, this reports R.id.c9 and
    // stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
