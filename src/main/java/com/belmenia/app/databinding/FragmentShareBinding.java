/*
 * Binds the share screen, whose root is a ScrollView, to eleven child views: LinearLayouts
 * including copyLinkButton and shareImageButton, the promotionCard, several TextViews and two
 * ImageViews. inflate builds R.layout.j0 and hands it to bind. bind looks up every id in a fixed
 * order and constructs the binding only when all eleven exist; otherwise it throws a
 * NullPointerException naming the first missing resource. The fields are public and final, so
 * callers read the views directly, and the binding holds no other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class FragmentShareBinding implements ViewBinding {
    /**
     * The root is a ScrollView, unlike the FrameLayout and LinearLayout roots of the other screens
     * bound here, and getRoot returns it with that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * copyLinkButton and shareImageButton are LinearLayouts, not Button widgets, so any click
     * handling has to be set on the layout itself.
     */
    @NonNull
    public final LinearLayout copyLinkButton;

    @NonNull
    public final CardView promotionCard;

    @NonNull
    public final TextView promotionCount;

    @NonNull
    public final TextView promotionDescription;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final ImageView shareHeadImage;

    @NonNull
    public final LinearLayout shareImageButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvPromotionRules;

    @NonNull
    public final LinearLayout welcomeTextLayout;

    /**
     * Private; reached only through bind once every view has been found.
     */
    private FragmentShareBinding(@NonNull ScrollView rootView, @NonNull LinearLayout buttonLayout,
            @NonNull LinearLayout copyLinkButton, @NonNull CardView promotionCard,
            @NonNull TextView promotionCount, @NonNull TextView promotionDescription,
            @NonNull ImageView qrCodeImage, @NonNull ImageView shareHeadImage,
            @NonNull LinearLayout shareImageButton, @NonNull TextView title,
            @NonNull TextView tvPromotionRules, @NonNull LinearLayout welcomeTextLayout) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.copyLinkButton = copyLinkButton;
        this.promotionCard = promotionCard;
        this.promotionCount = promotionCount;
        this.promotionDescription = promotionDescription;
        this.qrCodeImage = qrCodeImage;
        this.shareHeadImage = shareHeadImage;
        this.shareImageButton = shareImageButton;
        this.title = title;
        this.tvPromotionRules = tvPromotionRules;
        this.welcomeTextLayout = welcomeTextLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding with addView keeps the ScrollView root, rather than
        // parent, as the view passed to bind.
        View root = inflater.inflate(R.layout.j0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareBinding bind(@NonNull View rootView) {
        // id sits outside the labeled block, so its last value survives a break and identifies the
        // missing view.
        int id;
        missingId: {
            id = R.id.s0;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.D1;
            LinearLayout copyLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (copyLinkButton == null) {
                break missingId;
            }

            id = R.id.k5;
            CardView promotionCard = ViewBindings.findChildViewById(rootView, id);
            if (promotionCard == null) {
                break missingId;
            }

            id = R.id.l5;
            TextView promotionCount = ViewBindings.findChildViewById(rootView, id);
            if (promotionCount == null) {
                break missingId;
            }

            id = R.id.n5;
            TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
            if (promotionDescription == null) {
                break missingId;
            }

            id = R.id.q5;
            ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            // shareHeadImage (R.id.D6) is looked up before shareImageButton (R.id.C6), so if both
            // are missing the error names R.id.D6.
            id = R.id.D6;
            ImageView shareHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (shareHeadImage == null) {
                break missingId;
            }

            id = R.id.C6;
            LinearLayout shareImageButton = ViewBindings.findChildViewById(rootView, id);
            if (shareImageButton == null) {
                break missingId;
            }

            id = R.id.o7;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.s9;
            TextView tvPromotionRules = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionRules == null) {
                break missingId;
            }

            id = R.id.Ua;
            LinearLayout welcomeTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (welcomeTextLayout == null) {
                break missingId;
            }

            // Casting to ScrollView means bind rejects a root of any other type with
            // ClassCastException, even after all eleven children were found.
            return new FragmentShareBinding((ScrollView) rootView, buttonLayout, copyLinkButton,
                    promotionCard, promotionCount, promotionDescription, qrCodeImage, shareHeadImage,
                    shareImageButton, title, tvPromotionRules, welcomeTextLayout);
        }
        // Only the first missing id is reported; for example, if title is absent, the later
        // lookups for R.id.s9 and R.id.Ua never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
