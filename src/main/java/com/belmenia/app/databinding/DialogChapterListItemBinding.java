/*
 * Gives typed access to two text views inside a layout rooted at a LinearLayout, built through
 * inflate or bind; bind resolves both ids first and throws, naming the missing one, when either is
 * absent.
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

public final class DialogChapterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView chapterUpdateTime;

  private DialogChapterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterTitle, @NonNull TextView chapterUpdateTime) {
    this.rootView = rootView;
    this.chapterTitle = chapterTitle;
    this.chapterUpdateTime = chapterUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than parent; parent only lends layout
    // params here.
    View root = inflater.inflate(R.layout.G, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChapterListItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order, chapterTitle then chapterUpdateTime, and the first missing one
    // stops the search.
    missingId: {
      id = R.id.i1;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.j1;
      TextView chapterUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (chapterUpdateTime == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root makes this cast throw
      // ClassCastException.
      return new DialogChapterListItemBinding((LinearLayout) rootView, chapterTitle,
          chapterUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
