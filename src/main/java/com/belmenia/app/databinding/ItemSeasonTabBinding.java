/*
 * Binds the season-tab layout R.layout.d1, whose FrameLayout root holds a single required
 * TextView, tvSeasonName. inflate creates the view and passes it to bind, which returns a binding
 * when the child is found and otherwise throws NullPointerException naming the missing ID.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ItemSeasonTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSeasonName;

  private ItemSeasonTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSeasonName) {
    this.rootView = rootView;
    this.tvSeasonName = tvSeasonName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView instead of by LayoutInflater, so bind always receives the
    // tab view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.M9;
      TextView tvSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a FrameLayout.
      return new ItemSeasonTabBinding((FrameLayout) rootView, tvSeasonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
