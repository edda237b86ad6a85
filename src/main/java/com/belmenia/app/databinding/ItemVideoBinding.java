/*
 * Binds the video item layout R.layout.e1, a LinearLayout with twelve required child views, to
 * final public fields. The inflate overloads create the view and delegate to bind. bind looks up
 * IDs in field order and constructs the binding only if all are present; otherwise it throws
 * NullPointerException with the first missing ID's name. The rank, state and video fields share
 * their IDs with ItemVideosBinding, and the state and tag fields share theirs with
 * ItemSearchResultBinding, so renaming one of these IDs affects every binding that reads it.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmenia.app.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankShadow;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTagSmall1;

  @NonNull
  public final TextView tvTagSmall2;

  @NonNull
  public final TextView tvTagSmall3;

  @NonNull
  public final TextView tvTagType;

  @NonNull
  public final TextView videoAuthor;

  /**
   * The only field that is not a TextView; its lookup is typed as ShapeableImageView, so the view
   * with ID R.id.Ka must be one.
   */
  @NonNull
  public final ShapeableImageView videoCover;

  @NonNull
  public final TextView videoNewChapter;

  @NonNull
  public final TextView videoStatus;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so instances come only from bind, with all twelve views already checked non-null.
   */
  private ItemVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank,
      @NonNull TextView tvRankShadow, @NonNull TextView tvState, @NonNull TextView tvTagSmall1,
      @NonNull TextView tvTagSmall2, @NonNull TextView tvTagSmall3, @NonNull TextView tvTagType,
      @NonNull TextView videoAuthor, @NonNull ShapeableImageView videoCover,
      @NonNull TextView videoNewChapter, @NonNull TextView videoStatus,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvRankShadow = tvRankShadow;
    this.tvState = tvState;
    this.tvTagSmall1 = tvTagSmall1;
    this.tvTagSmall2 = tvTagSmall2;
    this.tvTagSmall3 = tvTagSmall3;
    this.tvTagType = tvTagType;
    this.videoAuthor = videoAuthor;
    this.videoCover = videoCover;
    this.videoNewChapter = videoNewChapter;
    this.videoStatus = videoStatus;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so the returned view is the item itself; parent only
    // supplies layout params. addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, such as a recycled list item; the LinearLayout cast
   * happens only after all lookups pass.
   */
  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if the fourth lookup, R.id.L7, returns null, control leaves the block with id
    // equal to L7 and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.D7;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.E7;
      TextView tvRankShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvRankShadow == null) {
        break missingId;
      }

      id = R.id.G7;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.L7;
      TextView tvTagSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSmall1 == null) {
        break missingId;
      }

      id = R.id.M7;
      TextView tvTagSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSmall2 == null) {
        break missingId;
      }

      id = R.id.N7;
      TextView tvTagSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSmall3 == null) {
        break missingId;
      }

      id = R.id.O7;
      TextView tvTagType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagType == null) {
        break missingId;
      }

      id = R.id.Ja;
      TextView videoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (videoAuthor == null) {
        break missingId;
      }

      id = R.id.Ka;
      ShapeableImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.La;
      TextView videoNewChapter = ViewBindings.findChildViewById(rootView, id);
      if (videoNewChapter == null) {
        break missingId;
      }

      id = R.id.Ma;
      TextView videoStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoStatus == null) {
        break missingId;
      }

      id = R.id.Na;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ItemVideoBinding((LinearLayout) rootView, tvRank, tvRankShadow, tvState,
          tvTagSmall1, tvTagSmall2, tvTagSmall3, tvTagType, videoAuthor, videoCover,
          videoNewChapter, videoStatus, videoTitle);
    }
    // Turns the failing ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
