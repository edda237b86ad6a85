/*
 * Binds the search screen layout: a top bar with back button, text input and search button, plus a
 * history section with title, clear action, empty text and a RecyclerView. The inflate overloads
 * build the view tree and delegate to bind, which can also be used on a tree inflated elsewhere.
 * bind resolves all eight required children by id, in field order, and constructs the binding only
 * when each one is present, so callers can use every public field without null checks.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final TextView emptyHistoryText;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final LinearLayout rootSearch;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvHistoryTitle;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView clearHistory, @NonNull TextView emptyHistoryText,
      @NonNull RecyclerView historyRecyclerView, @NonNull LinearLayout rootSearch,
      @NonNull ImageView searchButton, @NonNull EditText searchInput, @NonNull LinearLayout topBar,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearHistory = clearHistory;
    this.emptyHistoryText = emptyHistoryText;
    this.historyRecyclerView = historyRecyclerView;
    this.rootSearch = rootSearch;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.topBar = topBar;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; placing getRoot() in a window or container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent while
    // still returning the layout root, not parent.
    View root = inflater.inflate(R.layout.w, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path below can report exactly the view
      // that failed.
      id = R.id.n;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.o1;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView emptyHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryText == null) {
        break missingId;
      }

      id = R.id.H2;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it never takes the missing-view branch; a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout rootSearch = (LinearLayout) rootView;

      id = R.id.q6;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.u6;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.u7;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.O8;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, backButton, clearHistory,
          emptyHistoryText, historyRecyclerView, rootSearch, searchButton, searchInput, topBar,
          tvHistoryTitle);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
