/*
 * Binds the search-result layout: a top bar with back button, search input and search button, a
 * result count text, and a TabLayout with a ViewPager2 for result pages. inflate creates the tree
 * and bind pulls each child out by id into final fields, throwing on the first one that is absent.
 * The back button, search button, input and top bar are resolved through the same ids and view
 * types as in the search screen binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belmenia.app.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView resultCountText;

  @NonNull
  public final LinearLayout rootSearchResult;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView resultCountText, @NonNull LinearLayout rootSearchResult,
      @NonNull ImageView searchButton, @NonNull EditText searchInput,
      @NonNull TabLayout searchTabLayout, @NonNull LinearLayout topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.resultCountText = resultCountText;
    this.rootSearchResult = rootSearchResult;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.searchTabLayout = searchTabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the inflater returns the layout root; the flag is honored by the
    // addView call below instead.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    missingId: {
      // id records the view being looked up so the error can name it; lookups stop at the first
      // null.
      id = R.id.n;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.I5;
      TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      // Obtained by cast instead of lookup, so it cannot fail the null check; a root of another
      // type throws ClassCastException here.
      LinearLayout rootSearchResult = (LinearLayout) rootView;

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

      id = R.id.v6;
      TabLayout searchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.u7;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.Sa;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((LinearLayout) rootView, backButton, resultCountText,
          rootSearchResult, searchButton, searchInput, searchTabLayout, topBar, viewPager);
    }
    // Converts the id of the missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
