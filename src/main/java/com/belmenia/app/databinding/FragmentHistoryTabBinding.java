/*
 * Wraps a layout whose root is a FrameLayout and exposes five required children: an empty-state
 * block with a title and a subtitle, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads hand the inflated tree to bind, which resolves the children in field order and stops
 * at the first one it cannot find. The resulting object holds only these references and no other
 * state.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class FragmentHistoryTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout tabEmptyLayout;

  @NonNull
  public final TextView tabEmptySubtitle;

  @NonNull
  public final TextView tabEmptyTitle;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final SwipeRefreshLayout tabSwipeRefresh;

  /**
   * Private, so every instance passes through the checks in bind first.
   */
  private FragmentHistoryTabBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout tabEmptyLayout, @NonNull TextView tabEmptySubtitle,
      @NonNull TextView tabEmptyTitle, @NonNull RecyclerView tabRecyclerView,
      @NonNull SwipeRefreshLayout tabSwipeRefresh) {
    this.rootView = rootView;
    this.tabEmptyLayout = tabEmptyLayout;
    this.tabEmptySubtitle = tabEmptySubtitle;
    this.tabEmptyTitle = tabEmptyTitle;
    this.tabRecyclerView = tabRecyclerView;
    this.tabSwipeRefresh = tabSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind needs, rather than
    // the parent, while still using the parent for layout params.
    View root = inflater.inflate(R.layout.c0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the view under R.id.e7 exists but the one under R.id.f7 does not, the break
    // leaves id as R.id.f7, the exception names that resource, and R.id.g7 onward is never
    // checked.
    missingId: {
      id = R.id.e7;
      LinearLayout tabEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabEmptyLayout == null) {
        break missingId;
      }

      id = R.id.f7;
      TextView tabEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tabEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.g7;
      TextView tabEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabEmptyTitle == null) {
        break missingId;
      }

      id = R.id.j7;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.k7;
      SwipeRefreshLayout tabSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tabSwipeRefresh == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a FrameLayout; any other root type throws
      // ClassCastException even when all five children were found.
      return new FragmentHistoryTabBinding((FrameLayout) rootView, tabEmptyLayout,
          tabEmptySubtitle, tabEmptyTitle, tabRecyclerView, tabSwipeRefresh);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
