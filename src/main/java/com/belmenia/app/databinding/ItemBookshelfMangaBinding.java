/*
 * Gives typed access to ten child views of an inflated layout whose root is a CardView: an image
 * view, a frame layout and eight text views. inflate builds the view tree and then hands it to
 * bind, and callers holding an already inflated view can call bind directly. bind finds every
 * child by resource ID, in the same order as the fields, and stops at the first one it cannot
 * find. The results go into final fields, so a caller reads views straight from the binding and
 * never repeats a lookup. An instance exists only when all ten lookups succeed.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmenia.app.R;

public final class ItemBookshelfMangaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  @NonNull
  public final TextView updateTimeText;

  private ItemBookshelfMangaBinding(@NonNull CardView rootView, @NonNull TextView lastReadChapter,
      @NonNull TextView mangaAuthor, @NonNull ShapeableImageView mangaCover,
      @NonNull TextView mangaDescription, @NonNull TextView mangaStatus,
      @NonNull TextView mangaTitle, @NonNull TextView selectionCheck,
      @NonNull FrameLayout selectionOverlay, @NonNull TextView tvLastReadLabel,
      @NonNull TextView updateTimeText) {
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
    this.updateTimeText = updateTimeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfMangaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the CardView root itself; attaching to
    // parent happens separately on the next lines.
    View root = inflater.inflate(R.layout.l0, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfMangaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break out with id still naming the missing view.
    // For example, if the selectionOverlay lookup fails, the seven earlier views were found, id
    // holds R.id.B6, and the code after the block reports that resource.
    missingId: {
      id = R.id.F3;
      // Lookups are scoped to rootView, so IDs such as R.id.a4 that other layouts reuse resolve
      // only within this layout.
      TextView lastReadChapter = ViewBindings.findChildViewById(rootView, id);
      if (lastReadChapter == null) {
        break missingId;
      }

      id = R.id.a4;
      TextView mangaAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mangaAuthor == null) {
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

      id = R.id.A6;
      TextView selectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheck == null) {
        break missingId;
      }

      id = R.id.B6;
      FrameLayout selectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectionOverlay == null) {
        break missingId;
      }

      id = R.id.V8;
      TextView tvLastReadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReadLabel == null) {
        break missingId;
      }

      id = R.id.Ea;
      TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemBookshelfMangaBinding((CardView) rootView, lastReadChapter, mangaAuthor,
          mangaCover, mangaDescription, mangaStatus, mangaTitle, selectionCheck, selectionOverlay,
          tvLastReadLabel, updateTimeText);
    }
    // getResourceName turns the ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
