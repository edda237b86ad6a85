/*
 * Binds R.layout.L0, whose root is a CardView, to three required TextViews stored as tvRewardCost,
 * tvRewardDesc and tvRewardTitle. bind resolves all three before calling the private constructor,
 * so a returned instance never holds a null field, and both inflate overloads end in bind.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ItemGiftRewardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvRewardCost;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvRewardTitle;

  /**
   * The three TextView parameters share a type, so the compiler does not check their order. bind
   * passes them as cost, desc, title.
   */
  private ItemGiftRewardBinding(@NonNull CardView rootView, @NonNull TextView tvRewardCost,
      @NonNull TextView tvRewardDesc, @NonNull TextView tvRewardTitle) {
    this.rootView = rootView;
    this.tvRewardCost = tvRewardCost;
    this.tvRewardDesc = tvRewardDesc;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.L0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go E9, F9, H9 and stop at the first null. If F9 and H9 are both missing, id is
    // R.id.F9 at the break and only that one is reported.
    missingId: {
      id = R.id.E9;
      TextView tvRewardCost = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCost == null) {
        break missingId;
      }

      id = R.id.F9;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.H9;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView, and a view of another type fails here
      // with a ClassCastException.
      return new ItemGiftRewardBinding((CardView) rootView, tvRewardCost, tvRewardDesc,
          tvRewardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
