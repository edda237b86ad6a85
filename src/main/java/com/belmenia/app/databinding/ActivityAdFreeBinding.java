/*
 * Binds the views of one inflated screen layout: it inflates the layout, finds nine required
 * children under a FrameLayout root by id, and keeps them as public final fields. Callers use
 * inflate, or bind on an already inflated view, then reach the views through the fields and
 * getRoot. Lookup stops at the first missing child and throws, so a returned binding always has
 * every field set.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityAdFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adLoadingContainer;

  @NonNull
  public final TextView adLoadingCountdown;

  @NonNull
  public final ProgressBar adLoadingProgress;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnComplete;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private ActivityAdFreeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adLoadingContainer, @NonNull TextView adLoadingCountdown,
      @NonNull ProgressBar adLoadingProgress, @NonNull ImageView btnBack,
      @NonNull CardView btnComplete, @NonNull LinearLayout llAdContainer,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout titleBar, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.adLoadingContainer = adLoadingContainer;
    this.adLoadingCountdown = adLoadingCountdown;
    this.adLoadingProgress = adLoadingProgress;
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.llAdContainer = llAdContainer;
    this.llBottom = llBottom;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root element have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, parent is used for layout
    // parameters and the root is then added by hand, so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdFreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the single throw after the block names the first missing view in field order.
    missingId: {
      id = R.id.c;
      LinearLayout adLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingContainer == null) {
        break missingId;
      }

      id = R.id.d;
      TextView adLoadingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingCountdown == null) {
        break missingId;
      }

      id = R.id.e;
      ProgressBar adLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingProgress == null) {
        break missingId;
      }

      id = R.id.M;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.F;
      CardView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.L3;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.M3;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.q7;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.u8;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast here, so a view that is not a FrameLayout fails with ClassCastException
      // only after all nine children were found.
      return new ActivityAdFreeBinding((FrameLayout) rootView, adLoadingContainer,
          adLoadingCountdown, adLoadingProgress, btnBack, btnComplete, llAdContainer, llBottom,
          titleBar, tvDesc);
    }
    // The resource name, in package:type/name form, makes the exception message identify the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
