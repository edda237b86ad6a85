/*
 * Wraps an inflated settings layout with direct, typed references to its controls, so callers do
 * not look views up themselves. Either inflate method builds the view tree from the layout
 * resource and then hands the root to bind. bind looks up each child id in a fixed order and
 * builds the object only if every lookup finds a view; the first id that finds nothing ends the
 * search and raises a NullPointerException naming that id. Once built, each field keeps the same
 * view for the life of the object, and getRoot returns the root view that bind received.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; it is typed as LinearLayout because bind
   * casts the root view to that class before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor and is never null,
   * because bind only calls the constructor after each lookup has returned a view.
   */
  @NonNull
  public final ImageView autoPlayNextIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final LinearLayout colorDay;

  @NonNull
  public final ImageView colorDayIcon;

  @NonNull
  public final Switch colorDayPlay;

  @NonNull
  public final ImageView colorWifiIcon;

  @NonNull
  public final Switch colorWifiPlay;

  @NonNull
  public final ImageView genxing;

  @NonNull
  public final LinearLayout menuAutoPlayNext;

  @NonNull
  public final LinearLayout menuCheckUpdate;

  @NonNull
  public final LinearLayout menuClearCache;

  @NonNull
  public final LinearLayout menuMobileAutoPlay;

  @NonNull
  public final LinearLayout menuPrivacyPolicy;

  @NonNull
  public final LinearLayout menuUserAgreement;

  @NonNull
  public final ImageView mobileAutoPlayIcon;

  @NonNull
  public final ProgressBar pbCacheSize;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Switch switchAutoPlayNext;

  @NonNull
  public final Switch switchMobileAutoPlay;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvRubbish;

  @NonNull
  public final TextView tvThemeModeText;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout unwifiDown;

  @NonNull
  public final ImageView yinsi;

  @NonNull
  public final ImageView yonghu;

  /**
   * Private, so bind is the only way to create an instance. The arguments in bind must keep this
   * parameter order. Several parameters share a type (many ImageView, LinearLayout, Switch and
   * TextView), so two swapped arguments would still compile but would bind the wrong views to the
   * fields.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView autoPlayNextIcon,
      @NonNull ImageView backButton, @NonNull ImageView btnRefresh, @NonNull LinearLayout colorDay,
      @NonNull ImageView colorDayIcon, @NonNull Switch colorDayPlay, @NonNull ImageView colorWifiIcon,
      @NonNull Switch colorWifiPlay, @NonNull ImageView genxing, @NonNull LinearLayout menuAutoPlayNext,
      @NonNull LinearLayout menuCheckUpdate, @NonNull LinearLayout menuClearCache,
      @NonNull LinearLayout menuMobileAutoPlay, @NonNull LinearLayout menuPrivacyPolicy,
      @NonNull LinearLayout menuUserAgreement, @NonNull ImageView mobileAutoPlayIcon,
      @NonNull ProgressBar pbCacheSize, @NonNull ScrollView scrollContainer,
      @NonNull Switch switchAutoPlayNext, @NonNull Switch switchMobileAutoPlay,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleText, @NonNull TextView tvRubbish,
      @NonNull TextView tvThemeModeText, @NonNull TextView tvVersion,
      @NonNull LinearLayout unwifiDown, @NonNull ImageView yinsi, @NonNull ImageView yonghu) {
    this.rootView = rootView;
    this.autoPlayNextIcon = autoPlayNextIcon;
    this.backButton = backButton;
    this.btnRefresh = btnRefresh;
    this.colorDay = colorDay;
    this.colorDayIcon = colorDayIcon;
    this.colorDayPlay = colorDayPlay;
    this.colorWifiIcon = colorWifiIcon;
    this.colorWifiPlay = colorWifiPlay;
    this.genxing = genxing;
    this.menuAutoPlayNext = menuAutoPlayNext;
    this.menuCheckUpdate = menuCheckUpdate;
    this.menuClearCache = menuClearCache;
    this.menuMobileAutoPlay = menuMobileAutoPlay;
    this.menuPrivacyPolicy = menuPrivacyPolicy;
    this.menuUserAgreement = menuUserAgreement;
    this.mobileAutoPlayIcon = mobileAutoPlayIcon;
    this.pbCacheSize = pbCacheSize;
    this.scrollContainer = scrollContainer;
    this.switchAutoPlayNext = switchAutoPlayNext;
    this.switchMobileAutoPlay = switchMobileAutoPlay;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.tvRubbish = tvRubbish;
    this.tvThemeModeText = tvThemeModeText;
    this.tvVersion = tvVersion;
    this.unwifiDown = unwifiDown;
    this.yinsi = yinsi;
    this.yonghu = yonghu;
  }

  /**
   * Returns the same view that was passed to bind, so a caller can hand it to setContentView or
   * add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout parameters from a container and
   * stays detached; the caller places it, for example with setContentView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise parent.addView throws. A
   * non-null parent is also passed to the inflater so the root receives layout parameters that fit
   * that container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself rather
    // than the parent, so bind receives the view whose children it searches. Attaching is then
    // done separately below.
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any child missing from the layout makes bind throw here, so a failed inflate never returns a
    // partly filled binding.
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout, for example one that was inflated elsewhere,
   * and resolves its children without inflating again.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and goes
    // to the error path. At that point id still holds the id that was being looked up, so the
    // error names the first missing view and no later ids are tried.
    missingId: {
      id = R.id.k;
      // findChildViewById searches below the root view. Its generic result is cast to the declared
      // type, so a view of another class under this id fails with a ClassCastException instead of
      // returning null.
      ImageView autoPlayNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayNextIcon == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.e0;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.r1;
      LinearLayout colorDay = ViewBindings.findChildViewById(rootView, id);
      if (colorDay == null) {
        break missingId;
      }

      id = R.id.s1;
      ImageView colorDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorDayIcon == null) {
        break missingId;
      }

      id = R.id.t1;
      Switch colorDayPlay = ViewBindings.findChildViewById(rootView, id);
      if (colorDayPlay == null) {
        break missingId;
      }

      id = R.id.u1;
      ImageView colorWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorWifiIcon == null) {
        break missingId;
      }

      id = R.id.v1;
      Switch colorWifiPlay = ViewBindings.findChildViewById(rootView, id);
      if (colorWifiPlay == null) {
        break missingId;
      }

      id = R.id.C2;
      ImageView genxing = ViewBindings.findChildViewById(rootView, id);
      if (genxing == null) {
        break missingId;
      }

      id = R.id.m4;
      LinearLayout menuAutoPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (menuAutoPlayNext == null) {
        break missingId;
      }

      id = R.id.n4;
      LinearLayout menuCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (menuCheckUpdate == null) {
        break missingId;
      }

      id = R.id.o4;
      LinearLayout menuClearCache = ViewBindings.findChildViewById(rootView, id);
      if (menuClearCache == null) {
        break missingId;
      }

      id = R.id.v4;
      LinearLayout menuMobileAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (menuMobileAutoPlay == null) {
        break missingId;
      }

      id = R.id.w4;
      LinearLayout menuPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.y4;
      LinearLayout menuUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (menuUserAgreement == null) {
        break missingId;
      }

      id = R.id.C4;
      ImageView mobileAutoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileAutoPlayIcon == null) {
        break missingId;
      }

      id = R.id.X4;
      ProgressBar pbCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (pbCacheSize == null) {
        break missingId;
      }

      id = R.id.p6;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.Y6;
      Switch switchAutoPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlayNext == null) {
        break missingId;
      }

      id = R.id.a7;
      Switch switchMobileAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchMobileAutoPlay == null) {
        break missingId;
      }

      id = R.id.q7;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.F7;
      TextView tvRubbish = ViewBindings.findChildViewById(rootView, id);
      if (tvRubbish == null) {
        break missingId;
      }

      id = R.id.ga;
      TextView tvThemeModeText = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeModeText == null) {
        break missingId;
      }

      id = R.id.Q7;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.Da;
      LinearLayout unwifiDown = ViewBindings.findChildViewById(rootView, id);
      if (unwifiDown == null) {
        break missingId;
      }

      id = R.id.Xa;
      ImageView yinsi = ViewBindings.findChildViewById(rootView, id);
      if (yinsi == null) {
        break missingId;
      }

      id = R.id.Ya;
      ImageView yonghu = ViewBindings.findChildViewById(rootView, id);
      if (yonghu == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivitySettingsBinding((LinearLayout) rootView, autoPlayNextIcon, backButton,
          btnRefresh, colorDay, colorDayIcon, colorDayPlay, colorWifiIcon, colorWifiPlay, genxing,
          menuAutoPlayNext, menuCheckUpdate, menuClearCache, menuMobileAutoPlay, menuPrivacyPolicy,
          menuUserAgreement, mobileAutoPlayIcon, pbCacheSize, scrollContainer, switchAutoPlayNext,
          switchMobileAutoPlay, titleBar, titleText, tvRubbish, tvThemeModeText, tvVersion,
          unwifiDown, yinsi, yonghu);
    }
    // For example, if the view under R.id.F7 is missing, the block breaks with id equal to
    // R.id.F7. getResourceName turns that id into its full package:type/entry name, which is added
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so inflate callers are not required to catch it, and nothing
    // in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
