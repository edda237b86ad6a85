/*
 * Gives typed, non-null references to the required child views of an inflated layout whose root is
 * a FrameLayout. Callers either inflate the layout through one of the inflate overloads, which end
 * in bind, or pass an existing root straight to bind. bind looks each child up by id in a fixed
 * order. It builds an instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find. Once built, the object holds only
 * final view references, so reading them needs no particular call order.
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

/**
 * Every field is final and set once, so an instance is a fixed snapshot of one view hierarchy;
 * binding the same root again yields a new holder pointing at the same views.
 */
public final class DkplayerLayoutFullscreenControllerBinding implements ViewBinding {
  /**
   * The root itself, kept private and exposed only through getRoot; bind casts it to FrameLayout,
   * so a layout whose root is another view type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this is assigned once in the private constructor and is never
   * null, because bind throws before construction if the view is absent.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout castContainer;

  @NonNull
  public final LinearLayout fastForwardHintFull;

  @NonNull
  public final LinearLayout fullBufferingOverlay;

  /**
   * The three dot image views each have their own id and field, so each one must exist on its own;
   * none of them is optional.
   */
  @NonNull
  public final ImageView fullDot1;

  @NonNull
  public final ImageView fullDot2;

  @NonNull
  public final ImageView fullDot3;

  @NonNull
  public final TextView fullTvBufferingSpeed;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivCastFullSetting;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMaxVideo;

  @NonNull
  public final ImageView ivNetworkWifi;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivReplay;

  /**
   * Declared as SeekBar, so the view found under its id must be a SeekBar or a subclass, or the
   * generic lookup fails with ClassCastException when assigned.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout skipTipOverlayFull;

  @NonNull
  public final LinearLayout speedSelectorPopup;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout topContainerOne;

  @NonNull
  public final TextView tvCastLabel;

  @NonNull
  public final TextView tvClaritySelector;

  @NonNull
  public final TextView tvCurrentClockTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvFastLabelFull;

  @NonNull
  public final TextView tvFastSpeedFull;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvSelector;

  @NonNull
  public final TextView tvSkipTipFull;

  /**
   * Each of these speed text views has its own id, so removing any one from the layout makes bind
   * throw rather than leave that field null.
   */
  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed075;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeedNormal;

  @NonNull
  public final TextView tvSpeedSelector;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private so that bind is the only way to create an instance; it receives views already checked
   * as non-null and simply stores them.
   */
  private DkplayerLayoutFullscreenControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout castContainer,
      @NonNull LinearLayout fastForwardHintFull, @NonNull LinearLayout fullBufferingOverlay,
      @NonNull ImageView fullDot1, @NonNull ImageView fullDot2, @NonNull ImageView fullDot3,
      @NonNull TextView fullTvBufferingSpeed, @NonNull ImageView ivBack,
      @NonNull ImageView ivBattery, @NonNull ImageView ivCamera, @NonNull ImageView ivCast,
      @NonNull ImageView ivCastFullSetting, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivLock, @NonNull ImageView ivMaxVideo, @NonNull ImageView ivNetworkWifi,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayNext, @NonNull ImageView ivReplay,
      @NonNull SeekBar seekbar, @NonNull LinearLayout skipTipOverlayFull,
      @NonNull LinearLayout speedSelectorPopup, @NonNull LinearLayout topContainer,
      @NonNull LinearLayout topContainerOne, @NonNull TextView tvCastLabel,
      @NonNull TextView tvClaritySelector, @NonNull TextView tvCurrentClockTime,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvFastLabelFull,
      @NonNull TextView tvFastSpeedFull, @NonNull TextView tvNetworkType,
      @NonNull TextView tvSelector, @NonNull TextView tvSkipTipFull, @NonNull TextView tvSpeed05,
      @NonNull TextView tvSpeed075, @NonNull TextView tvSpeed125, @NonNull TextView tvSpeed15,
      @NonNull TextView tvSpeed2, @NonNull TextView tvSpeedNormal, @NonNull TextView tvSpeedSelector,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.castContainer = castContainer;
    this.fastForwardHintFull = fastForwardHintFull;
    this.fullBufferingOverlay = fullBufferingOverlay;
    this.fullDot1 = fullDot1;
    this.fullDot2 = fullDot2;
    this.fullDot3 = fullDot3;
    this.fullTvBufferingSpeed = fullTvBufferingSpeed;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivCamera = ivCamera;
    this.ivCast = ivCast;
    this.ivCastFullSetting = ivCastFullSetting;
    this.ivFullscreen = ivFullscreen;
    this.ivLock = ivLock;
    this.ivMaxVideo = ivMaxVideo;
    this.ivNetworkWifi = ivNetworkWifi;
    this.ivPlay = ivPlay;
    this.ivPlayNext = ivPlayNext;
    this.ivReplay = ivReplay;
    this.seekbar = seekbar;
    this.skipTipOverlayFull = skipTipOverlayFull;
    this.speedSelectorPopup = speedSelectorPopup;
    this.topContainer = topContainer;
    this.topContainerOne = topContainerOne;
    this.tvCastLabel = tvCastLabel;
    this.tvClaritySelector = tvClaritySelector;
    this.tvCurrentClockTime = tvCurrentClockTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFastLabelFull = tvFastLabelFull;
    this.tvFastSpeedFull = tvFastSpeedFull;
    this.tvNetworkType = tvNetworkType;
    this.tvSelector = tvSelector;
    this.tvSkipTipFull = tvSkipTipFull;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed075 = tvSpeed075;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeedNormal = tvSpeedNormal;
    this.tvSpeedSelector = tvSpeedSelector;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Returns the same root view that was passed to bind, typed as FrameLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DkplayerLayoutFullscreenControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutFullscreenControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent then only supplies layout
    // params for the root. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.V, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks a required child.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, but the caller must pass the layout root itself,
   * since lookups search its children and the root is cast to FrameLayout.
   */
  @NonNull
  public static DkplayerLayoutFullscreenControllerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break jumps out of this labeled block, past the return, to the error path. id is
    // assigned before each lookup, so on a break it holds exactly the id that just failed.
    missingId: {
      id = R.id.x;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id but of another class throws ClassCastException instead of being reported as missing.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.y0;
      LinearLayout castContainer = ViewBindings.findChildViewById(rootView, id);
      if (castContainer == null) {
        break missingId;
      }

      id = R.id.n2;
      LinearLayout fastForwardHintFull = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardHintFull == null) {
        break missingId;
      }

      id = R.id.w2;
      LinearLayout fullBufferingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fullBufferingOverlay == null) {
        break missingId;
      }

      id = R.id.x2;
      ImageView fullDot1 = ViewBindings.findChildViewById(rootView, id);
      if (fullDot1 == null) {
        break missingId;
      }

      id = R.id.y2;
      ImageView fullDot2 = ViewBindings.findChildViewById(rootView, id);
      if (fullDot2 == null) {
        break missingId;
      }

      id = R.id.z2;
      ImageView fullDot3 = ViewBindings.findChildViewById(rootView, id);
      if (fullDot3 == null) {
        break missingId;
      }

      id = R.id.A2;
      TextView fullTvBufferingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (fullTvBufferingSpeed == null) {
        break missingId;
      }

      id = R.id.Q2;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.S2;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.T2;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.U2;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.V2;
      ImageView ivCastFullSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCastFullSetting == null) {
        break missingId;
      }

      id = R.id.l3;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.q3;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView ivMaxVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxVideo == null) {
        break missingId;
      }

      id = R.id.t3;
      ImageView ivNetworkWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkWifi == null) {
        break missingId;
      }

      id = R.id.u3;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.v3;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.x3;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      // Example: if every lookup above succeeds and this one returns null, the break leaves id set
      // to the seekbar's id, so the error message names that resource and no later lookup is
      // attempted.
      id = R.id.x6;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.I6;
      LinearLayout skipTipOverlayFull = ViewBindings.findChildViewById(rootView, id);
      if (skipTipOverlayFull == null) {
        break missingId;
      }

      id = R.id.N6;
      LinearLayout speedSelectorPopup = ViewBindings.findChildViewById(rootView, id);
      if (speedSelectorPopup == null) {
        break missingId;
      }

      id = R.id.v7;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.w7;
      LinearLayout topContainerOne = ViewBindings.findChildViewById(rootView, id);
      if (topContainerOne == null) {
        break missingId;
      }

      id = R.id.f8;
      TextView tvCastLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCastLabel == null) {
        break missingId;
      }

      id = R.id.o8;
      TextView tvClaritySelector = ViewBindings.findChildViewById(rootView, id);
      if (tvClaritySelector == null) {
        break missingId;
      }

      id = R.id.s8;
      TextView tvCurrentClockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentClockTime == null) {
        break missingId;
      }

      id = R.id.t8;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.J8;
      TextView tvFastLabelFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFastLabelFull == null) {
        break missingId;
      }

      id = R.id.L8;
      TextView tvFastSpeedFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFastSpeedFull == null) {
        break missingId;
      }

      id = R.id.d9;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.O9;
      TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      id = R.id.S9;
      TextView tvSkipTipFull = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTipFull == null) {
        break missingId;
      }

      id = R.id.T9;
      TextView tvSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed05 == null) {
        break missingId;
      }

      id = R.id.U9;
      TextView tvSpeed075 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed075 == null) {
        break missingId;
      }

      id = R.id.V9;
      TextView tvSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed125 == null) {
        break missingId;
      }

      id = R.id.W9;
      TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed15 == null) {
        break missingId;
      }

      id = R.id.X9;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.Y9;
      TextView tvSpeedNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNormal == null) {
        break missingId;
      }

      id = R.id.Z9;
      TextView tvSpeedSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSelector == null) {
        break missingId;
      }

      id = R.id.la;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ma;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. Arguments must follow the constructor's
      // parameter order exactly, because many neighbours share a type and a swap would still
      // compile.
      return new DkplayerLayoutFullscreenControllerBinding((FrameLayout) rootView, bottomContainer,
          castContainer, fastForwardHintFull, fullBufferingOverlay, fullDot1, fullDot2, fullDot3,
          fullTvBufferingSpeed, ivBack, ivBattery, ivCamera, ivCast, ivCastFullSetting, ivFullscreen,
          ivLock, ivMaxVideo, ivNetworkWifi, ivPlay, ivPlayNext, ivReplay, seekbar,
          skipTipOverlayFull, speedSelectorPopup, topContainer, topContainerOne, tvCastLabel,
          tvClaritySelector, tvCurrentClockTime, tvCurrentTime, tvFastLabelFull, tvFastSpeedFull,
          tvNetworkType, tvSelector, tvSkipTipFull, tvSpeed05, tvSpeed075, tvSpeed125, tvSpeed15,
          tvSpeed2, tvSpeedNormal, tvSpeedSelector, tvTitle, tvTotalTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view therefore fails here at bind time, never later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
