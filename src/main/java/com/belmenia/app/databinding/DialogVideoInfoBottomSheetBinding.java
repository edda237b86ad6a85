/*
 * Gives typed access to a close icon, a ScrollView and thirteen TextViews under an inflated
 * LinearLayout root, plus a second reference to that root itself. Both inflate overloads build the
 * tree and pass it to bind. bind resolves the children by id in a fixed order, takes the root
 * directly for rootBottomSheet, and calls the private constructor only when every child was found.
 * Any absent id stops the sequence and is reported through a NullPointerException carrying its
 * resource name.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class DialogVideoInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Always the same instance as rootView, because bind assigns the root to it rather than looking
   * up a child; changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout rootBottomSheet;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvActorLabel;

  @NonNull
  public final TextView tvBottomSheetTitle;

  @NonNull
  public final TextView tvCategoryActor;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvCategoryValue;

  @NonNull
  public final TextView tvCategoryValues;

  @NonNull
  public final TextView tvCategorysLabel;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvDescriptionValue;

  @NonNull
  public final TextView tvRegionLabel;

  @NonNull
  public final TextView tvRegionValue;

  @NonNull
  public final TextView tvYearLabel;

  @NonNull
  public final TextView tvYearValue;

  /**
   * rootView and rootBottomSheet receive the same object from bind; the constructor stores both
   * without checks.
   */
  private DialogVideoInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout rootBottomSheet,
      @NonNull ScrollView scrollContainer, @NonNull TextView tvActorLabel,
      @NonNull TextView tvBottomSheetTitle, @NonNull TextView tvCategoryActor,
      @NonNull TextView tvCategoryLabel, @NonNull TextView tvCategoryValue,
      @NonNull TextView tvCategoryValues, @NonNull TextView tvCategorysLabel,
      @NonNull TextView tvDescTitle, @NonNull TextView tvDescriptionValue,
      @NonNull TextView tvRegionLabel, @NonNull TextView tvRegionValue,
      @NonNull TextView tvYearLabel, @NonNull TextView tvYearValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rootBottomSheet = rootBottomSheet;
    this.scrollContainer = scrollContainer;
    this.tvActorLabel = tvActorLabel;
    this.tvBottomSheetTitle = tvBottomSheetTitle;
    this.tvCategoryActor = tvCategoryActor;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvCategoryValue = tvCategoryValue;
    this.tvCategoryValues = tvCategoryValues;
    this.tvCategorysLabel = tvCategorysLabel;
    this.tvDescTitle = tvDescTitle;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvRegionLabel = tvRegionLabel;
    this.tvRegionValue = tvRegionValue;
    this.tvYearLabel = tvYearLabel;
    this.tvYearValue = tvYearValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; with attachToParent true the root is added to parent by hand,
   * which requires parent to be non-null. Either way the returned binding wraps the layout root,
   * not parent.
   */
  @NonNull
  public static DialogVideoInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.U, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the statements below, so when several views are absent only the
   * first in this order is reported. Each lookup's target type is inferred from its variable, so a
   * view with a matching id but another class throws ClassCastException.
   */
  @NonNull
  public static DialogVideoInfoBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.P;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Taken from the root directly instead of through findChildViewById, which searches only the
      // root's descendants. No break follows, so id still holds the close button's id until the
      // next lookup; a root that is not a LinearLayout fails with ClassCastException at this cast,
      // before the remaining lookups run.
      LinearLayout rootBottomSheet = (LinearLayout) rootView;

      id = R.id.p6;
      // findChildViewById searches the whole subtree under each child of the root, so text views
      // nested inside this ScrollView would still be found by the lookups that follow.
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.S7;
      TextView tvActorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActorLabel == null) {
        break missingId;
      }

      id = R.id.a8;
      TextView tvBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.h8;
      TextView tvCategoryActor = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryActor == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.k8;
      TextView tvCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryValue == null) {
        break missingId;
      }

      id = R.id.l8;
      TextView tvCategoryValues = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryValues == null) {
        break missingId;
      }

      id = R.id.m8;
      TextView tvCategorysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorysLabel == null) {
        break missingId;
      }

      id = R.id.v8;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.w8;
      TextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      id = R.id.x9;
      TextView tvRegionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionLabel == null) {
        break missingId;
      }

      id = R.id.y9;
      TextView tvRegionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionValue == null) {
        break missingId;
      }

      id = R.id.sa;
      TextView tvYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLabel == null) {
        break missingId;
      }

      id = R.id.ta;
      TextView tvYearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYearValue == null) {
        break missingId;
      }

      // Reached only when the close button, the ScrollView and all thirteen text views were found;
      // rootView is cast again here, yielding the same instance as rootBottomSheet.
      return new DialogVideoInfoBottomSheetBinding((LinearLayout) rootView, btnClose,
          rootBottomSheet, scrollContainer, tvActorLabel, tvBottomSheetTitle, tvCategoryActor,
          tvCategoryLabel, tvCategoryValue, tvCategoryValues, tvCategorysLabel, tvDescTitle,
          tvDescriptionValue, tvRegionLabel, tvRegionValue, tvYearLabel, tvYearValue);
    }
    // id holds whichever lookup broke out of the block; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
