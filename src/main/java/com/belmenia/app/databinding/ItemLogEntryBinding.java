/*
 * Binds the item_log_entry row, a LinearLayout with one text view for the log content. The root is
 * exposed twice, as rootView through getRoot and as the public logItemContainer field, and both
 * refer to the same object. Only tv_log_content is looked up; if it is missing, bind throws a
 * NullPointerException naming it.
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

public final class ItemLogEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout logItemContainer;

  @NonNull
  public final TextView tvLogContent;

  private ItemLogEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout logItemContainer, @NonNull TextView tvLogContent) {
    this.rootView = rootView;
    this.logItemContainer = logItemContainer;
    this.tvLogContent = tvLogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_log_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogEntryBinding bind(@NonNull View rootView) {
    // The root view itself is the log item container.
    LinearLayout logItemContainer = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when tv_log_content is present.
    int id;
    missingId: {
      id = R.id.tv_log_content;
      TextView tvLogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogContent == null) {
        break missingId;
      }

      // rootView and logItemContainer are passed as the same reference, so changes made through
      // either field act on one view.
      return new ItemLogEntryBinding((LinearLayout) rootView, logItemContainer, tvLogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
