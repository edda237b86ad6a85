/*
 * Wraps one menu row built from R.layout.V0. inflate creates the view tree and passes its root to
 * bind, which finds the divider view and the item text by id. bind then returns a binding that
 * holds them with the LinearLayout root, or throws naming the first id that is absent. The fields
 * are fixed in the private constructor, so each binding belongs to the one tree it was made from.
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

public final class ItemPopupMenuBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView tvMenuItem;

  private ItemPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView tvMenuItem) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.tvMenuItem = tvMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated row itself instead of parent, so bind
    // receives the layout root; parent only lends layout params here.
    View root = inflater.inflate(R.layout.V0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMenuBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.T1;
      // dividerView is typed as a plain View, so a child of any view class that carries this id
      // satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.a9;
      TextView tvMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException, even though both
      // children were found.
      return new ItemPopupMenuBinding((LinearLayout) rootView, dividerView, tvMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
