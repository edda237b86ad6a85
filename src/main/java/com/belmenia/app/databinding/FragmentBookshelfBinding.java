/*
 * Holds typed references to the views of a bookshelf screen whose root is a ConstraintLayout,
 * among them a TabLayout, a ViewPager2, a CardView, a checkbox and several text, image and layout
 * views. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * pass the root to bind, which is also callable on an already inflated tree. bind checks each
 * required id in a fixed order and throws on the first one absent, so every public field of a
 * returned binding is non-null. The root is exposed twice, through getRoot and through the
 * rootBookshelf field, which refer to the same object.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belmenia.app.R;

public final class FragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout bookshelfTabLayout;

  @NonNull
  public final ViewPager2 bookshelfViewPager;

  @NonNull
  public final TextView cancelFavoriteAction;

  @NonNull
  public final LinearLayout editBottomBar;

  @NonNull
  public final TextView editDoneAction;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView manageToggleText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout menuIconLayout;

  /**
   * Not looked up by id: bind assigns it by casting the root itself, so it is always identical to
   * the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootBookshelf;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TextView searchHintText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final CardView searchView;

  @NonNull
  public final AppCompatCheckBox selectAllCheckbox;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as plain View, so code using it gets only View methods unless it casts to a subtype.
   */
  @NonNull
  public final View topWhiteContainer;

  /**
   * Private; bind is the sole caller and supplies only views it has already found, with the root
   * passed in twice.
   */
  private FragmentBookshelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TabLayout bookshelfTabLayout,
      @NonNull ViewPager2 bookshelfViewPager, @NonNull TextView cancelFavoriteAction,
      @NonNull LinearLayout editBottomBar, @NonNull TextView editDoneAction,
      @NonNull LinearLayout emptyLayout, @NonNull TextView manageToggleText,
      @NonNull ImageView menuIcon, @NonNull LinearLayout menuIconLayout,
      @NonNull ConstraintLayout rootBookshelf, @NonNull ConstraintLayout searchContainer,
      @NonNull TextView searchHintText, @NonNull ImageView searchIcon, @NonNull CardView searchView,
      @NonNull AppCompatCheckBox selectAllCheckbox, @NonNull TextView titleText,
      @NonNull View topWhiteContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bookshelfTabLayout = bookshelfTabLayout;
    this.bookshelfViewPager = bookshelfViewPager;
    this.cancelFavoriteAction = cancelFavoriteAction;
    this.editBottomBar = editBottomBar;
    this.editDoneAction = editDoneAction;
    this.emptyLayout = emptyLayout;
    this.manageToggleText = manageToggleText;
    this.menuIcon = menuIcon;
    this.menuIconLayout = menuIconLayout;
    this.rootBookshelf = rootBookshelf;
    this.searchContainer = searchContainer;
    this.searchHintText = searchHintText;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.selectAllCheckbox = selectAllCheckbox;
    this.titleText = titleText;
    this.topWhiteContainer = topWhiteContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the returned root free to be placed by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater would
    // return the parent rather than the layout root that bind expects; the parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    // A true flag with a null parent fails on this call, so callers must supply a parent whenever
    // they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in declaration order and each overwrites id first, so with back_button present
    // and bookshelf_tab_layout missing, the block exits holding R.id.bookshelf_tab_layout and the
    // exception names that resource.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bookshelf_tab_layout;
      TabLayout bookshelfTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTabLayout == null) {
        break missingId;
      }

      id = R.id.bookshelf_view_pager;
      ViewPager2 bookshelfViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfViewPager == null) {
        break missingId;
      }

      id = R.id.cancel_favorite_action;
      TextView cancelFavoriteAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelFavoriteAction == null) {
        break missingId;
      }

      id = R.id.edit_bottom_bar;
      LinearLayout editBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (editBottomBar == null) {
        break missingId;
      }

      id = R.id.edit_done_action;
      TextView editDoneAction = ViewBindings.findChildViewById(rootView, id);
      if (editDoneAction == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.manage_toggle_text;
      TextView manageToggleText = ViewBindings.findChildViewById(rootView, id);
      if (manageToggleText == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon_layout;
      LinearLayout menuIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuIconLayout == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for; the cast runs after the first ten
      // lookups, so a root that is not a ConstraintLayout fails here with ClassCastException
      // before the remaining ids are checked.
      ConstraintLayout rootBookshelf = (ConstraintLayout) rootView;

      id = R.id.search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_hint_text;
      TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_view;
      CardView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      AppCompatCheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.top_white_container;
      View topWhiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (topWhiteContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in both as rootView and as
      // rootBookshelf.
      return new FragmentBookshelfBinding((ConstraintLayout) rootView, backButton,
          bookshelfTabLayout, bookshelfViewPager, cancelFavoriteAction, editBottomBar,
          editDoneAction, emptyLayout, manageToggleText, menuIcon, menuIconLayout, rootBookshelf,
          searchContainer, searchHintText, searchIcon, searchView, selectAllCheckbox, titleText,
          topWhiteContainer);
    }
    // Resolves the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
