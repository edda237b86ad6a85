/*
 * Gives typed access to three text views inside an inflated layout whose root is a LinearLayout.
 * The inflate overloads build the view tree and call bind, and bind can also be called on an
 * already inflated view. bind finds the three children by ID in field order, stores them in final
 * fields, and throws on the first one it cannot find.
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

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterInfoText;

  @NonNull
  public final TextView chapterNameText;

  @NonNull
  public final TextView chapterTimeText;

  private ItemChapterBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterInfoText,
      @NonNull TextView chapterNameText, @NonNull TextView chapterTimeText) {
    this.rootView = rootView;
    this.chapterInfoText = chapterInfoText;
    this.chapterNameText = chapterNameText;
    this.chapterTimeText = chapterTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the LinearLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.o0, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to its ID. For example, if chapterTimeText is
    // missing, id is R.id.h1 when the message is built.
    missingId: {
      id = R.id.Y0;
      TextView chapterInfoText = ViewBindings.findChildViewById(rootView, id);
      if (chapterInfoText == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView chapterNameText = ViewBindings.findChildViewById(rootView, id);
      if (chapterNameText == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView chapterTimeText = ViewBindings.findChildViewById(rootView, id);
      if (chapterTimeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemChapterBinding((LinearLayout) rootView, chapterInfoText, chapterNameText,
          chapterTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
