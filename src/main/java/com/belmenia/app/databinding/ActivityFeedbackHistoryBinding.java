/*
 * Gives typed, non-null access to the views of an inflated tree whose root must be a LinearLayout.
 * inflate creates the tree from a layout resource and hands its root to bind. bind resolves each
 * child id in turn and throws a NullPointerException carrying the resource name of the first id
 * with no matching view.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivityFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootFeedbackHistory;

  /**
   * Declared as RelativeLayout here, while the other bindings in this package resolve the same id
   * constant to a LinearLayout, so the field type follows each layout's own view rather than the
   * id.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityFeedbackHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout emptyView,
      @NonNull ImageView ivEmptyIcon, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootFeedbackHistory, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.recyclerView = recyclerView;
    this.rootFeedbackHistory = rootFeedbackHistory;
    this.titleBar = titleBar;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind requires.
    // Attaching is done by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after a break can name the exact id that failed.
    int id;
    missingId: {
      id = R.id.M;
      // Returns null for a root that is not a ViewGroup, because only the root's children are
      // searched. In that case bind always fails on this first id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.C1;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.e2;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.h3;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.C5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A ViewGroup root of another class fails here with
      // ClassCastException once the first five lookups have passed.
      LinearLayout rootFeedbackHistory = (LinearLayout) rootView;

      id = R.id.q7;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.B8;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.la;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFeedbackHistoryBinding((LinearLayout) rootView, btnBack, contentContainer,
          emptyView, ivEmptyIcon, recyclerView, rootFeedbackHistory, titleBar, tvEmptyTitle,
          tvTitle);
    }
    // Reached only by a break out of the labelled block. The id is turned into a readable resource
    // name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
