/*
 * Binds the views of one inflated layout into typed final fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which looks up six required children in a
 * fixed order and builds the object only when every one is found. A missing child ends in a
 * NullPointerException naming the first absent id, and the root must be a NestedScrollView or the
 * cast in bind fails.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class FragmentGiftsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnExchangeRecord;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private FragmentGiftsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnExchangeRecord, @NonNull RecyclerView rvRewards,
      @NonNull RecyclerView rvTasks, @NonNull TextView tvCoinValue, @NonNull TextView tvRules,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExchangeRecord = btnExchangeRecord;
    this.rvRewards = rvRewards;
    this.rvTasks = rvTasks;
    this.tvCoinValue = tvCoinValue;
    this.tvRules = tvRules;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the new tree stays unattached and gets no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it while
    // still returning the layout's own root for bind; attaching is then done by hand, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.b0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found, and the views found earlier in the block are dropped.
    missingId: {
      id = R.id.W;
      TextView btnExchangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeRecord == null) {
        break missingId;
      }

      id = R.id.k6;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.n6;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.p8;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.I9;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.la;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGiftsBinding((NestedScrollView) rootView, btnExchangeRecord, rvRewards,
          rvTasks, tvCoinValue, tvRules, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
