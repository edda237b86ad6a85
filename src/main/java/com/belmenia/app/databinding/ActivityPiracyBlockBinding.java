/*
 * Binds the piracy-block screen, a ConstraintLayout root that holds an exit Button, a content
 * CardView and a text view for a URL. inflate builds the tree from a layout resource and passes it
 * to bind. bind resolves the three children in a fixed order and throws on the first one that is
 * missing.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class ActivityPiracyBlockBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; it is cast to ConstraintLayout only when the
   * constructor is called.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final TextView tvOfficialUrl;

  private ActivityPiracyBlockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull CardView cardContent, @NonNull TextView tvOfficialUrl) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.cardContent = cardContent;
    this.tvOfficialUrl = tvOfficialUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPiracyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPiracyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself. The explicit addView below
    // attaches it only when asked to, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPiracyBlockBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps straight to the exception, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.G;
      // Declaring the local as Button makes the lookup cast its result, so a view of another class
      // under this id throws ClassCastException.
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.v0;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.C7;
      TextView tvOfficialUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialUrl == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException.
      return new ActivityPiracyBlockBinding((ConstraintLayout) rootView, btnExit, cardContent,
          tvOfficialUrl);
    }
    // Converts the failing id into its resource name, so the NullPointerException says which
    // required child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
