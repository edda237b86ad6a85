/*
 * Gives typed, null-checked access to sixteen views inside an inflated tree whose root must be a
 * LinearLayout, so callers reach each control through a final field instead of repeated view
 * lookups. Either inflate overload builds the tree from a layout resource and passes its root to
 * bind. bind resolves each required id in a fixed order and calls the private constructor only
 * when every lookup succeeds; otherwise it throws. The resulting object holds only these
 * references and never changes them after construction.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogReaderControlBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires; it is
   * the same object bind received, already cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brightnessPercent;

  @NonNull
  public final SeekBar brightnessSeekbar;

  @NonNull
  public final LinearLayout brightnessSliderLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnBrightness;

  @NonNull
  public final LinearLayout btnCatalog;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout btnNightMode;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvNextChapter;

  @NonNull
  public final TextView tvPrevChapter;

  @NonNull
  public final TextView tvProgressPercent;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only copies the references into final fields.
   */
  private DialogReaderControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brightnessPercent, @NonNull SeekBar brightnessSeekbar,
      @NonNull LinearLayout brightnessSliderLayout, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnBrightness, @NonNull LinearLayout btnCatalog,
      @NonNull ImageView btnMore, @NonNull LinearLayout btnNightMode,
      @NonNull LinearLayout btnSettings, @NonNull ImageView btnShare, @NonNull ImageView btnUser,
      @NonNull ProgressBar progressBar, @NonNull TextView tvChapterTitle,
      @NonNull TextView tvNextChapter, @NonNull TextView tvPrevChapter,
      @NonNull TextView tvProgressPercent) {
    this.rootView = rootView;
    this.brightnessPercent = brightnessPercent;
    this.brightnessSeekbar = brightnessSeekbar;
    this.brightnessSliderLayout = brightnessSliderLayout;
    this.btnBack = btnBack;
    this.btnBrightness = btnBrightness;
    this.btnCatalog = btnCatalog;
    this.btnMore = btnMore;
    this.btnNightMode = btnNightMode;
    this.btnSettings = btnSettings;
    this.btnShare = btnShare;
    this.btnUser = btnUser;
    this.progressBar = progressBar;
    this.tvChapterTitle = tvChapterTitle;
    this.tvNextChapter = tvNextChapter;
    this.tvPrevChapter = tvPrevChapter;
    this.tvProgressPercent = tvProgressPercent;
  }

  /**
   * Returns the stored root; the narrower LinearLayout return type lets callers use it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from and the
   * root's width and height attributes from the layout are dropped; use the three-argument
   * overload when those matter.
   */
  @NonNull
  public static DialogReaderControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root itself rather than
   * parent, while a non-null parent still supplies layout params; attaching is then done by hand.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogReaderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's type comes from its local variable, so a view with the right id but the wrong
   * class throws ClassCastException instead of returning null. The root must be a LinearLayout or
   * the cast at the end fails the same way.
   */
  @NonNull
  public static DialogReaderControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves this block with id still holding the lookup that failed; the block's last
    // statement returns, so control reaches the code after it only through a break. With several
    // views absent, the exception names the first one in this order.
    missingId: {
      id = R.id.B;
      TextView brightnessPercent = ViewBindings.findChildViewById(rootView, id);
      if (brightnessPercent == null) {
        break missingId;
      }

      id = R.id.C;
      SeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.D;
      LinearLayout brightnessSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSliderLayout == null) {
        break missingId;
      }

      id = R.id.M;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.N;
      LinearLayout btnBrightness = ViewBindings.findChildViewById(rootView, id);
      if (btnBrightness == null) {
        break missingId;
      }

      id = R.id.O;
      LinearLayout btnCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalog == null) {
        break missingId;
      }

      id = R.id.a0;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.b0;
      LinearLayout btnNightMode = ViewBindings.findChildViewById(rootView, id);
      if (btnNightMode == null) {
        break missingId;
      }

      id = R.id.j0;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.k0;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.n0;
      ImageView btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.h5;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.n8;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.g9;
      TextView tvNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChapter == null) {
        break missingId;
      }

      id = R.id.o9;
      TextView tvPrevChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevChapter == null) {
        break missingId;
      }

      id = R.id.q9;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new DialogReaderControlBinding((LinearLayout) rootView, brightnessPercent,
          brightnessSeekbar, brightnessSliderLayout, btnBack, btnBrightness, btnCatalog, btnMore,
          btnNightMode, btnSettings, btnShare, btnUser, progressBar, tvChapterTitle, tvNextChapter,
          tvPrevChapter, tvProgressPercent);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
