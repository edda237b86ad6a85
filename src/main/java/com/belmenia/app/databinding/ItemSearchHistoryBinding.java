/*
 * Wraps one search-history row from R.layout.b1, holding a delete icon and the history text under
 * a LinearLayout root. inflate creates the tree and hands its root to bind. bind finds the icon
 * and then the text by id, and either builds the binding or throws with the resource name of the
 * first id that is missing. Callers reach both children through the public final fields and the
 * row through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ItemSearchHistoryBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final TextView historyText;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteHistory, @NonNull TextView historyText) {
    this.rootView = rootView;
    this.deleteHistory = deleteHistory;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root instead of parent, so bind inspects the layout root; an
    // attach, if requested, is done by addView.
    View root = inflater.inflate(R.layout.b1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.K1;
      ImageView deleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.I2;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      // The cast only succeeds when the layout root is a LinearLayout; otherwise a
      // ClassCastException follows, even though both children were found.
      return new ItemSearchHistoryBinding((LinearLayout) rootView, deleteHistory, historyText);
    }
    // If deleteHistory is missing, id is R.id.K1 here and historyText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
