/*
 * Binds the offline-cache screen's layout to typed fields: a LinearLayout root holding a tab
 * strip, a ViewPager2, a storage-info text and a bottom bar with edit, select-all and delete
 * controls. The two inflate methods build the view tree and then hand it to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent. The
 * resulting object only holds references to views that the caller owns and attaches; it keeps no
 * other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belmenia.app.R;

public final class ActivityOfflineCacheBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns it and it is the same object as
   * rootOfflineCache.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarCompleted;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDeleteCompleted;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSelectAll;

  /**
   * Not looked up by id: bind casts rootView to LinearLayout and stores it here, so it equals the
   * value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootOfflineCache;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvStorageInfo;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOfflineCacheBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarCompleted, @NonNull ImageView btnBack,
      @NonNull TextView btnDeleteCompleted, @NonNull TextView btnEdit,
      @NonNull TextView btnSelectAll, @NonNull LinearLayout rootOfflineCache,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull TextView tvStorageInfo,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBarCompleted = bottomBarCompleted;
    this.btnBack = btnBack;
    this.btnDeleteCompleted = btnDeleteCompleted;
    this.btnEdit = btnEdit;
    this.btnSelectAll = btnSelectAll;
    this.rootOfflineCache = rootOfflineCache;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.tvStorageInfo = tvStorageInfo;
    this.viewPager = viewPager;
  }

  /**
   * Callers pass this view to setContentView or add it to a parent; the binding itself never
   * attaches it anywhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, so layout_*
   * attributes on the root element have no effect until it is added somewhere.
   */
  @NonNull
  public static ActivityOfflineCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the View returned is the layout root rather than
    // the parent. The parent is still passed so that the root's layout params are built for that
    // container type.
    View root = inflater.inflate(R.layout.o, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineCacheBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any break skips the constructor call and
    // falls through to the throw below, carrying the last id assigned.
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found. Moving an assignment after its lookup would report the wrong name.
      id = R.id.v;
      // findChildViewById searches the views below rootView. The assignment casts the result to
      // the declared type, so a view of a different class with this id raises ClassCastException
      // rather than returning null.
      LinearLayout bottomBarCompleted = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarCompleted == null) {
        break missingId;
      }

      id = R.id.M;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.T;
      TextView btnDeleteCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCompleted == null) {
        break missingId;
      }

      id = R.id.V;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.i0;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      // If the inflated root is not a LinearLayout this cast throws ClassCastException, so the
      // root element's type must stay LinearLayout.
      LinearLayout rootOfflineCache = (LinearLayout) rootView;

      id = R.id.c7;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ba;
      TextView tvStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInfo == null) {
        break missingId;
      }

      id = R.id.Ra;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor is reached only when every lookup above returned non-null, which is what
      // makes the @NonNull fields hold.
      return new ActivityOfflineCacheBinding((LinearLayout) rootView, bottomBarCompleted, btnBack,
          btnDeleteCompleted, btnEdit, btnSelectAll, rootOfflineCache, tabLayout, titleText,
          tvStorageInfo, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception message
    // names the child that was missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
