/*
 * Binds the search-result row layout R.layout.c1 to typed fields so callers read its views without
 * repeated lookups. Either inflate overload creates the row and hands it to bind. bind looks up
 * twenty-one child views in a fixed order and builds the object only if every one is found;
 * otherwise it throws, naming the first absent ID. The root and all fields are final and set once,
 * so each instance stays tied to the view tree it was bound from.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmenia.app.R;

/**
 * Holder for one inflated row; instances come only from bind, because the constructor is private.
 */
public final class ItemSearchResultBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; the cast in bind requires the layout's root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPlayNow;

  @NonNull
  public final TextView mangaAuthor;

  @NonNull
  public final TextView mangaCategory;

  @NonNull
  public final TextView mangaCategorys;

  /**
   * The only field that is not a TextView; bind types this lookup as ShapeableImageView, so the
   * view with ID R.id.d4 must be one.
   */
  @NonNull
  public final ShapeableImageView mangaCover;

  @NonNull
  public final TextView mangaDescription;

  @NonNull
  public final TextView mangaStatus;

  @NonNull
  public final TextView mangaTitle;

  @NonNull
  public final TextView mangaUpdateTime;

  @NonNull
  public final TextView tvLabelCategory;

  @NonNull
  public final TextView tvLabelScore;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionAll;

  @NonNull
  public final TextView tvScore;

  /**
   * tvState and the four tag fields below use the same IDs (G7, L7, M7, N7, O7) as
   * ItemVideoBinding, so renaming one of these IDs affects both bindings.
   */
  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTagSmall1;

  @NonNull
  public final TextView tvTagSmall2;

  @NonNull
  public final TextView tvTagSmall3;

  @NonNull
  public final TextView tvTagType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAll;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null; it stores
   * references and does no view work.
   */
  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPlayNow,
      @NonNull TextView mangaAuthor, @NonNull TextView mangaCategory,
      @NonNull TextView mangaCategorys, @NonNull ShapeableImageView mangaCover,
      @NonNull TextView mangaDescription, @NonNull TextView mangaStatus,
      @NonNull TextView mangaTitle, @NonNull TextView mangaUpdateTime,
      @NonNull TextView tvLabelCategory, @NonNull TextView tvLabelScore, @NonNull TextView tvRegion,
      @NonNull TextView tvRegionAll, @NonNull TextView tvScore, @NonNull TextView tvState,
      @NonNull TextView tvTagSmall1, @NonNull TextView tvTagSmall2, @NonNull TextView tvTagSmall3,
      @NonNull TextView tvTagType, @NonNull TextView tvTime, @NonNull TextView tvTimeAll) {
    this.rootView = rootView;
    this.btnPlayNow = btnPlayNow;
    this.mangaAuthor = mangaAuthor;
    this.mangaCategory = mangaCategory;
    this.mangaCategorys = mangaCategorys;
    this.mangaCover = mangaCover;
    this.mangaDescription = mangaDescription;
    this.mangaStatus = mangaStatus;
    this.mangaTitle = mangaTitle;
    this.mangaUpdateTime = mangaUpdateTime;
    this.tvLabelCategory = tvLabelCategory;
    this.tvLabelScore = tvLabelScore;
    this.tvRegion = tvRegion;
    this.tvRegionAll = tvRegionAll;
    this.tvScore = tvScore;
    this.tvState = tvState;
    this.tvTagSmall1 = tvTagSmall1;
    this.tvTagSmall2 = tvTagSmall2;
    this.tvTagSmall3 = tvTagSmall3;
    this.tvTagType = tvTagType;
    this.tvTime = tvTime;
    this.tvTimeAll = tvTimeAll;
  }

  /**
   * Returns the same final root instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the caller must add
   * the row to a container itself.
   */
  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so LayoutInflater returns the row rather than the parent;
    // parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.c1, parent, false);
    // Attaching by hand keeps root pointing at the row; a null parent with attachToParent true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already-inflated view of this layout, such as one reused by a list adapter; the
   * LinearLayout cast happens only after all lookups pass.
   */
  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets a failed lookup jump straight to the error code below while id still
    // holds the failing ID; the block cannot fall through, because it ends in return.
    missingId: {
      id = R.id.d0;
      TextView btnPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNow == null) {
        break missingId;
      }

      id = R.id.a4;
      TextView mangaAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mangaAuthor == null) {
        break missingId;
      }

      id = R.id.b4;
      TextView mangaCategory = ViewBindings.findChildViewById(rootView, id);
      if (mangaCategory == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView mangaCategorys = ViewBindings.findChildViewById(rootView, id);
      if (mangaCategorys == null) {
        break missingId;
      }

      id = R.id.d4;
      ShapeableImageView mangaCover = ViewBindings.findChildViewById(rootView, id);
      if (mangaCover == null) {
        break missingId;
      }

      id = R.id.e4;
      TextView mangaDescription = ViewBindings.findChildViewById(rootView, id);
      if (mangaDescription == null) {
        break missingId;
      }

      id = R.id.i4;
      TextView mangaStatus = ViewBindings.findChildViewById(rootView, id);
      if (mangaStatus == null) {
        break missingId;
      }

      id = R.id.j4;
      TextView mangaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mangaTitle == null) {
        break missingId;
      }

      id = R.id.k4;
      TextView mangaUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mangaUpdateTime == null) {
        break missingId;
      }

      id = R.id.Q8;
      TextView tvLabelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCategory == null) {
        break missingId;
      }

      id = R.id.S8;
      TextView tvLabelScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelScore == null) {
        break missingId;
      }

      id = R.id.v9;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.w9;
      TextView tvRegionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionAll == null) {
        break missingId;
      }

      id = R.id.J9;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.G7;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.L7;
      TextView tvTagSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSmall1 == null) {
        break missingId;
      }

      id = R.id.M7;
      TextView tvTagSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSmall2 == null) {
        break missingId;
      }

      id = R.id.N7;
      TextView tvTagSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSmall3 == null) {
        break missingId;
      }

      id = R.id.O7;
      TextView tvTagType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagType == null) {
        break missingId;
      }

      id = R.id.ha;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ia;
      TextView tvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAll == null) {
        break missingId;
      }

      return new ItemSearchResultBinding((LinearLayout) rootView, btnPlayNow, mangaAuthor,
          mangaCategory, mangaCategorys, mangaCover, mangaDescription, mangaStatus, mangaTitle,
          mangaUpdateTime, tvLabelCategory, tvLabelScore, tvRegion, tvRegionAll, tvScore, tvState,
          tvTagSmall1, tvTagSmall2, tvTagSmall3, tvTagType, tvTime, tvTimeAll);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, if only
    // R.id.b4 is absent, the lookups for d0 and a4 succeed and the message names b4's entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so code that handles a
    // missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
