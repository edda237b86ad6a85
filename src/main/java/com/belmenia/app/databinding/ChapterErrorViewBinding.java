/*
 * Binds an inflated layout whose only required child is a retry TextView. Either inflate method
 * ends in bind, which throws if that view is missing and otherwise casts the root to LinearLayout
 * and wraps it. Because there is only one lookup, bind throws directly instead of using a labelled
 * block.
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

public final class ChapterErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView retryButton;

  private ChapterErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.C, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterErrorViewBinding bind(@NonNull View rootView) {
    // There is a single lookup, so the failing id is always R.id.J5. The message carries that id's
    // full resource name, and the root is never cast when the lookup fails.
    int id = R.id.J5;
    TextView retryButton = ViewBindings.findChildViewById(rootView, id);
    if (retryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ChapterErrorViewBinding((LinearLayout) rootView, retryButton);
  }
}
