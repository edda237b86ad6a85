/*
 * Holds typed references to the views of one inflated layout, so a screen can reach them without
 * repeated id lookups. Either inflate method builds the view tree from R.layout.A and hands its
 * root to bind. bind finds each required child by id in a fixed order, stops at the first one that
 * is absent, and throws an exception naming that id. Only when all of them are found does it call
 * the private constructor, which stores every view in a public final field, while getRoot hands
 * back the root FrameLayout. An instance never changes after construction, so it stays tied to the
 * one view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.belmenia.app.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoPlayerDetailBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to FrameLayout; it is kept private and handed out only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so it keeps pointing to the
   * view that bind found in the tree it was given, for the whole life of this binding.
   */
  @NonNull
  public final MaterialCardView adContainer;

  @NonNull
  public final LinearLayout adGateOverlay;

  @NonNull
  public final LinearLayout adLoadingContainer;

  @NonNull
  public final TextView adLoadingCountdown;

  @NonNull
  public final ProgressBar adLoadingProgress;

  @NonNull
  public final ImageView backButtonKeep;

  @NonNull
  public final TextView btnAdFreeDay;

  @NonNull
  public final CardView btnAdFreeDayCard;

  @NonNull
  public final MaterialButton btnAdFreePromote;

  @NonNull
  public final TextView btnExitCast;

  @NonNull
  public final LinearLayout btnRefreshRecommend;

  @NonNull
  public final TextView btnSwitchDevice;

  @NonNull
  public final TextView btnWatchAd;

  @NonNull
  public final CardView btnWatchAdCard;

  @NonNull
  public final LinearLayout bufferingOverlay;

  @NonNull
  public final RelativeLayout castOverlay;

  @NonNull
  public final ProgressBar defaultLoadingSpinner;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final NestedScrollView episodeAdScroll;

  @NonNull
  public final LinearLayout fastForwardHint;

  /**
   * Held as a plain View, so only View methods are reachable without a cast; bind accepts a view
   * of any class under this id.
   */
  @NonNull
  public final View gradientBarShimmer;

  @NonNull
  public final ImageView ivBackFromCast;

  @NonNull
  public final ImageView ivDetailsArrow;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownloadDialog;

  /**
   * Typed as TextView, unlike the ImageView fields beside it, because bind looks this view up as a
   * TextView; image calls are not available on it.
   */
  @NonNull
  public final TextView ivDownloadDialogText;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFavoriteTop;

  @NonNull
  public final TextView ivFavoriteTopText;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivInfoTop;

  @NonNull
  public final TextView ivInfoTopText;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivReviewAvatar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareTop;

  @NonNull
  public final TextView ivShareTopText;

  @NonNull
  public final LinearLayout loadingProgress;

  @NonNull
  public final ImageView loadingRetryIcon;

  /**
   * Typed as ATNativeAdView, so the layout must hold that class, or a subclass of it, under this
   * id for bind to succeed.
   */
  @NonNull
  public final ATNativeAdView nativeAdView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout playCsChange;

  @NonNull
  public final LinearLayout playLog;

  @NonNull
  public final LinearLayout playTip;

  @NonNull
  public final LinearLayout recommendSection;

  @NonNull
  public final LinearLayout reviewSection;

  @NonNull
  public final LinearLayout rootVideoDetail;

  /**
   * The three RecyclerView fields are only located by bind; this class sets no adapter on them, so
   * their content depends entirely on what the caller attaches.
   */
  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvRecommendations;

  @NonNull
  public final RecyclerView rvSeasonTabs;

  @NonNull
  public final LinearLayout skipTipOverlay;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView tvAdGateDesc;

  @NonNull
  public final TextView tvAdGateTitle;

  @NonNull
  public final TextView tvBufferingSpeed;

  @NonNull
  public final TextView tvCastDeviceName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDetails;

  /**
   * A LinearLayout, not a TextView, so TextView methods such as setText are not available on it
   * without reaching into its children.
   */
  @NonNull
  public final LinearLayout tvEpisodesAll;

  @NonNull
  public final TextView tvEpisodesTitle;

  @NonNull
  public final TextView tvFastLabel;

  @NonNull
  public final TextView tvFastSpeed;

  @NonNull
  public final TextView tvNewChapter;

  /**
   * An ImageView, so it takes drawables rather than text, even though it sits among the TextView
   * fields.
   */
  @NonNull
  public final ImageView tvNewChapterIcon;

  @NonNull
  public final TextView tvPlayChange;

  @NonNull
  public final TextView tvPlayLog;

  @NonNull
  public final TextView tvPlayTip;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvRefreshLabel;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegions;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final TextView tvReviewTime;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvReviewUser;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSkipTip;

  @NonNull
  public final TextView tvSubPlayTip;

  @NonNull
  public final TextView tvSubcategory;

  @NonNull
  public final TextView tvTabNew;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final LinearLayout videoInfoContainer;

  /**
   * Typed as FrameLayout like the root, but it is a separate child found by its own id; bind never
   * matches the root itself, so this is never the same object as rootView.
   */
  @NonNull
  public final FrameLayout videoPlayerContainer;

  /**
   * Typed as the player library's VideoView; the player object is the one found in the layout, not
   * one created by this class, and bind fails if another class sits under this id.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityVideoPlayerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView adContainer, @NonNull LinearLayout adGateOverlay,
      @NonNull LinearLayout adLoadingContainer, @NonNull TextView adLoadingCountdown,
      @NonNull ProgressBar adLoadingProgress, @NonNull ImageView backButtonKeep,
      @NonNull TextView btnAdFreeDay, @NonNull CardView btnAdFreeDayCard,
      @NonNull MaterialButton btnAdFreePromote, @NonNull TextView btnExitCast,
      @NonNull LinearLayout btnRefreshRecommend, @NonNull TextView btnSwitchDevice,
      @NonNull TextView btnWatchAd, @NonNull CardView btnWatchAdCard,
      @NonNull LinearLayout bufferingOverlay, @NonNull RelativeLayout castOverlay,
      @NonNull ProgressBar defaultLoadingSpinner, @NonNull ImageView dot1, @NonNull ImageView dot2,
      @NonNull ImageView dot3, @NonNull NestedScrollView episodeAdScroll,
      @NonNull LinearLayout fastForwardHint, @NonNull View gradientBarShimmer,
      @NonNull ImageView ivBackFromCast, @NonNull ImageView ivDetailsArrow,
      @NonNull ImageView ivDownload, @NonNull ImageView ivDownloadDialog,
      @NonNull TextView ivDownloadDialogText, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivFavoriteTop, @NonNull TextView ivFavoriteTopText,
      @NonNull ImageView ivInfo, @NonNull ImageView ivInfoTop, @NonNull TextView ivInfoTopText,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivReviewAvatar, @NonNull ImageView ivShare,
      @NonNull ImageView ivShareTop, @NonNull TextView ivShareTopText,
      @NonNull LinearLayout loadingProgress, @NonNull ImageView loadingRetryIcon,
      @NonNull ATNativeAdView nativeAdView, @NonNull ImageView playButton,
      @NonNull LinearLayout playCsChange, @NonNull LinearLayout playLog,
      @NonNull LinearLayout playTip, @NonNull LinearLayout recommendSection,
      @NonNull LinearLayout reviewSection, @NonNull LinearLayout rootVideoDetail,
      @NonNull RecyclerView rvEpisodes, @NonNull RecyclerView rvRecommendations,
      @NonNull RecyclerView rvSeasonTabs, @NonNull LinearLayout skipTipOverlay,
      @NonNull TextView textState, @NonNull TextView textTip, @NonNull TextView tvAdGateDesc,
      @NonNull TextView tvAdGateTitle, @NonNull TextView tvBufferingSpeed,
      @NonNull TextView tvCastDeviceName, @NonNull TextView tvCategory, @NonNull TextView tvDetails,
      @NonNull LinearLayout tvEpisodesAll, @NonNull TextView tvEpisodesTitle,
      @NonNull TextView tvFastLabel, @NonNull TextView tvFastSpeed, @NonNull TextView tvNewChapter,
      @NonNull ImageView tvNewChapterIcon, @NonNull TextView tvPlayChange,
      @NonNull TextView tvPlayLog, @NonNull TextView tvPlayTip,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvRefreshLabel,
      @NonNull TextView tvRegion, @NonNull TextView tvRegions, @NonNull TextView tvReviewContent,
      @NonNull TextView tvReviewTime, @NonNull TextView tvReviewTitle,
      @NonNull TextView tvReviewUser, @NonNull TextView tvScore, @NonNull TextView tvSkipTip,
      @NonNull TextView tvSubPlayTip, @NonNull TextView tvSubcategory, @NonNull TextView tvTabNew,
      @NonNull TextView tvVideoTitle, @NonNull TextView tvYear,
      @NonNull LinearLayout videoInfoContainer, @NonNull FrameLayout videoPlayerContainer,
      @NonNull VideoView videoView) {
    // Plain assignments with no checks or copies: each argument becomes the field of the same
    // name, so the binding shares the very view objects that live in the tree.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adGateOverlay = adGateOverlay;
    this.adLoadingContainer = adLoadingContainer;
    this.adLoadingCountdown = adLoadingCountdown;
    this.adLoadingProgress = adLoadingProgress;
    this.backButtonKeep = backButtonKeep;
    this.btnAdFreeDay = btnAdFreeDay;
    this.btnAdFreeDayCard = btnAdFreeDayCard;
    this.btnAdFreePromote = btnAdFreePromote;
    this.btnExitCast = btnExitCast;
    this.btnRefreshRecommend = btnRefreshRecommend;
    this.btnSwitchDevice = btnSwitchDevice;
    this.btnWatchAd = btnWatchAd;
    this.btnWatchAdCard = btnWatchAdCard;
    this.bufferingOverlay = bufferingOverlay;
    this.castOverlay = castOverlay;
    this.defaultLoadingSpinner = defaultLoadingSpinner;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.episodeAdScroll = episodeAdScroll;
    this.fastForwardHint = fastForwardHint;
    this.gradientBarShimmer = gradientBarShimmer;
    this.ivBackFromCast = ivBackFromCast;
    this.ivDetailsArrow = ivDetailsArrow;
    this.ivDownload = ivDownload;
    this.ivDownloadDialog = ivDownloadDialog;
    this.ivDownloadDialogText = ivDownloadDialogText;
    this.ivFavorite = ivFavorite;
    this.ivFavoriteTop = ivFavoriteTop;
    this.ivFavoriteTopText = ivFavoriteTopText;
    this.ivInfo = ivInfo;
    this.ivInfoTop = ivInfoTop;
    this.ivInfoTopText = ivInfoTopText;
    this.ivRefresh = ivRefresh;
    this.ivReviewAvatar = ivReviewAvatar;
    this.ivShare = ivShare;
    this.ivShareTop = ivShareTop;
    this.ivShareTopText = ivShareTopText;
    this.loadingProgress = loadingProgress;
    this.loadingRetryIcon = loadingRetryIcon;
    this.nativeAdView = nativeAdView;
    this.playButton = playButton;
    this.playCsChange = playCsChange;
    this.playLog = playLog;
    this.playTip = playTip;
    this.recommendSection = recommendSection;
    this.reviewSection = reviewSection;
    this.rootVideoDetail = rootVideoDetail;
    this.rvEpisodes = rvEpisodes;
    this.rvRecommendations = rvRecommendations;
    this.rvSeasonTabs = rvSeasonTabs;
    this.skipTipOverlay = skipTipOverlay;
    this.textState = textState;
    this.textTip = textTip;
    this.tvAdGateDesc = tvAdGateDesc;
    this.tvAdGateTitle = tvAdGateTitle;
    this.tvBufferingSpeed = tvBufferingSpeed;
    this.tvCastDeviceName = tvCastDeviceName;
    this.tvCategory = tvCategory;
    this.tvDetails = tvDetails;
    this.tvEpisodesAll = tvEpisodesAll;
    this.tvEpisodesTitle = tvEpisodesTitle;
    this.tvFastLabel = tvFastLabel;
    this.tvFastSpeed = tvFastSpeed;
    this.tvNewChapter = tvNewChapter;
    this.tvNewChapterIcon = tvNewChapterIcon;
    this.tvPlayChange = tvPlayChange;
    this.tvPlayLog = tvPlayLog;
    this.tvPlayTip = tvPlayTip;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRefreshLabel = tvRefreshLabel;
    this.tvRegion = tvRegion;
    this.tvRegions = tvRegions;
    this.tvReviewContent = tvReviewContent;
    this.tvReviewTime = tvReviewTime;
    this.tvReviewTitle = tvReviewTitle;
    this.tvReviewUser = tvReviewUser;
    this.tvScore = tvScore;
    this.tvSkipTip = tvSkipTip;
    this.tvSubPlayTip = tvSubPlayTip;
    this.tvSubcategory = tvSubcategory;
    this.tvTabNew = tvTabNew;
    this.tvVideoTitle = tvVideoTitle;
    this.tvYear = tvYear;
    this.videoInfoContainer = videoInfoContainer;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so layout_
    // attributes on the layout's root element are dropped, and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since addView is called
   * on it; with a parent but attachToParent false, the root still gets layout params derived from
   * that parent but is not added to it.
   */
  @NonNull
  public static ActivityVideoPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, whatever attachToParent says: with true, LayoutInflater would
    // return the parent instead of the inflated root, and bind would then search the parent rather
    // than the new tree.
    View root = inflater.inflate(R.layout.A, parent, false);
    // Attaching by hand after inflation keeps the inflated root in hand for bind while still
    // giving it the layout params derived from parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent is true and a required child is missing,
    // the exception is thrown with the new root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, including one inflated elsewhere; it must be a FrameLayout
   * containing every required child, otherwise bind throws and never returns null.
   */
  @NonNull
  public static ActivityVideoPlayerDetailBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first view that was not found.
    int id;
    // The labeled block works as the failure flag: each miss breaks out to the throw below, while
    // the success path returns from inside, so the code after the block runs only on failure.
    // Example: if the views for R.id.a and R.id.b are found but R.id.c is not, the block exits
    // holding R.id.c, the message names that resource, and later ids are never looked up.
    missingId: {
      id = R.id.a;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. Its generic result is cast to the local's type on assignment, so a
      // match of the wrong class throws ClassCastException rather than producing null.
      MaterialCardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        // Stops at the first miss and skips every later lookup, so only one missing id is reported
        // even when several views are absent.
        break missingId;
      }

      id = R.id.b;
      LinearLayout adGateOverlay = ViewBindings.findChildViewById(rootView, id);
      if (adGateOverlay == null) {
        break missingId;
      }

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

      id = R.id.o;
      ImageView backButtonKeep = ViewBindings.findChildViewById(rootView, id);
      if (backButtonKeep == null) {
        break missingId;
      }

      id = R.id.H;
      TextView btnAdFreeDay = ViewBindings.findChildViewById(rootView, id);
      if (btnAdFreeDay == null) {
        break missingId;
      }

      id = R.id.I;
      CardView btnAdFreeDayCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAdFreeDayCard == null) {
        break missingId;
      }

      id = R.id.J;
      MaterialButton btnAdFreePromote = ViewBindings.findChildViewById(rootView, id);
      if (btnAdFreePromote == null) {
        break missingId;
      }

      id = R.id.X;
      TextView btnExitCast = ViewBindings.findChildViewById(rootView, id);
      if (btnExitCast == null) {
        break missingId;
      }

      id = R.id.f0;
      LinearLayout btnRefreshRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshRecommend == null) {
        break missingId;
      }

      id = R.id.m0;
      TextView btnSwitchDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchDevice == null) {
        break missingId;
      }

      id = R.id.o0;
      TextView btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.p0;
      CardView btnWatchAdCard = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAdCard == null) {
        break missingId;
      }

      id = R.id.r0;
      LinearLayout bufferingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bufferingOverlay == null) {
        break missingId;
      }

      id = R.id.B0;
      RelativeLayout castOverlay = ViewBindings.findChildViewById(rootView, id);
      if (castOverlay == null) {
        break missingId;
      }

      id = R.id.I1;
      ProgressBar defaultLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (defaultLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.U1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.V1;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.W1;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.f2;
      NestedScrollView episodeAdScroll = ViewBindings.findChildViewById(rootView, id);
      if (episodeAdScroll == null) {
        break missingId;
      }

      id = R.id.m2;
      LinearLayout fastForwardHint = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardHint == null) {
        break missingId;
      }

      id = R.id.D2;
      // Looked up as plain View, so a view of any class under this id passes this step.
      View gradientBarShimmer = ViewBindings.findChildViewById(rootView, id);
      if (gradientBarShimmer == null) {
        break missingId;
      }

      id = R.id.R2;
      ImageView ivBackFromCast = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFromCast == null) {
        break missingId;
      }

      id = R.id.b3;
      ImageView ivDetailsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsArrow == null) {
        break missingId;
      }

      id = R.id.c3;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.d3;
      ImageView ivDownloadDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadDialog == null) {
        break missingId;
      }

      id = R.id.e3;
      TextView ivDownloadDialogText = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadDialogText == null) {
        break missingId;
      }

      id = R.id.i3;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.j3;
      ImageView ivFavoriteTop = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTop == null) {
        break missingId;
      }

      id = R.id.k3;
      TextView ivFavoriteTopText = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTopText == null) {
        break missingId;
      }

      id = R.id.n3;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.o3;
      ImageView ivInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTop == null) {
        break missingId;
      }

      id = R.id.p3;
      TextView ivInfoTopText = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTopText == null) {
        break missingId;
      }

      id = R.id.w3;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.y3;
      ImageView ivReviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewAvatar == null) {
        break missingId;
      }

      id = R.id.B3;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.C3;
      ImageView ivShareTop = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTop == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView ivShareTopText = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTopText == null) {
        break missingId;
      }

      id = R.id.Q3;
      LinearLayout loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.R3;
      ImageView loadingRetryIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingRetryIcon == null) {
        break missingId;
      }

      id = R.id.E4;
      // The assignment checks that the found view is an ATNativeAdView; a different class under
      // this id throws ClassCastException here rather than reaching the missing-view branch.
      ATNativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.Z4;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.a5;
      LinearLayout playCsChange = ViewBindings.findChildViewById(rootView, id);
      if (playCsChange == null) {
        break missingId;
      }

      id = R.id.b5;
      LinearLayout playLog = ViewBindings.findChildViewById(rootView, id);
      if (playLog == null) {
        break missingId;
      }

      id = R.id.c5;
      LinearLayout playTip = ViewBindings.findChildViewById(rootView, id);
      if (playTip == null) {
        break missingId;
      }

      id = R.id.w5;
      LinearLayout recommendSection = ViewBindings.findChildViewById(rootView, id);
      if (recommendSection == null) {
        break missingId;
      }

      id = R.id.K5;
      LinearLayout reviewSection = ViewBindings.findChildViewById(rootView, id);
      if (reviewSection == null) {
        break missingId;
      }

      id = R.id.Y5;
      LinearLayout rootVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rootVideoDetail == null) {
        break missingId;
      }

      id = R.id.e6;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.j6;
      RecyclerView rvRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendations == null) {
        break missingId;
      }

      id = R.id.l6;
      RecyclerView rvSeasonTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvSeasonTabs == null) {
        break missingId;
      }

      id = R.id.H6;
      LinearLayout skipTipOverlay = ViewBindings.findChildViewById(rootView, id);
      if (skipTipOverlay == null) {
        break missingId;
      }

      id = R.id.m7;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.n7;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.T7;
      TextView tvAdGateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdGateDesc == null) {
        break missingId;
      }

      id = R.id.U7;
      TextView tvAdGateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdGateTitle == null) {
        break missingId;
      }

      id = R.id.c8;
      TextView tvBufferingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferingSpeed == null) {
        break missingId;
      }

      id = R.id.e8;
      TextView tvCastDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCastDeviceName == null) {
        break missingId;
      }

      id = R.id.g8;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.x8;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.E8;
      LinearLayout tvEpisodesAll = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesAll == null) {
        break missingId;
      }

      id = R.id.F8;
      TextView tvEpisodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesTitle == null) {
        break missingId;
      }

      id = R.id.I8;
      TextView tvFastLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFastLabel == null) {
        break missingId;
      }

      id = R.id.K8;
      TextView tvFastSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFastSpeed == null) {
        break missingId;
      }

      id = R.id.e9;
      TextView tvNewChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewChapter == null) {
        break missingId;
      }

      id = R.id.f9;
      ImageView tvNewChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNewChapterIcon == null) {
        break missingId;
      }

      id = R.id.k9;
      TextView tvPlayChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayChange == null) {
        break missingId;
      }

      id = R.id.l9;
      TextView tvPlayLog = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLog == null) {
        break missingId;
      }

      id = R.id.m9;
      TextView tvPlayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTip == null) {
        break missingId;
      }

      id = R.id.t9;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.u9;
      TextView tvRefreshLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshLabel == null) {
        break missingId;
      }

      id = R.id.v9;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.z9;
      TextView tvRegions = ViewBindings.findChildViewById(rootView, id);
      if (tvRegions == null) {
        break missingId;
      }

      id = R.id.A9;
      TextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.B9;
      TextView tvReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTime == null) {
        break missingId;
      }

      id = R.id.C9;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.D9;
      TextView tvReviewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewUser == null) {
        break missingId;
      }

      id = R.id.J9;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.R9;
      TextView tvSkipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTip == null) {
        break missingId;
      }

      id = R.id.da;
      TextView tvSubPlayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPlayTip == null) {
        break missingId;
      }

      id = R.id.ea;
      TextView tvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategory == null) {
        break missingId;
      }

      id = R.id.fa;
      TextView tvTabNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNew == null) {
        break missingId;
      }

      id = R.id.pa;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.ra;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.Oa;
      LinearLayout videoInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoContainer == null) {
        break missingId;
      }

      id = R.id.Pa;
      FrameLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.Qa;
      // Last of the 88 lookups, made in the same order as the constructor's parameters; getting
      // past this check means every required child was found.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all children are found, so a root of another class
      // that contains every id throws ClassCastException here, not the missing-view exception.
      return new ActivityVideoPlayerDetailBinding((FrameLayout) rootView, adContainer,
          adGateOverlay, adLoadingContainer, adLoadingCountdown, adLoadingProgress,
          backButtonKeep, btnAdFreeDay, btnAdFreeDayCard, btnAdFreePromote, btnExitCast,
          btnRefreshRecommend, btnSwitchDevice, btnWatchAd, btnWatchAdCard, bufferingOverlay,
          castOverlay, defaultLoadingSpinner, dot1, dot2, dot3, episodeAdScroll, fastForwardHint,
          gradientBarShimmer, ivBackFromCast, ivDetailsArrow, ivDownload, ivDownloadDialog,
          ivDownloadDialogText, ivFavorite, ivFavoriteTop, ivFavoriteTopText, ivInfo, ivInfoTop,
          ivInfoTopText, ivRefresh, ivReviewAvatar, ivShare, ivShareTop, ivShareTopText,
          loadingProgress, loadingRetryIcon, nativeAdView, playButton, playCsChange, playLog,
          playTip, recommendSection, reviewSection, rootVideoDetail, rvEpisodes, rvRecommendations,
          rvSeasonTabs, skipTipOverlay, textState, textTip, tvAdGateDesc, tvAdGateTitle,
          tvBufferingSpeed, tvCastDeviceName, tvCategory, tvDetails, tvEpisodesAll,
          tvEpisodesTitle, tvFastLabel, tvFastSpeed, tvNewChapter, tvNewChapterIcon, tvPlayChange,
          tvPlayLog, tvPlayTip, tvRecommendTitle, tvRefreshLabel, tvRegion, tvRegions,
          tvReviewContent, tvReviewTime, tvReviewTitle, tvReviewUser, tvScore, tvSkipTip,
          tvSubPlayTip, tvSubcategory, tvTabNew, tvVideoTitle, tvYear, videoInfoContainer,
          videoPlayerContainer, videoView);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException instead if the id cannot be
    // resolved in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result true whenever it
    // returns; a caller that wants to tolerate a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
