/*
 * Binds a small layout with a FrameLayout root and two required children, a LinearLayout and a
 * RecyclerView, each fetched by id. inflate produces the tree detached, optionally adds it to a
 * parent, and passes it to bind, which returns a binding only when both children exist and
 * otherwise throws naming the missing id.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class FragmentBookshelfTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout tabEmptyLayout;

  @NonNull
  public final RecyclerView tabRecyclerView;

  private FragmentBookshelfTabBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout tabEmptyLayout, @NonNull RecyclerView tabRecyclerView) {
    this.rootView = rootView;
    this.tabEmptyLayout = tabEmptyLayout;
    this.tabRecyclerView = tabRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root; attaching, if
    // asked for, happens next through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bookshelf_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // tab_empty_layout is checked before tab_recycler_view, so when both are absent the error
    // names tab_empty_layout.
    missingId: {
      id = R.id.tab_empty_layout;
      LinearLayout tabEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabEmptyLayout == null) {
        break missingId;
      }

      id = R.id.tab_recycler_view;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root is of another type.
      return new FragmentBookshelfTabBinding((FrameLayout) rootView, tabEmptyLayout,
          tabRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
