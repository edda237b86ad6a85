/*
 * Holds typed references to the views of one inflated layout whose root is a ScrollView, for a
 * screen with back, copy-link and share-image controls, a QR code card and promotion text. inflate
 * builds the layout and passes its root to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first id it cannot find; otherwise the private
 * constructor stores every view in a public final field. Callers place getRoot() in their
 * hierarchy and reach the controls through the fields.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ShareActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView copyLinkButton;

  @NonNull
  public final TextView promotionCount;

  @NonNull
  public final TextView promotionDays;

  @NonNull
  public final TextView promotionDescription;

  @NonNull
  public final CardView qrCard;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ConstraintLayout qrContainer;

  @NonNull
  public final TextView qrTip;

  @NonNull
  public final TextView shareImageButton;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView tvPromotionRules;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null.
   */
  private ShareActivityBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull TextView copyLinkButton, @NonNull TextView promotionCount,
      @NonNull TextView promotionDays, @NonNull TextView promotionDescription,
      @NonNull CardView qrCard, @NonNull ImageView qrCodeImage,
      @NonNull ConstraintLayout qrContainer, @NonNull TextView qrTip,
      @NonNull TextView shareImageButton, @NonNull LinearLayout statsContainer,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView tvPromotionRules) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.copyLinkButton = copyLinkButton;
    this.promotionCount = promotionCount;
    this.promotionDays = promotionDays;
    this.promotionDescription = promotionDescription;
    this.qrCard = qrCard;
    this.qrCodeImage = qrCodeImage;
    this.qrContainer = qrContainer;
    this.qrTip = qrTip;
    this.shareImageButton = shareImageButton;
    this.statsContainer = statsContainer;
    this.title = title;
    this.title1 = title1;
    this.tvPromotionRules = tvPromotionRules;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params while
    // the inflated root, not the parent, is returned and bound; attaching is done by hand below.
    View root = inflater.inflate(R.layout.g1, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent true requires a non-null parent or
      // this throws NullPointerException.
      parent.addView(root);
    }
    // Runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ShareActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.m;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.D1;
      TextView copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.l5;
      TextView promotionCount = ViewBindings.findChildViewById(rootView, id);
      if (promotionCount == null) {
        break missingId;
      }

      id = R.id.m5;
      TextView promotionDays = ViewBindings.findChildViewById(rootView, id);
      if (promotionDays == null) {
        break missingId;
      }

      id = R.id.n5;
      TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      id = R.id.p5;
      CardView qrCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCard == null) {
        break missingId;
      }

      id = R.id.q5;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.r5;
      ConstraintLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.s5;
      TextView qrTip = ViewBindings.findChildViewById(rootView, id);
      if (qrTip == null) {
        break missingId;
      }

      id = R.id.C6;
      TextView shareImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareImageButton == null) {
        break missingId;
      }

      id = R.id.P6;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.o7;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.p7;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.s9;
      TextView tvPromotionRules = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionRules == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; a root of any other type makes this
      // throw ClassCastException.
      return new ShareActivityBinding((ScrollView) rootView, backButton, copyLinkButton,
          promotionCount, promotionDays, promotionDescription, qrCard, qrCodeImage, qrContainer,
          qrTip, shareImageButton, statsContainer, title, title1, tvPromotionRules);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
