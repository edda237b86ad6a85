/*
 * Binds an inflated layout with two TextViews, a title and a URL display, under a ConstraintLayout
 * root. Both inflate methods inflate the layout without attaching it, optionally add it to the
 * parent, and then call bind. bind looks up the title first and then the URL display, and creates
 * the object only when both are found. A missing view raises a NullPointerException that names its
 * id.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class CsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtUrlDisplay;

  private CsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView txtUrlDisplay) {
    this.rootView = rootView;
    this.title = title;
    this.txtUrlDisplay = txtUrlDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the layout root is returned. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.D, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the title lookup fails, the break happens with id equal to R.id.o7, and the URL display
    // is never looked up.
    missingId: {
      id = R.id.o7;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ua;
      TextView txtUrlDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtUrlDisplay == null) {
        break missingId;
      }

      // Reached only when both views were found. A root that is not a ConstraintLayout throws a
      // ClassCastException at this cast.
      return new CsBinding((ConstraintLayout) rootView, title, txtUrlDisplay);
    }
    // For example, if only the URL display is missing, id is R.id.ua here, so the message names
    // that resource and not the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
