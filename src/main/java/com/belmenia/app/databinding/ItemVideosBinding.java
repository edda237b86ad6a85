/*
 * Binds the R.layout.f1 item, a LinearLayout with eight required child views, to final public
 * fields. It uses the same IDs as ItemVideoBinding for the rank, state and video views but has no
 * small tags or type tag, so bind checks eight IDs instead of twelve. inflate creates the view and
 * passes it to bind, which either returns a complete binding or throws NullPointerException naming
 * the first absent ID.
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

public final class ItemVideosBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankShadow;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView videoAuthor;

  @NonNull
  public final ShapeableImageView videoCover;

  @NonNull
  public final TextView videoNewChapter;

  @NonNull
  public final TextView videoStatus;

  @NonNull
  public final TextView videoTitle;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ItemVideosBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank,
      @NonNull TextView tvRankShadow, @NonNull TextView tvState, @NonNull TextView videoAuthor,
      @NonNull ShapeableImageView videoCover, @NonNull TextView videoNewChapter,
      @NonNull TextView videoStatus, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvRankShadow = tvRankShadow;
    this.tvState = tvState;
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
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from it while still returning the item. addView below attaches the item when requested and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.f1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the failing ID; for example, a layout lacking
    // R.id.Ja passes the first three checks and reports Ja.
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

      // Reached only when all eight views were found; ClassCastException follows if rootView is
      // not a LinearLayout.
      return new ItemVideosBinding((LinearLayout) rootView, tvRank, tvRankShadow, tvState,
          videoAuthor, videoCover, videoNewChapter, videoStatus, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
