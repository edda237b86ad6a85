/*
 * Gives typed access to the single text view inside an inflated layout whose root is a
 * RelativeLayout. The inflate overloads build the view tree and pass it to bind. bind looks up the
 * one child by ID and throws if it is absent. It reads the same child ID as the chapter-end
 * binding, but over a different layout.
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

public final class ItemChapterEnd1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterEndText;

  private ItemChapterEnd1Binding(@NonNull RelativeLayout rootView,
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
  public static ItemChapterEnd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterEnd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the RelativeLayout root is returned; attaching happens
    // separately.
    View root = inflater.inflate(R.layout.q0, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterEnd1Binding bind(@NonNull View rootView) {
    // With only one child to find, a plain null check replaces the labeled block used by larger
    // bindings.
    int id = R.id.S0;
    TextView chapterEndText = ViewBindings.findChildViewById(rootView, id);
    if (chapterEndText == null) {
      // The message names the resource behind R.id.S0.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new ItemChapterEnd1Binding((RelativeLayout) rootView, chapterEndText);
  }
}
