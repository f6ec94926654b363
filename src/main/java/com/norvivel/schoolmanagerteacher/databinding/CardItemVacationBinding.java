/*
 * Binds the small card_item_vacation layout: a card, a title label and a Lottie animation view,
 * plus the root reused as grpItem. inflate produces the detached root, attaches it on request, and
 * delegates to bind. bind resolves the three children in order and throws with the missing view's
 * name if any is absent.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class CardItemVacationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvItem;

  /**
   * bind fills this with the root itself, so grpItem and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout grpItem;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LottieAnimationView lteItem;

  private CardItemVacationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvItem, @NonNull ConstraintLayout grpItem,
      @NonNull TextView lblTitle, @NonNull LottieAnimationView lteItem) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.grpItem = grpItem;
    this.lblTitle = lblTitle;
    this.lteItem = lteItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemVacationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemVacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view even when a parent is given.
    View root = inflater.inflate(R.layout.card_item_vacation, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemVacationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Updating id before each search lets the common failure path name exactly which view was
      // absent.
      id = R.id.cvItem;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      // Throws ClassCastException before lblTitle is searched if the root is not a
      // ConstraintLayout.
      ConstraintLayout grpItem = (ConstraintLayout) rootView;

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lteItem;
      LottieAnimationView lteItem = ViewBindings.findChildViewById(rootView, id);
      if (lteItem == null) {
        break missingId;
      }

      return new CardItemVacationBinding((ConstraintLayout) rootView, cvItem, grpItem, lblTitle,
          lteItem);
    }
    // id here is the last value assigned, which is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
