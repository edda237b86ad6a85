/*
 * Holds typed references to the six required children of a category screen layout under a
 * FrameLayout root: an ImageView, two LinearLayouts, a NestedScrollView, a SwipeRefreshLayout and
 * a TextView. Instances come only from bind, which the inflate overloads call after inflating the
 * layout detached and optionally adding it to a parent. bind looks up the six ids in a fixed order
 * and throws with the resource name of the first one absent, so every public field of a returned
 * binding is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fabBackToTop;

  @NonNull
  public final LinearLayout loadingOverlay;

  @NonNull
  public final LinearLayout moduleContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFilterHintBar;

  /**
   * Private; only bind constructs instances, and only after all six lookups have produced views.
   */
  private FragmentCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView fabBackToTop,
      @NonNull LinearLayout loadingOverlay, @NonNull LinearLayout moduleContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvFilterHintBar) {
    this.rootView = rootView;
    this.fabBackToTop = fabBackToTop;
    this.loadingOverlay = loadingOverlay;
    this.moduleContainer = moduleContainer;
    this.nestedScrollView = nestedScrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilterHintBar = tvFilterHintBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root then has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind needs, not the
    // parent; the parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // With attachToParent true, parent must be non-null, since the view is added to it directly
    // here and binding follows afterwards.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is stored before its lookup, so the value left in id on exit is the first failure in
    // order; for example, if fab_back_to_top and loading_overlay are found but module_container is
    // not, the exception reports module_container.
    missingId: {
      id = R.id.fab_back_to_top;
      ImageView fabBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (fabBackToTop == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.module_container;
      LinearLayout moduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter_hint_bar;
      TextView tvFilterHintBar = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterHintBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentCategoryBinding((FrameLayout) rootView, fabBackToTop, loadingOverlay,
          moduleContainer, nestedScrollView, swipeRefreshLayout, tvFilterHintBar);
    }
    // Turns the failing id into its resource name so the exception text identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
