/*
 * Binds a layout with a ConstraintLayout root to thirteen required children, among them a top bar,
 * a search card, category controls, a TabLayout and a ViewPager2. As in the other bindings, both
 * inflate overloads feed bind, which resolves each child by id in field order and constructs the
 * object only when all are present. A missing child raises a NullPointerException naming the first
 * absent id. The object keeps only these references, leaving any wiring of the TabLayout to the
 * ViewPager2 to whoever uses it.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belmenia.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryButton;

  @NonNull
  public final LinearLayout categoryLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for topWhiteContainer.
   */
  @NonNull
  public final View homeGradientBg;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final CardView searchView;

  @NonNull
  public final ImageView sharedHeaderBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final View topWhiteContainer;

  @NonNull
  public final TextView tvGradientBrand;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller, after all thirteen lookups succeed.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryButton, @NonNull LinearLayout categoryLayout,
      @NonNull View homeGradientBg, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout logoLayout, @NonNull CardView searchView,
      @NonNull ImageView sharedHeaderBg, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topBar, @NonNull View topWhiteContainer,
      @NonNull TextView tvGradientBrand, @NonNull TextView tvSearchHint,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.categoryButton = categoryButton;
    this.categoryLayout = categoryLayout;
    this.homeGradientBg = homeGradientBg;
    this.ivSearchIcon = ivSearchIcon;
    this.logoLayout = logoLayout;
    this.searchView = searchView;
    this.sharedHeaderBg = sharedHeaderBg;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.topWhiteContainer = topWhiteContainer;
    this.tvGradientBrand = tvGradientBrand;
    this.tvSearchHint = tvSearchHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself; attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.d0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Thirteen children are checked in field order and the block exits at the first null, so a
    // layout lacking several of them reports only the earliest in this sequence.
    missingId: {
      id = R.id.D0;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException rather than the missing-view exception.
      ImageView categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.E0;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.K2;
      // Any widget class under this id is accepted here because the target type is View.
      View homeGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (homeGradientBg == null) {
        break missingId;
      }

      id = R.id.z3;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.Y3;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.w6;
      CardView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.F6;
      ImageView sharedHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (sharedHeaderBg == null) {
        break missingId;
      }

      id = R.id.h7;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.u7;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.z7;
      View topWhiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (topWhiteContainer == null) {
        break missingId;
      }

      id = R.id.N8;
      TextView tvGradientBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvGradientBrand == null) {
        break missingId;
      }

      id = R.id.K9;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Example: if every earlier child is found but R.id.Sa is absent, id still holds R.id.Sa
      // when the block exits, and that resource name appears in the exception.
      id = R.id.Sa;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, distinct from topBar, which is
      // a child ConstraintLayout found by id.
      return new FragmentHomeBinding((ConstraintLayout) rootView, categoryButton, categoryLayout,
          homeGradientBg, ivSearchIcon, logoLayout, searchView, sharedHeaderBg, tabLayout, topBar,
          topWhiteContainer, tvGradientBrand, tvSearchHint, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
