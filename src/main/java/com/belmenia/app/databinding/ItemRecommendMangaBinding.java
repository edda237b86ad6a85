/*
 * Binds one recommendation card built from R.layout.Y0: an author text, a Material
 * ShapeableImageView cover, a score text and a title text under a LinearLayout root. inflate
 * creates the tree and hands its root to bind. bind finds the four children by id in that order
 * and either returns the binding or throws naming the first id not found. Callers set the card's
 * content through the public final fields and place it through getRoot.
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

public final class ItemRecommendMangaBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTag;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView scoreTag;

  @NonNull
  public final TextView titleText;

  private ItemRecommendMangaBinding(@NonNull LinearLayout rootView, @NonNull TextView authorTag,
      @NonNull ShapeableImageView coverImage, @NonNull TextView scoreTag,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorTag = authorTag;
    this.coverImage = coverImage;
    this.scoreTag = scoreTag;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendMangaBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is returned detached; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the card root rather than parent, so bind gets the layout
    // root while parent still sets layout params.
    View root = inflater.inflate(R.layout.Y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendMangaBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.i;
      TextView authorTag = ViewBindings.findChildViewById(rootView, id);
      if (authorTag == null) {
        break missingId;
      }

      id = R.id.F1;
      // The lookup is generic, so the assignment casts the result: a child with this id that is
      // not a ShapeableImageView throws a ClassCastException, while a missing one yields null.
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.o6;
      TextView scoreTag = ViewBindings.findChildViewById(rootView, id);
      if (scoreTag == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemRecommendMangaBinding((LinearLayout) rootView, authorTag, coverImage,
          scoreTag, titleText);
    }
    // The lookups stop at the first null, so a card missing both coverImage and titleText reports
    // R.id.F1 only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
