/*
 * Wraps the request-video-history layout so callers get typed references to its back button, title
 * bar, content area, empty-state view and list instead of looking each up by id. Either inflate
 * overload builds the view tree and hands it to bind, which can also be called directly on a tree
 * inflated elsewhere. bind resolves every required child once and stores it in final fields. A
 * missing child makes bind throw rather than return a partly filled object, so every public field
 * is non-null once constructed.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivityRequestVideoHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootRequestVideoHistory;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityRequestVideoHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootRequestVideoHistory, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.rootRequestVideoHistory = rootRequestVideoHistory;
    this.titleBar = titleBar;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching fixed to false so the inflater returns the layout's own root rather
    // than parent, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestVideoHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it holds the id of the first view
      // not found; later views are not checked.
      id = R.id.M;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.C1;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.e2;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.C5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView means a tree whose root is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      LinearLayout rootRequestVideoHistory = (LinearLayout) rootView;

      id = R.id.q7;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.B8;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.la;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRequestVideoHistoryBinding((LinearLayout) rootView, btnBack,
          contentContainer, emptyView, recyclerView, rootRequestVideoHistory, titleBar, tvEmptyTitle,
          tvTitle);
    }
    // Turns the failing integer id into its resource name, in the package:type/entry form, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
