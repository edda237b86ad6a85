/*
 * Collects the eight child views of a layout under a LinearLayout root: a close button, two
 * LinearLayout rows, an image view, a FrameLayout and three text views. Construction always goes
 * through bind, whether the caller starts from a LayoutInflater or from a view already in a
 * hierarchy. bind walks the ids in a fixed order and either returns a fully populated object or
 * throws, so there is no partially bound state.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogCommonShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout copyLinkButton;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * A child FrameLayout located by id inside rootView, distinct from the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootShareDialog;

  @NonNull
  public final LinearLayout shareImageButton;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvTipCopy;

  @NonNull
  public final TextView tvTipScan;

  private DialogCommonShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout copyLinkButton,
      @NonNull ImageView qrCodeImage, @NonNull FrameLayout rootShareDialog,
      @NonNull LinearLayout shareImageButton, @NonNull TextView tvShareTitle,
      @NonNull TextView tvTipCopy, @NonNull TextView tvTipScan) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyLinkButton = copyLinkButton;
    this.qrCodeImage = qrCodeImage;
    this.rootShareDialog = rootShareDialog;
    this.shareImageButton = shareImageButton;
    this.tvShareTitle = tvShareTitle;
    this.tvTipCopy = tvTipCopy;
    this.tvTipScan = tvTipScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the view unattached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so the returned view is the layout's root; with true, inflate
    // would return parent, and bind would then search and cast parent instead.
    View root = inflater.inflate(R.layout.I, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the eight null checks skips the constructor call and reaches the
    // exception below with id left at the failing lookup, e.g. R.id.C6 if only shareImageButton is
    // missing.
    missingId: {
      id = R.id.p1;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.D1;
      LinearLayout copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.q5;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.c6;
      FrameLayout rootShareDialog = ViewBindings.findChildViewById(rootView, id);
      if (rootShareDialog == null) {
        break missingId;
      }

      id = R.id.C6;
      LinearLayout shareImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareImageButton == null) {
        break missingId;
      }

      id = R.id.P9;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.ja;
      TextView tvTipCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCopy == null) {
        break missingId;
      }

      id = R.id.ka;
      TextView tvTipScan = ViewBindings.findChildViewById(rootView, id);
      if (tvTipScan == null) {
        break missingId;
      }

      return new DialogCommonShareBinding((LinearLayout) rootView, closeButton, copyLinkButton,
          qrCodeImage, rootShareDialog, shareImageButton, tvShareTitle, tvTipCopy, tvTipScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
