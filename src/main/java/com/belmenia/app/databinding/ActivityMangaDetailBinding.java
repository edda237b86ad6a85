/*
 * Turns an inflated layout tree into one object that holds typed references to the root
 * RelativeLayout and 39 views inside it. One of those views is wrapped in its own
 * ChapterErrorViewBinding. Callers either use inflate, which loads the layout resource, optionally
 * attaches it to a parent and then binds it, or call bind on a tree they already have. bind looks
 * up every id in a fixed order and throws on the first one it cannot find, so a returned instance
 * never holds a null reference. The constructor is private, so every instance comes through bind.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;
import com.belmenia.app.ui.widget.SwipeInterceptLayout;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. The public final fields are set once in the constructor and read directly by callers;
 * there are no getters.
 */
public final class ActivityMangaDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type from the
   * interface's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addToShelfButton;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView blurredBackground;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final LinearLayout chapterContentLayout;

  @NonNull
  public final TextView chapterCountText;

  /**
   * Unlike the other fields, this holds a second binding object built from the view found under
   * its id, not a plain widget. Callers reach that sub-tree through this object.
   */
  @NonNull
  public final ChapterErrorViewBinding chapterErrorLayout;

  @NonNull
  public final LinearLayout chapterInfoLayout;

  @NonNull
  public final LinearLayout chapterLoadingLayout;

  @NonNull
  public final NestedScrollView chapterNestedScrollView;

  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final SwipeInterceptLayout chapterSwipeLayout;

  @NonNull
  public final TextView chapterTab;

  @NonNull
  public final View chapterTabIndicator;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout detailContentLayout;

  @NonNull
  public final NestedScrollView detailNestedScrollView;

  @NonNull
  public final TextView detailTab;

  @NonNull
  public final View detailTabIndicator;

  @NonNull
  public final TextView expandCollapseText;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final LinearLayout mangaInfoLayout;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final SwipeInterceptLayout recommendSwipeLayout;

  @NonNull
  public final ImageView sortOrderIcon;

  @NonNull
  public final LinearLayout sortOrderLayout;

  @NonNull
  public final TextView sortOrderText;

  @NonNull
  public final LinearLayout startReadingButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topNavigationLayout;

  @NonNull
  public final TextView updateTimeText;

  /**
   * Private, so bind is the only way to obtain an instance, and bind has already checked every
   * argument for null. The constructor performs no checks of its own and just stores each
   * reference.
   */
  private ActivityMangaDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addToShelfButton, @NonNull TextView authorText,
      @NonNull ImageView backButton, @NonNull ImageView blurredBackground,
      @NonNull LinearLayout bottomButtonLayout, @NonNull TextView categoryText,
      @NonNull LinearLayout chapterContentLayout, @NonNull TextView chapterCountText,
      @NonNull ChapterErrorViewBinding chapterErrorLayout, @NonNull LinearLayout chapterInfoLayout,
      @NonNull LinearLayout chapterLoadingLayout, @NonNull NestedScrollView chapterNestedScrollView,
      @NonNull RecyclerView chapterRecyclerView, @NonNull SwipeInterceptLayout chapterSwipeLayout,
      @NonNull TextView chapterTab, @NonNull View chapterTabIndicator, @NonNull TextView chapterText,
      @NonNull ImageView coverImage, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView descriptionText, @NonNull LinearLayout detailContentLayout,
      @NonNull NestedScrollView detailNestedScrollView, @NonNull TextView detailTab,
      @NonNull View detailTabIndicator, @NonNull TextView expandCollapseText,
      @NonNull ImageView favoriteButton, @NonNull LinearLayout mangaInfoLayout,
      @NonNull RecyclerView recommendRecyclerView,
      @NonNull SwipeInterceptLayout recommendSwipeLayout, @NonNull ImageView sortOrderIcon,
      @NonNull LinearLayout sortOrderLayout, @NonNull TextView sortOrderText,
      @NonNull LinearLayout startReadingButton, @NonNull TextView statusText,
      @NonNull View tabDivider, @NonNull LinearLayout tabLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout topNavigationLayout, @NonNull TextView updateTimeText) {
    this.rootView = rootView;
    this.addToShelfButton = addToShelfButton;
    this.authorText = authorText;
    this.backButton = backButton;
    this.blurredBackground = blurredBackground;
    this.bottomButtonLayout = bottomButtonLayout;
    this.categoryText = categoryText;
    this.chapterContentLayout = chapterContentLayout;
    this.chapterCountText = chapterCountText;
    this.chapterErrorLayout = chapterErrorLayout;
    this.chapterInfoLayout = chapterInfoLayout;
    this.chapterLoadingLayout = chapterLoadingLayout;
    this.chapterNestedScrollView = chapterNestedScrollView;
    this.chapterRecyclerView = chapterRecyclerView;
    this.chapterSwipeLayout = chapterSwipeLayout;
    this.chapterTab = chapterTab;
    this.chapterTabIndicator = chapterTabIndicator;
    this.chapterText = chapterText;
    this.coverImage = coverImage;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.detailContentLayout = detailContentLayout;
    this.detailNestedScrollView = detailNestedScrollView;
    this.detailTab = detailTab;
    this.detailTabIndicator = detailTabIndicator;
    this.expandCollapseText = expandCollapseText;
    this.favoriteButton = favoriteButton;
    this.mangaInfoLayout = mangaInfoLayout;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendSwipeLayout = recommendSwipeLayout;
    this.sortOrderIcon = sortOrderIcon;
    this.sortOrderLayout = sortOrderLayout;
    this.sortOrderText = sortOrderText;
    this.startReadingButton = startReadingButton;
    this.statusText = statusText;
    this.tabDivider = tabDivider;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.topNavigationLayout = topNavigationLayout;
    this.updateTimeText = updateTimeText;
  }

  /**
   * Returns the same RelativeLayout that bind received, so callers get the top of the tree without
   * another lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment. With a null parent,
   * the inflater has no parent from which to build layout params for the root.
   */
  @NonNull
  public static ActivityMangaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When
   * attachToParent is false, parent may be null; if one is given, it is only consulted during
   * inflation.
   */
  @NonNull
  public static ActivityMangaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater returns the
    // parent instead of the new view when it attaches. Keeping it false means root is always the
    // inflated tree that bind expects, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.m, parent, false);
    // Attachment happens before binding. If bind then throws for a missing view, the tree has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains the expected ids under rootView, not only one produced by
   * inflate. However, rootView itself must be a RelativeLayout, or the cast at the end fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityMangaDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error path with its id.
    int id;
    // The return sits inside this block, so the only way past it is a break. Code after the block
    // therefore runs only on failure and needs no extra flag.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one is reported. Example: if the first three searches succeed
      // and the fourth returns null, id still holds R.id.q when the throw runs, and the message
      // names that resource.
      id = R.id.f;
      // findChildViewById searches beneath rootView, and its generic return type is inferred from
      // the local variable. A view of a different class under this id would fail with
      // ClassCastException here rather than take the error path.
      LinearLayout addToShelfButton = ViewBindings.findChildViewById(rootView, id);
      if (addToShelfButton == null) {
        break missingId;
      }

      id = R.id.j;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.q;
      ImageView blurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackground == null) {
        break missingId;
      }

      id = R.id.w;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.F0;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.U0;
      LinearLayout chapterContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentLayout == null) {
        break missingId;
      }

      id = R.id.V0;
      TextView chapterCountText = ViewBindings.findChildViewById(rootView, id);
      if (chapterCountText == null) {
        break missingId;
      }

      id = R.id.W0;
      // Looked up as a plain View because it only serves as the anchor for the nested binding
      // built next.
      View chapterErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterErrorLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception
      // thrown inside that call propagates out of this method directly, not through the missing-id
      // path.
      ChapterErrorViewBinding binding_chapterErrorLayout = ChapterErrorViewBinding.bind(chapterErrorLayout);

      id = R.id.X0;
      LinearLayout chapterInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterInfoLayout == null) {
        break missingId;
      }

      id = R.id.Z0;
      LinearLayout chapterLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterLoadingLayout == null) {
        break missingId;
      }

      id = R.id.b1;
      NestedScrollView chapterNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chapterNestedScrollView == null) {
        break missingId;
      }

      id = R.id.c1;
      RecyclerView chapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

      id = R.id.d1;
      SwipeInterceptLayout chapterSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterSwipeLayout == null) {
        break missingId;
      }

      id = R.id.e1;
      TextView chapterTab = ViewBindings.findChildViewById(rootView, id);
      if (chapterTab == null) {
        break missingId;
      }

      id = R.id.f1;
      View chapterTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chapterTabIndicator == null) {
        break missingId;
      }

      id = R.id.g1;
      TextView chapterText = ViewBindings.findChildViewById(rootView, id);
      if (chapterText == null) {
        break missingId;
      }

      id = R.id.F1;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.M1;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.N1;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.O1;
      LinearLayout detailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailContentLayout == null) {
        break missingId;
      }

      id = R.id.P1;
      NestedScrollView detailNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detailNestedScrollView == null) {
        break missingId;
      }

      id = R.id.Q1;
      TextView detailTab = ViewBindings.findChildViewById(rootView, id);
      if (detailTab == null) {
        break missingId;
      }

      id = R.id.R1;
      View detailTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (detailTabIndicator == null) {
        break missingId;
      }

      id = R.id.k2;
      TextView expandCollapseText = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseText == null) {
        break missingId;
      }

      id = R.id.o2;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.g4;
      LinearLayout mangaInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mangaInfoLayout == null) {
        break missingId;
      }

      id = R.id.v5;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.x5;
      SwipeInterceptLayout recommendSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendSwipeLayout == null) {
        break missingId;
      }

      id = R.id.K6;
      ImageView sortOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderIcon == null) {
        break missingId;
      }

      id = R.id.L6;
      LinearLayout sortOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderLayout == null) {
        break missingId;
      }

      id = R.id.M6;
      TextView sortOrderText = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderText == null) {
        break missingId;
      }

      id = R.id.O6;
      LinearLayout startReadingButton = ViewBindings.findChildViewById(rootView, id);
      if (startReadingButton == null) {
        break missingId;
      }

      id = R.id.R6;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.d7;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.h7;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x7;
      RelativeLayout topNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationLayout == null) {
        break missingId;
      }

      id = R.id.Ea;
      TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the runs of LinearLayout and TextView, so a swap would
      // still compile and silently assign views to the wrong fields.
      return new ActivityMangaDetailBinding((RelativeLayout) rootView, addToShelfButton, authorText,
          backButton, blurredBackground, bottomButtonLayout, categoryText, chapterContentLayout,
          chapterCountText, binding_chapterErrorLayout, chapterInfoLayout, chapterLoadingLayout,
          chapterNestedScrollView, chapterRecyclerView, chapterSwipeLayout, chapterTab,
          chapterTabIndicator, chapterText, coverImage, descriptionLayout, descriptionText,
          detailContentLayout, detailNestedScrollView, detailTab, detailTabIndicator,
          expandCollapseText, favoriteButton, mangaInfoLayout, recommendRecyclerView,
          recommendSwipeLayout, sortOrderIcon, sortOrderLayout, sortOrderText, startReadingButton,
          statusText, tabDivider, tabLayout, titleText, topNavigationLayout, updateTimeText);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, in the
    // package:type/entry form that Resources.getResourceName returns, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means no caller ever receives an instance with a null field,
    // even though the fields are declared NonNull without any runtime check of their own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
