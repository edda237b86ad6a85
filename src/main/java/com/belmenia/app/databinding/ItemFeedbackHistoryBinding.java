/*
 * Binds a FrameLayout root from R.layout.H0 to ten required children: eight TextViews and two
 * children typed only as View. bind resolves all ten in a fixed order and calls the private
 * constructor only after every lookup succeeds, so callers can use any public field without a null
 * check. The inflate overloads create the tree and then go through bind, so freshly inflated and
 * existing views face the same checks.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

/**
 * 意见反馈历史记录项布局
 */
public final class ItemFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View rather than a subclass, so the lookup accepts whatever view type carries this id
   * in the layout.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabelCategory;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvLabelStatus;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Also kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View unreadDot;

  /**
   * Eight TextView parameters sit side by side, so swapping two arguments would still compile and
   * would attach the wrong views to the fields. bind passes them in declaration order.
   */
  private ItemFeedbackHistoryBinding(@NonNull FrameLayout rootView, @NonNull View itemDivider,
      @NonNull TextView tvCategory, @NonNull TextView tvContent,
      @NonNull TextView tvLabelCategory, @NonNull TextView tvLabelContent,
      @NonNull TextView tvLabelStatus, @NonNull TextView tvLabelTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull View unreadDot) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvLabelCategory = tvLabelCategory;
    this.tvLabelContent = tvLabelContent;
    this.tvLabelStatus = tvLabelStatus;
    this.tvLabelTime = tvLabelTime;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.unreadDot = unreadDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.H0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in the order M2, g8, r8, Q8, R8, T8, U8, aa, ha, Ca, and the block is
    // left at the first null. With nine present and only Ca missing, id holds R.id.Ca when the
    // break fires, so the message names that child.
    missingId: {
      id = R.id.M2;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.g8;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.r8;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.Q8;
      TextView tvLabelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCategory == null) {
        break missingId;
      }

      id = R.id.R8;
      TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContent == null) {
        break missingId;
      }

      id = R.id.T8;
      TextView tvLabelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStatus == null) {
        break missingId;
      }

      id = R.id.U8;
      TextView tvLabelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTime == null) {
        break missingId;
      }

      id = R.id.aa;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.ha;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.Ca;
      View unreadDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot == null) {
        break missingId;
      }

      return new ItemFeedbackHistoryBinding((FrameLayout) rootView, itemDivider, tvCategory,
          tvContent, tvLabelCategory, tvLabelContent, tvLabelStatus, tvLabelTime, tvStatus, tvTime,
          unreadDot);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
