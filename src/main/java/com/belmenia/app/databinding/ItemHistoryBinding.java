/*
 * Binds the child views of the item_history layout to final fields on one object whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind, and bind can also be called
 * directly on a view already inflated from this layout. Lookups run in a fixed order and stop at
 * the first missing id. That id is then reported by resource name in a NullPointerException, so a
 * returned binding never holds a null field.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmenia.app.R;

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastReadChapter;

  @NonNull
  public final TextView mangaAuthor;

  @NonNull
  public final ShapeableImageView mangaCover;

  @NonNull
  public final TextView mangaDescription;

  @NonNull
  public final TextView mangaStatus;

  @NonNull
  public final TextView mangaTitle;

  @NonNull
  public final TextView selectionCheck;

  @NonNull
  public final FrameLayout selectionOverlay;

  @NonNull
  public final TextView tvLastReadLabel;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView lastReadChapter,
      @NonNull TextView mangaAuthor, @NonNull ShapeableImageView mangaCover,
      @NonNull TextView mangaDescription, @NonNull TextView mangaStatus,
      @NonNull TextView mangaTitle, @NonNull TextView selectionCheck,
      @NonNull FrameLayout selectionOverlay, @NonNull TextView tvLastReadLabel) {
    this.rootView = rootView;
    this.lastReadChapter = lastReadChapter;
    this.mangaAuthor = mangaAuthor;
    this.mangaCover = mangaCover;
    this.mangaDescription = mangaDescription;
    this.mangaStatus = mangaStatus;
    this.mangaTitle = mangaTitle;
    this.selectionCheck = selectionCheck;
    this.selectionOverlay = selectionOverlay;
    this.tvLastReadLabel = tvLastReadLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created on its own, without parent layout
    // params and without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from the parent without adding the row to it.
    // That way the row is never added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // When attaching, the row is appended after the parent's existing children. A null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks past the return to the error code below, with id
    // still holding the id that was not found. For example, if manga_cover is absent,
    // last_read_chapter and manga_author are found, id is set to R.id.manga_cover, the lookup
    // yields null, and the break carries that id to the message.
    missingId: {
      id = R.id.last_read_chapter;
      TextView lastReadChapter = ViewBindings.findChildViewById(rootView, id);
      if (lastReadChapter == null) {
        break missingId;
      }

      id = R.id.manga_author;
      TextView mangaAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mangaAuthor == null) {
        break missingId;
      }

      id = R.id.manga_cover;
      // The declared type decides what findChildViewById's result is cast to. A view with this id
      // but of another class fails with ClassCastException rather than the missing-view error.
      ShapeableImageView mangaCover = ViewBindings.findChildViewById(rootView, id);
      if (mangaCover == null) {
        break missingId;
      }

      id = R.id.manga_description;
      TextView mangaDescription = ViewBindings.findChildViewById(rootView, id);
      if (mangaDescription == null) {
        break missingId;
      }

      id = R.id.manga_status;
      TextView mangaStatus = ViewBindings.findChildViewById(rootView, id);
      if (mangaStatus == null) {
        break missingId;
      }

      id = R.id.manga_title;
      TextView mangaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mangaTitle == null) {
        break missingId;
      }

      id = R.id.selection_check;
      TextView selectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheck == null) {
        break missingId;
      }

      id = R.id.selection_overlay;
      FrameLayout selectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectionOverlay == null) {
        break missingId;
      }

      id = R.id.tv_last_read_label;
      TextView tvLastReadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReadLabel == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point, so no field can be null. The root cast
      // still fails if the layout's top view is not a LinearLayout.
      return new ItemHistoryBinding((LinearLayout) rootView, lastReadChapter, mangaAuthor,
          mangaCover, mangaDescription, mangaStatus, mangaTitle, selectionCheck, selectionOverlay,
          tvLastReadLabel);
    }
    // getResourceName returns the full package:type/entry form, for example "Missing required view
    // with ID: com.belmenia.app:id/manga_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
