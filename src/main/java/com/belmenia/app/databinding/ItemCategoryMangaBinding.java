/*
 * Gives typed access to six child views of an inflated layout whose root is a CardView: one image
 * view and five text views. inflate creates the view tree and passes it to bind, and bind also
 * accepts a view inflated elsewhere. bind resolves each child by resource ID in field order and
 * keeps them in final fields. Several IDs here also appear in the bookshelf item binding, but
 * lookups are limited to this root's tree. Any missing child ends binding with an exception.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmenia.app.R;

public final class ItemCategoryMangaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mangaAuthor;

  @NonNull
  public final ShapeableImageView mangaCover;

  @NonNull
  public final TextView mangaDescription;

  @NonNull
  public final TextView mangaNewChapter;

  @NonNull
  public final TextView mangaStatus;

  @NonNull
  public final TextView mangaTitle;

  private ItemCategoryMangaBinding(@NonNull CardView rootView, @NonNull TextView mangaAuthor,
      @NonNull ShapeableImageView mangaCover, @NonNull TextView mangaDescription,
      @NonNull TextView mangaNewChapter, @NonNull TextView mangaStatus,
      @NonNull TextView mangaTitle) {
    this.rootView = rootView;
    this.mangaAuthor = mangaAuthor;
    this.mangaCover = mangaCover;
    this.mangaDescription = mangaDescription;
    this.mangaNewChapter = mangaNewChapter;
    this.mangaStatus = mangaStatus;
    this.mangaTitle = mangaTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMangaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the CardView root, which bind needs;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.n0, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMangaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of the labeled block, leaving id set to the missing
    // view's ID. For example, if mangaNewChapter is absent, the three earlier lookups succeeded,
    // id holds R.id.h4, and the later lookups never run.
    missingId: {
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

      id = R.id.h4;
      TextView mangaNewChapter = ViewBindings.findChildViewById(rootView, id);
      if (mangaNewChapter == null) {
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

      // The cast requires the root to be a CardView; any other type throws ClassCastException.
      return new ItemCategoryMangaBinding((CardView) rootView, mangaAuthor, mangaCover,
          mangaDescription, mangaNewChapter, mangaStatus, mangaTitle);
    }
    // The resource name of the unmatched ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
