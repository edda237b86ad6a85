/*
 * Binds an inflated layout with a RelativeLayout root to 10 typed view references. It follows the
 * same inflate-then-bind flow as the detail binding: inflate loads the layout resource and
 * optionally attaches it, then bind resolves each id in order and throws with the name of the
 * first one missing. Every instance therefore carries a non-null view in each field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

/**
 * Unlike the detail binding, this one holds no nested binding; each of the ten references is a
 * widget found under the root.
 */
public final class ActivityMangaReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final LinearLayout bottomControlBar;

  @NonNull
  public final FrameLayout bottomFloatingContainer;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView pageInfo;

  @NonNull
  public final RecyclerView readerRecyclerview;

  @NonNull
  public final LinearLayout topStatusBar;

  private ActivityMangaReaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout bannerAdContainer, @NonNull LinearLayout bottomControlBar,
      @NonNull FrameLayout bottomFloatingContainer, @NonNull TextView chapterTitle,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
      @NonNull TextView pageInfo, @NonNull RecyclerView readerRecyclerview,
      @NonNull LinearLayout topStatusBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAdContainer = bannerAdContainer;
    this.bottomControlBar = bottomControlBar;
    this.bottomFloatingContainer = bottomFloatingContainer;
    this.chapterTitle = chapterTitle;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.pageInfo = pageInfo;
    this.readerRecyclerview = readerRecyclerview;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMangaReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMangaReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated view rather than the parent. The
    // next line attaches it by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same contract as the detail binding's bind: rootView must be a RelativeLayout and must contain
   * every id below, or the call throws.
   */
  @NonNull
  public static ActivityMangaReaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error path with its id.
    int id;
    missingId: {
      // The same id constant backs backButton in ActivityMangaDetailBinding; each binding resolves
      // it within its own tree.
      id = R.id.n;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.p;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.y;
      LinearLayout bottomControlBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlBar == null) {
        break missingId;
      }

      id = R.id.z;
      FrameLayout bottomFloatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFloatingContainer == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.Q3;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.S3;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.U4;
      TextView pageInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageInfo == null) {
        break missingId;
      }

      id = R.id.t5;
      RecyclerView readerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (readerRecyclerview == null) {
        break missingId;
      }

      id = R.id.y7;
      LinearLayout topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The argument order must follow the
      // constructor's parameters: the two FrameLayouts, the two LinearLayouts or the three
      // TextViews could be swapped without a compile error.
      return new ActivityMangaReaderBinding((RelativeLayout) rootView, backButton, bannerAdContainer,
          bottomControlBar, bottomFloatingContainer, chapterTitle, loadingProgress, loadingText,
          pageInfo, readerRecyclerview, topStatusBar);
    }
    // id still holds the last constant assigned, which is the one whose lookup returned null. For
    // example, a missing view at the fourth step leaves R.id.z, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
