/*
 * Binds an item_offline_downloading row: a RelativeLayout root containing a delete icon, a
 * LinearLayout, a progress bar and three text views. inflate creates the view tree, optionally
 * appends it to a parent, and calls bind. bind finds every child by id in a fixed order and builds
 * the binding only when all six exist. If any is missing, it throws a NullPointerException whose
 * message names that id.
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

public final class ItemOfflineDownloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  /**
   * Looked up by id under the root and typed as LinearLayout, whereas the root itself is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  private ItemOfflineDownloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteButton, @NonNull LinearLayout listItem,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView sub,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.listItem = listItem;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.sub = sub;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row is returned unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so the row gets the parent's layout params without
    // being added. The attachToParent branch then adds it exactly once.
    View root = inflater.inflate(R.layout.item_offline_downloading, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineDownloadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run delete_button, list_item, progress_bar, progress_text, sub, title. If both
    // progress_bar and sub are absent, the first two succeed, the break happens at progress_bar,
    // and only that id appears in the message.
    missingId: {
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.list_item;
      LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The result is cast to ProgressBar at this assignment, so a view with this id of another
      // class throws ClassCastException instead of reaching the missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup has returned non-null by here, so the constructor receives six found views
      // plus the root cast to RelativeLayout.
      return new ItemOfflineDownloadingBinding((RelativeLayout) rootView, deleteButton, listItem,
          progressBar, progressText, sub, title);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.belmenia.app:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
