/*
 * Holds typed references to a record row built from R.layout.Z0, made of three text views for the
 * device code, the number and the time under a LinearLayout root. inflate creates the tree and
 * passes its root to bind. bind looks the three children up by id in that order and returns a
 * binding, or throws with the resource name of the first missing id. Every field is final and set
 * only in the private constructor.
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

public final class ItemRecommendRecordBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceCode;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  private ItemRecommendRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceCode, @NonNull TextView tvNumber, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDeviceCode = tvDeviceCode;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row, which the caller is responsible for adding to a container through
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself, not parent, which is what bind and
    // getRoot need; attaching is handled below.
    View root = inflater.inflate(R.layout.Z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.y8;
      TextView tvDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCode == null) {
        break missingId;
      }

      id = R.id.h9;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The same id is looked up for tvTime in the request-history row, which works because each
      // search covers only the root that was passed in.
      id = R.id.ha;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRecommendRecordBinding((LinearLayout) rootView, tvDeviceCode, tvNumber,
          tvTime);
    }
    // With tvDeviceCode present and tvNumber missing, id is R.id.h9 here, and the tvTime lookup is
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
