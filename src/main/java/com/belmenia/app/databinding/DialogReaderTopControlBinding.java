/*
 * Gives typed access to four ImageView buttons and two TextViews under an inflated LinearLayout
 * root. inflate creates the tree and passes it to bind, which looks each id up in turn and builds
 * the binding only when all six are found; otherwise it throws a NullPointerException with the
 * missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogReaderTopControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvMangaTitle;

  /**
   * Stores references only; bind is its sole caller and has already ensured none is null.
   */
  private DialogReaderTopControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull ImageView btnMore, @NonNull ImageView btnShare,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvMangaTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.tvChapterTitle = tvChapterTitle;
    this.tvMangaTitle = tvMangaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderTopControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added to parent afterwards,
   * which needs parent to be non-null.
   */
  @NonNull
  public static DialogReaderTopControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.S, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderTopControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This id constant is also used for btnBack in DialogReaderControlBinding, as are those for
      // btnMore, btnShare and tvChapterTitle. Each binding searches only its own root, so two
      // inflated trees holding the same ids do not interfere.
      id = R.id.M;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.P;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.a0;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.k0;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.n8;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.Z8;
      TextView tvMangaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaTitle == null) {
        break missingId;
      }

      // All six views were found; the root cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new DialogReaderTopControlBinding((LinearLayout) rootView, btnBack, btnClose, btnMore,
          btnShare, tvChapterTitle, tvMangaTitle);
    }
    // getResourceName gives the full package:type/entry name of the id left over from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
