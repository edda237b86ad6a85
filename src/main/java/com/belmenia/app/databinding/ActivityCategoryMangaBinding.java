/*
 * Binds a list screen: a LinearLayout root with a back button, a title, a swipe-to-refresh
 * container, a RecyclerView and a load-more layout. inflate builds the tree and bind resolves the
 * five children by id. Only a complete set yields a binding; otherwise a NullPointerException
 * names the missing id. The fields are final, so one binding stays tied to one inflated view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivityCategoryMangaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutLoadMore;

  @NonNull
  public final RecyclerView recyclerViewManga;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCategoryTitle;

  /**
   * Only bind calls this constructor, after all five lookups returned non-null views.
   */
  private ActivityCategoryMangaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout layoutLoadMore, @NonNull RecyclerView recyclerViewManga,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutLoadMore = layoutLoadMore;
    this.recyclerViewManga = recyclerViewManga;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryMangaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order matches the fields: back button, load-more layout, RecyclerView, refresh
    // layout, title. If both the RecyclerView and the title were absent, the RecyclerView's id is
    // the one reported.
    missingId: {
      id = R.id.E;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.G3;
      LinearLayout layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }

      id = R.id.A5;
      RecyclerView recyclerViewManga = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewManga == null) {
        break missingId;
      }

      id = R.id.W6;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of breaking out.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.B7;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after every child was found.
      return new ActivityCategoryMangaBinding((LinearLayout) rootView, btnBack, layoutLoadMore,
          recyclerViewManga, swipeRefreshLayout, tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
