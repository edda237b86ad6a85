/*
 * Binds a layout rooted in a LinearLayout that holds ten required views: two text views, a frame
 * overlay and seven RecyclerViews. inflate creates the layout and hands its root to bind, which
 * resolves all ten by id in declaration order and throws a NullPointerException naming the first
 * id it cannot find. When every view is found, the private constructor stores them in public final
 * fields. Callers reach the root through getRoot and must supply a non-null parent whenever they
 * ask inflate to attach.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ViewCategoryFilterEmptyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfBottomLoadingText;

  @NonNull
  public final TextView cfEmptyView;

  @NonNull
  public final FrameLayout cfLoadingOverlay;

  @NonNull
  public final RecyclerView cfNianlingRecyclerView;

  @NonNull
  public final RecyclerView cfRegionRecyclerView;

  @NonNull
  public final RecyclerView cfResultRecyclerView;

  @NonNull
  public final RecyclerView cfSortRecyclerView;

  @NonNull
  public final RecyclerView cfTypeRecyclerView;

  @NonNull
  public final RecyclerView cfXilieRecyclerView;

  @NonNull
  public final RecyclerView cfYearRecyclerView;

  /**
   * Only bind calls this, after all ten lookups succeed, so every field is non-null.
   */
  private ViewCategoryFilterEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cfBottomLoadingText, @NonNull TextView cfEmptyView,
      @NonNull FrameLayout cfLoadingOverlay, @NonNull RecyclerView cfNianlingRecyclerView,
      @NonNull RecyclerView cfRegionRecyclerView, @NonNull RecyclerView cfResultRecyclerView,
      @NonNull RecyclerView cfSortRecyclerView, @NonNull RecyclerView cfTypeRecyclerView,
      @NonNull RecyclerView cfXilieRecyclerView, @NonNull RecyclerView cfYearRecyclerView) {
    this.rootView = rootView;
    this.cfBottomLoadingText = cfBottomLoadingText;
    this.cfEmptyView = cfEmptyView;
    this.cfLoadingOverlay = cfLoadingOverlay;
    this.cfNianlingRecyclerView = cfNianlingRecyclerView;
    this.cfRegionRecyclerView = cfRegionRecyclerView;
    this.cfResultRecyclerView = cfResultRecyclerView;
    this.cfSortRecyclerView = cfSortRecyclerView;
    this.cfTypeRecyclerView = cfTypeRecyclerView;
    this.cfXilieRecyclerView = cfXilieRecyclerView;
    this.cfYearRecyclerView = cfYearRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryFilterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached; the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryFilterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.i1, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewCategoryFilterEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.H0;
      TextView cfBottomLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (cfBottomLoadingText == null) {
        break missingId;
      }

      id = R.id.I0;
      TextView cfEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (cfEmptyView == null) {
        break missingId;
      }

      id = R.id.J0;
      FrameLayout cfLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cfLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.K0;
      RecyclerView cfNianlingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cfNianlingRecyclerView == null) {
        break missingId;
      }

      id = R.id.L0;
      RecyclerView cfRegionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cfRegionRecyclerView == null) {
        break missingId;
      }

      id = R.id.M0;
      RecyclerView cfResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cfResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.N0;
      RecyclerView cfSortRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cfSortRecyclerView == null) {
        break missingId;
      }

      id = R.id.O0;
      RecyclerView cfTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cfTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.P0;
      RecyclerView cfXilieRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cfXilieRecyclerView == null) {
        break missingId;
      }

      id = R.id.Q0;
      RecyclerView cfYearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cfYearRecyclerView == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ViewCategoryFilterEmptyBinding((LinearLayout) rootView, cfBottomLoadingText,
          cfEmptyView, cfLoadingOverlay, cfNianlingRecyclerView, cfRegionRecyclerView,
          cfResultRecyclerView, cfSortRecyclerView, cfTypeRecyclerView, cfXilieRecyclerView,
          cfYearRecyclerView);
    }
    // Reached only by a break, so id holds the id that just failed; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
