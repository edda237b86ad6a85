/*
 * Binds the item_manga_page layout, whose root is a RelativeLayout, exposing an image view
 * together with a progress bar, an error text and a placeholder layout as final fields. inflate
 * creates the tree and calls bind. bind checks all four children and either returns a fully
 * populated binding or throws a NullPointerException with the first missing id's resource name.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ItemMangaPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView mangaImage;

  @NonNull
  public final LinearLayout placeholderLayout;

  /**
   * Private, so instances come only from bind, which passes non-null arguments only.
   */
  private ItemMangaPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorText,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView mangaImage,
      @NonNull LinearLayout placeholderLayout) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loadingProgress = loadingProgress;
    this.mangaImage = mangaImage;
    this.placeholderLayout = placeholderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, so callers can use RelativeLayout methods on the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemMangaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMangaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields parent layout params while leaving attachment to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_manga_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMangaPageBinding bind(@NonNull View rootView) {
    int id;
    // Checks error_text, loading_progress, manga_image, placeholder_layout in that order and stops
    // at the first miss. With only manga_image absent, id equals R.id.manga_image when the break
    // fires.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.manga_image;
      ImageView mangaImage = ViewBindings.findChildViewById(rootView, id);
      if (mangaImage == null) {
        break missingId;
      }

      id = R.id.placeholder_layout;
      LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view whose top-level type differs throws
      // ClassCastException here, after all lookups have passed.
      return new ItemMangaPageBinding((RelativeLayout) rootView, errorText, loadingProgress,
          mangaImage, placeholderLayout);
    }
    // id still holds the value from the failed step, never one from a lookup that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
