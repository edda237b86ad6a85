/*
 * Gives typed access to the single text view inside an inflated layout whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which also accepts a view inflated
 * elsewhere. bind finds the child by ID and throws if it is absent. It shares that ID with the
 * chapter-title binding, though the two inflate different layouts.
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

public final class ItemChapterTitle1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterTitleText;

  private ItemChapterTitle1Binding(@NonNull RelativeLayout rootView,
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
  public static ItemChapterTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the RelativeLayout root; attaching is done
    // just below when asked.
    View root = inflater.inflate(R.layout.s0, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterTitle1Binding bind(@NonNull View rootView) {
    // Only one view is looked up, so a direct null check stands in for a labeled block.
    int id = R.id.T0;
    TextView chapterTitleText = ViewBindings.findChildViewById(rootView, id);
    if (chapterTitleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name of R.id.T0.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new ItemChapterTitle1Binding((RelativeLayout) rootView, chapterTitleText);
  }
}
