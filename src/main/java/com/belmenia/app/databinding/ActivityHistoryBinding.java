/*
 * Turns an inflated tree with a LinearLayout root into an object whose fields hold its buttons,
 * text views, checkbox, tab strip and pager, each already typed and checked. inflate builds the
 * tree from a layout resource and hands its root to bind. bind finds each child by id in a fixed
 * order and stops at the first one missing. It then throws a NullPointerException built from that
 * id's resource name, so a returned binding always has every field set.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belmenia.app.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final TextView cancelHistoryAction;

  @NonNull
  public final LinearLayout editBottomBar;

  @NonNull
  public final TextView editDoneAction;

  @NonNull
  public final TextView manageToggleText;

  @NonNull
  public final LinearLayout rootHistory;

  @NonNull
  public final AppCompatCheckBox selectAllCheckbox;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only through bind, which supplies non-null views in the declared field order.
   */
  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnRefresh, @NonNull TextView cancelHistoryAction,
      @NonNull LinearLayout editBottomBar, @NonNull TextView editDoneAction,
      @NonNull TextView manageToggleText, @NonNull LinearLayout rootHistory,
      @NonNull AppCompatCheckBox selectAllCheckbox, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout titleBar, @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.cancelHistoryAction = cancelHistoryAction;
    this.editBottomBar = editBottomBar;
    this.editDoneAction = editDoneAction;
    this.manageToggleText = manageToggleText;
    this.rootHistory = rootHistory;
    this.selectAllCheckbox = selectAllCheckbox;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value that bind needs. The parent, if
    // any, only contributes layout params until it is attached by hand, and attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup being tried, so after a break the exception names exactly the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.M;
      // findChildViewById looks only at the root's children and their descendants. A root that is
      // not a ViewGroup makes this first lookup null, and bind reports this id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.e0;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.u0;
      TextView cancelHistoryAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelHistoryAction == null) {
        break missingId;
      }

      id = R.id.Y1;
      LinearLayout editBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (editBottomBar == null) {
        break missingId;
      }

      id = R.id.Z1;
      TextView editDoneAction = ViewBindings.findChildViewById(rootView, id);
      if (editDoneAction == null) {
        break missingId;
      }

      id = R.id.Z3;
      TextView manageToggleText = ViewBindings.findChildViewById(rootView, id);
      if (manageToggleText == null) {
        break missingId;
      }

      // Uses the root directly, so there is no id check. A ViewGroup root that is not a
      // LinearLayout throws ClassCastException here, after six successful lookups but before the
      // remaining five run.
      LinearLayout rootHistory = (LinearLayout) rootView;

      id = R.id.z6;
      // The assignment also checks the view's class. A plain CheckBox or another view under this
      // id fails with ClassCastException, not the missing-view exception.
      AppCompatCheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.c7;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.q7;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Sa;
      // Last lookup in the sequence. When several views are missing, the earliest one in this
      // order is the one reported.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every local passed here has cleared its null check, which is what makes the @NonNull field
      // annotations hold.
      return new ActivityHistoryBinding((LinearLayout) rootView, btnBack, btnRefresh,
          cancelHistoryAction, editBottomBar, editDoneAction, manageToggleText, rootHistory,
          selectAllCheckbox, tabLayout, titleBar, titleText, viewPager);
    }
    // Reached only by breaking out of the labelled block. The resource name is resolved only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
