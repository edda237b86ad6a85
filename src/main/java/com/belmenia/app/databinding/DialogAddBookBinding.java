/*
 * Binds one layout whose LinearLayout root holds two buttons and a text view, giving callers typed
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves every
 * child by id and only then builds the object through the private constructor. If any child is
 * absent, no instance is created and an exception naming that id is thrown.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogAddBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddToShelf;

  @NonNull
  public final Button btnExitReading;

  @NonNull
  public final TextView tvBookTitle;

  private DialogAddBookBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddToShelf,
      @NonNull Button btnExitReading, @NonNull TextView tvBookTitle) {
    this.rootView = rootView;
    this.btnAddToShelf = btnAddToShelf;
    this.btnExitReading = btnExitReading;
    this.tvBookTitle = tvBookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view rather than parent, so bind gets the
    // layout's own root; parent still supplies layout params.
    View root = inflater.inflate(R.layout.E, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so the first null breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.K;
      Button btnAddToShelf = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToShelf == null) {
        break missingId;
      }

      id = R.id.Y;
      Button btnExitReading = ViewBindings.findChildViewById(rootView, id);
      if (btnExitReading == null) {
        break missingId;
      }

      id = R.id.Z7;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      return new DialogAddBookBinding((LinearLayout) rootView, btnAddToShelf, btnExitReading,
          tvBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
