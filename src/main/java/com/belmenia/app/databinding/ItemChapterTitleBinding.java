/*
 * Gives typed access to the single text view inside an inflated layout whose root is a
 * RelativeLayout. The inflate overloads build the view tree and hand it to bind. bind resolves the
 * child by ID and throws if it is missing. It uses the same child ID as the chapter-title-1
 * binding, but applies it to a different layout.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ItemChapterTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterTitleText;

  private ItemChapterTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterTitleText) {
    this.rootView = rootView;
    this.chapterTitleText = chapterTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so there is no attaching and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts.
    View root = inflater.inflate(R.layout.r0, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterTitleBinding bind(@NonNull View rootView) {
    // A single lookup, so a plain null check reports a miss immediately.
    int id = R.id.T0;
    TextView chapterTitleText = ViewBindings.findChildViewById(rootView, id);
    if (chapterTitleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a RelativeLayout; any other type throws ClassCastException.
    return new ItemChapterTitleBinding((RelativeLayout) rootView, chapterTitleText);
  }
}
