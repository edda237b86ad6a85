/*
 * Binds a feedback form: a LinearLayout root holding a title bar, a text field with a character
 * counter, a row of problem-type labels, a history link with an unread marker and a submit button.
 * inflate builds the view tree, and bind resolves each child by id in field order, throwing a
 * NullPointerException that names the first absent id. The root also appears as the rootFeedback
 * field, so getRoot() and rootFeedback return the same view.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView charCount;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextView feedbackLabel;

  @NonNull
  public final TextView historyButton;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View historyUnreadDot;

  @NonNull
  public final TextView problemTypeTitle;

  /**
   * Not a child: it is the root view itself, filled in by bind without an id lookup.
   */
  @NonNull
  public final LinearLayout rootFeedback;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeContentError;

  @NonNull
  public final TextView typeForgotPassword;

  @NonNull
  public final TextView typeOther;

  @NonNull
  public final TextView typeStartupError;

  @NonNull
  public final TextView typeSuggestion;

  @NonNull
  public final TextView typeWantManga;

  /**
   * Private; bind passes the root twice, once as rootView and once as rootFeedback, after all
   * sixteen child lookups have succeeded.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView charCount, @NonNull EditText feedbackContent,
      @NonNull TextView feedbackLabel, @NonNull TextView historyButton,
      @NonNull View historyUnreadDot, @NonNull TextView problemTypeTitle,
      @NonNull LinearLayout rootFeedback, @NonNull Button submitButton,
      @NonNull LinearLayout titleBar, @NonNull TextView titleText,
      @NonNull TextView typeContentError, @NonNull TextView typeForgotPassword,
      @NonNull TextView typeOther, @NonNull TextView typeStartupError,
      @NonNull TextView typeSuggestion, @NonNull TextView typeWantManga) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.charCount = charCount;
    this.feedbackContent = feedbackContent;
    this.feedbackLabel = feedbackLabel;
    this.historyButton = historyButton;
    this.historyUnreadDot = historyUnreadDot;
    this.problemTypeTitle = problemTypeTitle;
    this.rootFeedback = rootFeedback;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.typeContentError = typeContentError;
    this.typeForgotPassword = typeForgotPassword;
    this.typeOther = typeOther;
    this.typeStartupError = typeStartupError;
    this.typeSuggestion = typeSuggestion;
    this.typeWantManga = typeWantManga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every null result breaks out of this block with id set to the id just tried, so the message
    // reports the first missing view and later ids are not checked.
    missingId: {
      id = R.id.n;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.k1;
      TextView charCount = ViewBindings.findChildViewById(rootView, id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.p2;
      // The lookup is generic, so a view with this id that is not an EditText throws
      // ClassCastException here rather than the missing-view exception.
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView feedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLabel == null) {
        break missingId;
      }

      id = R.id.G2;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.J2;
      View historyUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (historyUnreadDot == null) {
        break missingId;
      }

      id = R.id.e5;
      TextView problemTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeTitle == null) {
        break missingId;
      }

      // The root cast sits between the lookups. With a root that is not a LinearLayout, the first
      // seven lookups still run, and if one of them fails the missing-view exception wins.
      // Otherwise a ClassCastException is thrown here before the submit button is looked up.
      LinearLayout rootFeedback = (LinearLayout) rootView;

      id = R.id.V6;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.q7;
      // Declared as LinearLayout here, so the view with this id in this layout must be a
      // LinearLayout.
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The six type labels are looked up one after another, and each must exist for the form to
      // bind.
      id = R.id.wa;
      TextView typeContentError = ViewBindings.findChildViewById(rootView, id);
      if (typeContentError == null) {
        break missingId;
      }

      id = R.id.xa;
      TextView typeForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (typeForgotPassword == null) {
        break missingId;
      }

      id = R.id.ya;
      TextView typeOther = ViewBindings.findChildViewById(rootView, id);
      if (typeOther == null) {
        break missingId;
      }

      id = R.id.za;
      TextView typeStartupError = ViewBindings.findChildViewById(rootView, id);
      if (typeStartupError == null) {
        break missingId;
      }

      id = R.id.Aa;
      TextView typeSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (typeSuggestion == null) {
        break missingId;
      }

      id = R.id.Ba;
      TextView typeWantManga = ViewBindings.findChildViewById(rootView, id);
      if (typeWantManga == null) {
        break missingId;
      }

      // rootFeedback is passed both as the root and as its own field.
      return new ActivityFeedbackBinding(rootFeedback, backButton, charCount, feedbackContent,
          feedbackLabel, historyButton, historyUnreadDot, problemTypeTitle, rootFeedback,
          submitButton, titleBar, titleText, typeContentError, typeForgotPassword, typeOther,
          typeStartupError, typeSuggestion, typeWantManga);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
