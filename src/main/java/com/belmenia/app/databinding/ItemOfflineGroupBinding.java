/*
 * Holds typed references to the five children of one list row whose root is a LinearLayout.
 * inflate builds the view tree from R.layout.U0 and hands its root to bind. bind looks up each
 * child by id in a fixed order, then either builds the binding or throws naming the first id it
 * could not find. Callers reach the checkbox, the image and the three text views through public
 * final fields, and the row itself through getRoot. All of these are set once in the private
 * constructor, so a binding stays tied to the tree it was made from.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ItemOfflineGroupBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView downCover;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  private ItemOfflineGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView count, @NonNull ImageView downCover,
      @NonNull TextView size, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.count = count;
    this.downCover = downCover;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the row comes back detached, and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row root rather than parent, which is the view
    // bind needs, while parent can still supply layout params; attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.U0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineGroupBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.n1;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.E1;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.X1;
      ImageView downCover = ViewBindings.findChildViewById(rootView, id);
      if (downCover == null) {
        break missingId;
      }

      id = R.id.G6;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.o7;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, after all five lookups have passed.
      return new ItemOfflineGroupBinding((LinearLayout) rootView, checkbox, count, downCover, size,
          title);
    }
    // Because the ids are checked in field order, a row missing both count and size reports only
    // the id of count, since the size lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
