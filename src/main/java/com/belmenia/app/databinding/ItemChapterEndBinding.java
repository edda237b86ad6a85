/*
 * Gives typed access to the single text view inside an inflated layout whose root is a
 * RelativeLayout. The inflate overloads create the view tree and call bind. bind resolves the one
 * child by ID and throws when it is missing. It uses the same child ID as the chapter-end-1
 * binding, but with its own layout.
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

public final class ItemChapterEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterEndText;

  private ItemChapterEndBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterEndText) {
    this.rootView = rootView;
    this.chapterEndText = chapterEndText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's RelativeLayout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.p0, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterEndBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block: a null result is reported right away.
    int id = R.id.S0;
    TextView chapterEndText = ViewBindings.findChildViewById(rootView, id);
    if (chapterEndText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new ItemChapterEndBinding((RelativeLayout) rootView, chapterEndText);
  }
}
