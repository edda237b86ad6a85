/*
 * Wraps the profile screen's inflated layout, giving callers typed, public final references to a
 * FrameLayout root and twenty-four child views. A screen either calls inflate, which inflates
 * R.layout.f0 and hands the result to bind, or passes an already inflated view straight to bind.
 * bind resolves every child by its R.id constant in a fixed order and builds the instance only
 * when all of them exist. The first id that cannot be found stops the lookup and raises a
 * NullPointerException naming that resource. Every field is final, so the binding stays tied to
 * the one view tree it was built from.
 */
package com.belmenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenia.app.R;

public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Kept private and typed as FrameLayout, and getRoot is the only way to reach it; bind ensures
     * the type by casting the view it was given.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final CardView btnComplete;

    @NonNull
    public final CardView cardAdFree;

    /**
     * Declared as a plain View, so only View methods such as setVisibility are available without a
     * cast, and bind accepts any view type found under this id.
     */
    @NonNull
    public final View feedbackUnreadDot;

    @NonNull
    public final LinearLayout history;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final LinearLayout menuAdFree;

    @NonNull
    public final LinearLayout menuDownload;

    @NonNull
    public final LinearLayout menuFavorite;

    @NonNull
    public final LinearLayout menuFeedback;

    @NonNull
    public final LinearLayout menuHistory;

    @NonNull
    public final LinearLayout menuSettings;

    @NonNull
    public final LinearLayout menuWantVideo;

    @NonNull
    public final LinearLayout menuYinsi;

    @NonNull
    public final LinearLayout menuYonghu;

    @NonNull
    public final LinearLayout profileFunctionListContainer;

    /**
     * This is not the root: the root is the FrameLayout held in rootView, so this ScrollView is a
     * different view located by id beneath it.
     */
    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final RecyclerView rvHistoryPreview;

    @NonNull
    public final TextView sharePromotionButton;

    @NonNull
    public final LinearLayout topUserArea;

    @NonNull
    public final TextView tvAdPrivilege;

    @NonNull
    public final TextView tvPromoteReward;

    @NonNull
    public final TextView userGreeting;

    @NonNull
    public final TextView userId;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the constructor just stores them.
     */
    private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
            @NonNull CardView btnComplete, @NonNull CardView cardAdFree,
            @NonNull View feedbackUnreadDot, @NonNull LinearLayout history,
            @NonNull TextView loginButton, @NonNull LinearLayout menuAdFree,
            @NonNull LinearLayout menuDownload, @NonNull LinearLayout menuFavorite,
            @NonNull LinearLayout menuFeedback, @NonNull LinearLayout menuHistory,
            @NonNull LinearLayout menuSettings, @NonNull LinearLayout menuWantVideo,
            @NonNull LinearLayout menuYinsi, @NonNull LinearLayout menuYonghu,
            @NonNull LinearLayout profileFunctionListContainer, @NonNull ScrollView rootScroll,
            @NonNull RecyclerView rvHistoryPreview, @NonNull TextView sharePromotionButton,
            @NonNull LinearLayout topUserArea, @NonNull TextView tvAdPrivilege,
            @NonNull TextView tvPromoteReward, @NonNull TextView userGreeting,
            @NonNull TextView userId) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnComplete = btnComplete;
        this.cardAdFree = cardAdFree;
        this.feedbackUnreadDot = feedbackUnreadDot;
        this.history = history;
        this.loginButton = loginButton;
        this.menuAdFree = menuAdFree;
        this.menuDownload = menuDownload;
        this.menuFavorite = menuFavorite;
        this.menuFeedback = menuFeedback;
        this.menuHistory = menuHistory;
        this.menuSettings = menuSettings;
        this.menuWantVideo = menuWantVideo;
        this.menuYinsi = menuYinsi;
        this.menuYonghu = menuYonghu;
        this.profileFunctionListContainer = profileFunctionListContainer;
        this.rootScroll = rootScroll;
        this.rvHistoryPreview = rvHistoryPreview;
        this.sharePromotionButton = sharePromotionButton;
        this.topUserArea = topUserArea;
        this.tvAdPrivilege = tvAdPrivilege;
        this.tvPromoteReward = tvPromoteReward;
        this.userGreeting = userGreeting;
        this.userId = userId;
    }

    /**
     * Returns the FrameLayout passed to the constructor, narrowing ViewBinding's View return type
     * so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the layout's root has no parent to
     * generate layout params from, and the caller must add the root to a container itself.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the new root is added to it
     * with addView.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching with addView below still lets a non-null parent supply
        // layout params for the root. The returned view stays the layout's own root rather than
        // the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.f0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same id checks as a direct bind call, so a layout missing any required child
        // fails here with bind's NullPointerException. If attaching was requested, the root has
        // already been added to parent at that point.
        return bind(root);
    }

    /**
     * Inflates nothing; rootView must be a FrameLayout holding all required children, because the
     * cast happens only after all twenty-four lookups succeed.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each lookup assigns id first and then breaks out on null, skipping the remaining lookups
        // and the constructor. For example, if a view exists for R.id.l but none for R.id.F, the
        // break leaves id equal to R.id.F, and that is the resource named in the exception.
        missingId: {
            id = R.id.l;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.F;
            CardView btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.w0;
            CardView cardAdFree = ViewBindings.findChildViewById(rootView, id);
            if (cardAdFree == null) {
                break missingId;
            }

            id = R.id.r2;
            View feedbackUnreadDot = ViewBindings.findChildViewById(rootView, id);
            if (feedbackUnreadDot == null) {
                break missingId;
            }

            id = R.id.F2;
            LinearLayout history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }

            id = R.id.U3;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.l4;
            LinearLayout menuAdFree = ViewBindings.findChildViewById(rootView, id);
            if (menuAdFree == null) {
                break missingId;
            }

            id = R.id.p4;
            LinearLayout menuDownload = ViewBindings.findChildViewById(rootView, id);
            if (menuDownload == null) {
                break missingId;
            }

            id = R.id.q4;
            LinearLayout menuFavorite = ViewBindings.findChildViewById(rootView, id);
            if (menuFavorite == null) {
                break missingId;
            }

            id = R.id.r4;
            LinearLayout menuFeedback = ViewBindings.findChildViewById(rootView, id);
            if (menuFeedback == null) {
                break missingId;
            }

            id = R.id.s4;
            LinearLayout menuHistory = ViewBindings.findChildViewById(rootView, id);
            if (menuHistory == null) {
                break missingId;
            }

            id = R.id.x4;
            LinearLayout menuSettings = ViewBindings.findChildViewById(rootView, id);
            if (menuSettings == null) {
                break missingId;
            }

            id = R.id.z4;
            LinearLayout menuWantVideo = ViewBindings.findChildViewById(rootView, id);
            if (menuWantVideo == null) {
                break missingId;
            }

            id = R.id.A4;
            LinearLayout menuYinsi = ViewBindings.findChildViewById(rootView, id);
            if (menuYinsi == null) {
                break missingId;
            }

            id = R.id.B4;
            LinearLayout menuYonghu = ViewBindings.findChildViewById(rootView, id);
            if (menuYonghu == null) {
                break missingId;
            }

            id = R.id.f5;
            LinearLayout profileFunctionListContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileFunctionListContainer == null) {
                break missingId;
            }

            id = R.id.V5;
            ScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
            if (rootScroll == null) {
                break missingId;
            }

            id = R.id.f6;
            RecyclerView rvHistoryPreview = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryPreview == null) {
                break missingId;
            }

            id = R.id.E6;
            TextView sharePromotionButton = ViewBindings.findChildViewById(rootView, id);
            if (sharePromotionButton == null) {
                break missingId;
            }

            id = R.id.t7;
            LinearLayout topUserArea = ViewBindings.findChildViewById(rootView, id);
            if (topUserArea == null) {
                break missingId;
            }

            id = R.id.V7;
            TextView tvAdPrivilege = ViewBindings.findChildViewById(rootView, id);
            if (tvAdPrivilege == null) {
                break missingId;
            }

            id = R.id.r9;
            TextView tvPromoteReward = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoteReward == null) {
                break missingId;
            }

            id = R.id.Fa;
            TextView userGreeting = ViewBindings.findChildViewById(rootView, id);
            if (userGreeting == null) {
                break missingId;
            }

            id = R.id.Ga;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast throws ClassCastException
            // if rootView is not a FrameLayout.
            return new FragmentProfileBinding((FrameLayout) rootView, avatar, btnComplete,
                    cardAdFree, feedbackUnreadDot, history, loginButton, menuAdFree, menuDownload,
                    menuFavorite, menuFeedback, menuHistory, menuSettings, menuWantVideo, menuYinsi,
                    menuYonghu, profileFunctionListContainer, rootScroll, rvHistoryPreview,
                    sharePromotionButton, topUserArea, tvAdPrivilege, tvPromoteReward, userGreeting,
                    userId);
        }
        // Turns the numeric id into its full resource name so the message identifies the missing
        // view; this local shares the label's name but is a separate String.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required child is reported by throwing rather than by returning null, so
        // callers can rely on every field being set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
