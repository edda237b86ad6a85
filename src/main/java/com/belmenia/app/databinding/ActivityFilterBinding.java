/*
 * Binds the views of an inflated tree whose root is a CoordinatorLayout to typed public fields,
 * for code that drives an app bar, several lists and some overlay views. inflate builds the tree
 * from a layout resource and passes its root to bind. bind resolves every field from a child id
 * before it touches the root's class. Construction is all or nothing: one missing id aborts it
 * with a NullPointerException naming that id, and no partially built binding escapes.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belmenia.app.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bottomLoadingText;

  @NonNull
  public final RecyclerView channelRecyclerView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView fixedChannelRecyclerView;

  @NonNull
  public final ImageView ivStickyArrow;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RecyclerView regionRecyclerView;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final RecyclerView sortRecyclerView;

  @NonNull
  public final LinearLayout stickyCenter;

  @NonNull
  public final LinearLayout stickyTagBar;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvStickyChannel;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final RecyclerView yearRecyclerView;

  /**
   * Private; bind is the only caller, and it passes only views that passed their null checks, so
   * none of these fields is ever null.
   */
  private ActivityFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView bottomLoadingText, @NonNull RecyclerView channelRecyclerView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView emptyView,
      @NonNull LinearLayout filterContainer, @NonNull RecyclerView fixedChannelRecyclerView,
      @NonNull ImageView ivStickyArrow, @NonNull FrameLayout loadingOverlay,
      @NonNull View overlayView, @NonNull RecyclerView regionRecyclerView,
      @NonNull RecyclerView resultRecyclerView, @NonNull RecyclerView sortRecyclerView,
      @NonNull LinearLayout stickyCenter, @NonNull LinearLayout stickyTagBar,
      @NonNull LinearLayout topBar, @NonNull TextView tvStickyChannel,
      @NonNull RecyclerView typeRecyclerView, @NonNull RecyclerView yearRecyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLoadingText = bottomLoadingText;
    this.channelRecyclerView = channelRecyclerView;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyView = emptyView;
    this.filterContainer = filterContainer;
    this.fixedChannelRecyclerView = fixedChannelRecyclerView;
    this.ivStickyArrow = ivStickyArrow;
    this.loadingOverlay = loadingOverlay;
    this.overlayView = overlayView;
    this.regionRecyclerView = regionRecyclerView;
    this.resultRecyclerView = resultRecyclerView;
    this.sortRecyclerView = sortRecyclerView;
    this.stickyCenter = stickyCenter;
    this.stickyTagBar = stickyTagBar;
    this.topBar = topBar;
    this.tvStickyChannel = tvStickyChannel;
    this.typeRecyclerView = typeRecyclerView;
    this.yearRecyclerView = yearRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the result is the layout's own root and not the
    // parent. The parent still provides layout params. attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Always set to the id about to be looked up, so after a break it still holds the failing id
    // that the exception reports.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, from appBar to yearRecyclerView. If both
      // the app bar and the year list were missing, only the app bar's id would be reported,
      // because the first break ends the block.
      id = R.id.g;
      // findChildViewById searches only below the root, so a root that is not a ViewGroup makes
      // this first lookup null and bind throws on this id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.t;
      TextView bottomLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingText == null) {
        break missingId;
      }

      id = R.id.R0;
      RecyclerView channelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelRecyclerView == null) {
        break missingId;
      }

      id = R.id.q1;
      // Each assignment also checks the found view's class. A view under this id that is not a
      // CollapsingToolbarLayout throws ClassCastException, not the missing-view exception.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.b2;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.s2;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.t2;
      RecyclerView fixedChannelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fixedChannelRecyclerView == null) {
        break missingId;
      }

      id = R.id.P2;
      ImageView ivStickyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStickyArrow == null) {
        break missingId;
      }

      id = R.id.P3;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.T4;
      // Typed as plain View, so whatever class the layout puts under this id is accepted; only its
      // absence fails.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.D5;
      RecyclerView regionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regionRecyclerView == null) {
        break missingId;
      }

      id = R.id.H5;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.J6;
      RecyclerView sortRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortRecyclerView == null) {
        break missingId;
      }

      id = R.id.S6;
      LinearLayout stickyCenter = ViewBindings.findChildViewById(rootView, id);
      if (stickyCenter == null) {
        break missingId;
      }

      id = R.id.T6;
      LinearLayout stickyTagBar = ViewBindings.findChildViewById(rootView, id);
      if (stickyTagBar == null) {
        break missingId;
      }

      id = R.id.s7;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.I7;
      TextView tvStickyChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyChannel == null) {
        break missingId;
      }

      id = R.id.va;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.Wa;
      RecyclerView yearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearRecyclerView == null) {
        break missingId;
      }

      // The only cast of the root, and it happens after all nineteen lookups have succeeded. A
      // ViewGroup root of another class therefore fails with ClassCastException only when no child
      // is missing.
      return new ActivityFilterBinding((CoordinatorLayout) rootView, appBar, bottomLoadingText,
          channelRecyclerView, collapsingToolbar, emptyView, filterContainer,
          fixedChannelRecyclerView, ivStickyArrow, loadingOverlay, overlayView, regionRecyclerView,
          resultRecyclerView, sortRecyclerView, stickyCenter, stickyTagBar, topBar,
          tvStickyChannel, typeRecyclerView, yearRecyclerView);
    }
    // Runs only after a break. The failing id is converted to its resource name here, so a
    // successful bind does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
