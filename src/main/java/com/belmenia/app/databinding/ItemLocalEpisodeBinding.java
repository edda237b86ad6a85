/*
 * Binds an item_local_episode row: a LinearLayout holding a check box, an image and three text
 * views. inflate creates the tree and defers to bind, which finds each child by id and builds the
 * binding only if all five are present. Otherwise bind throws a NullPointerException naming the
 * first missing id.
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

public final class ItemLocalEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the found view to AppCompatCheckBox, so the layout's checkbox view must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView downCover;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private ItemLocalEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView downCover, @NonNull TextView size,
      @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.downCover = downCover;
    this.size = size;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, so the row
    // is never added twice.
    View root = inflater.inflate(R.layout.item_local_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go checkbox, down_cover, size, status, title. A layout lacking both size and title
    // reports size, the earlier one.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.down_cover;
      ImageView downCover = ViewBindings.findChildViewById(rootView, id);
      if (downCover == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two TextViews such as
      // size and status would still compile but bind the wrong views to the fields.
      return new ItemLocalEpisodeBinding((LinearLayout) rootView, checkbox, downCover, size, status,
          title);
    }
    // Turns the int id back into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
