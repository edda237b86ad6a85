/*
 * Binds the log bottom sheet layout: a close icon, a log list and a title, plus the root exposed a
 * second time as logRootBottomSheet. Both inflate overloads end in bind, which finds each child by
 * id under the root and throws on the first one absent. Every field of a built instance is
 * therefore non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogLogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLogClose;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout logRootBottomSheet;

  @NonNull
  public final RecyclerView rvLogs;

  @NonNull
  public final TextView tvLogTitle;

  private DialogLogBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnLogClose, @NonNull LinearLayout logRootBottomSheet,
      @NonNull RecyclerView rvLogs, @NonNull TextView tvLogTitle) {
    this.rootView = rootView;
    this.btnLogClose = btnLogClose;
    this.logRootBottomSheet = logRootBottomSheet;
    this.rvLogs = rvLogs;
    this.tvLogTitle = tvLogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so a null parent together with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_log_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // id keeps the last id tried, so the code after the block can name the child that was missing.
    missingId: {
      id = R.id.btn_log_close;
      ImageView btnLogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnLogClose == null) {
        break missingId;
      }

      // The root is not looked up by id but cast and reused. A root that is not a LinearLayout
      // throws ClassCastException here, before rv_logs is checked.
      LinearLayout logRootBottomSheet = (LinearLayout) rootView;

      id = R.id.rv_logs;
      RecyclerView rvLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvLogs == null) {
        break missingId;
      }

      id = R.id.tv_log_title;
      TextView tvLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTitle == null) {
        break missingId;
      }

      return new DialogLogBottomSheetBinding((LinearLayout) rootView, btnLogClose,
          logRootBottomSheet, rvLogs, tvLogTitle);
    }
    // Example: if btn_log_close and rv_logs are found but tv_log_title is not, the message carries
    // the resource name of R.id.tv_log_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
