/*
 * Binds one history row from R.layout.W0 to a cover image and two text views under a LinearLayout
 * root. inflate creates the tree and forwards its root to bind. bind resolves the three children
 * by id in the order cover, progress, title, then either returns the binding or throws with the
 * resource name of the first id it could not find. After that, callers fill the row through the
 * public final fields and insert it into a container through getRoot.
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

public final class ItemProfileHistoryBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private ItemProfileHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form gives a detached row with no parent layout params, and the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row root, not parent, which is the view bind must
    // inspect; a requested attach is then done by addView.
    View root = inflater.inflate(R.layout.W0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.a3;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.p9;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.la;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a LinearLayout; otherwise the cast throws a
      // ClassCastException after every lookup has passed.
      return new ItemProfileHistoryBinding((LinearLayout) rootView, ivCover, tvProgress, tvTitle);
    }
    // id still holds the last id assigned, so if ivCover is found but tvProgress is not, this
    // names R.id.p9, and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
