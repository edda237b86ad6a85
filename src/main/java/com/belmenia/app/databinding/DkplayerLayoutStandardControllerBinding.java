/*
 * Holds direct, typed references to seventeen child views of one video player controller layout,
 * so callers skip repeated id lookups. Instances come only from bind, reached either directly with
 * an already inflated tree or through the inflate overloads, which inflate the layout and then
 * hand the root to bind. bind looks up every required child by id in a fixed order and builds the
 * object only when all are present; otherwise it throws and names the first id it could not find.
 * All fields are final and set once, so a binding always reflects the views found at bind time.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DkplayerLayoutStandardControllerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout castContainer;

  @NonNull
  public final LinearLayout castContainerSetting;

  @NonNull
  public final LinearLayout castContainerXuanfu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivCastSetting;

  @NonNull
  public final ImageView ivCastXuanfu;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvCastLabel;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private so that bind is the only way in, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private DkplayerLayoutStandardControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout castContainer,
      @NonNull LinearLayout castContainerSetting, @NonNull LinearLayout castContainerXuanfu,
      @NonNull ImageView ivBack, @NonNull ImageView ivCast, @NonNull ImageView ivCastSetting,
      @NonNull ImageView ivCastXuanfu, @NonNull ImageView ivFullscreen, @NonNull ImageView ivPlay,
      @NonNull ImageView ivReplay, @NonNull SeekBar seekbar, @NonNull LinearLayout topContainer,
      @NonNull TextView tvCastLabel, @NonNull TextView tvCurrentTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.castContainer = castContainer;
    this.castContainerSetting = castContainerSetting;
    this.castContainerXuanfu = castContainerXuanfu;
    this.ivBack = ivBack;
    this.ivCast = ivCast;
    this.ivCastSetting = ivCastSetting;
    this.ivCastXuanfu = ivCastXuanfu;
    this.ivFullscreen = ivFullscreen;
    this.ivPlay = ivPlay;
    this.ivReplay = ivReplay;
    this.seekbar = seekbar;
    this.topContainer = topContainer;
    this.tvCastLabel = tvCastLabel;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutStandardControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout params, and false keeps
    // it detached; the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutStandardControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are generated for that parent type,
    // but attachToRoot is always false because with true the inflater would return the parent
    // instead of the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.dkplayer_layout_standard_controller, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown although the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutStandardControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id in id before searching, so at any break the variable still names the
    // view that failed; for example, if bottom_container is found but cast_container is not, id
    // equals R.id.cast_container when control leaves the block and reaches the throw below.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cast_container;
      LinearLayout castContainer = ViewBindings.findChildViewById(rootView, id);
      if (castContainer == null) {
        break missingId;
      }

      id = R.id.cast_container_setting;
      LinearLayout castContainerSetting = ViewBindings.findChildViewById(rootView, id);
      if (castContainerSetting == null) {
        break missingId;
      }

      id = R.id.cast_container_xuanfu;
      LinearLayout castContainerXuanfu = ViewBindings.findChildViewById(rootView, id);
      if (castContainerXuanfu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.iv_cast_setting;
      ImageView ivCastSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCastSetting == null) {
        break missingId;
      }

      id = R.id.iv_cast_xuanfu;
      ImageView ivCastXuanfu = ViewBindings.findChildViewById(rootView, id);
      if (ivCastXuanfu == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_cast_label;
      TextView tvCastLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCastLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the layout's root view is not a FrameLayout.
      return new DkplayerLayoutStandardControllerBinding((FrameLayout) rootView, bottomContainer,
          castContainer, castContainerSetting, castContainerXuanfu, ivBack, ivCast, ivCastSetting,
          ivCastXuanfu, ivFullscreen, ivPlay, ivReplay, seekbar, topContainer, tvCastLabel,
          tvCurrentTime, tvTitle, tvTotalTime);
    }
    // Converts the numeric id into its full resource name, so the message identifies the view as
    // it is named in the resources rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
