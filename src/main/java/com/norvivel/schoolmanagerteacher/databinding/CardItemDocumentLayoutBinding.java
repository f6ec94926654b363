/*
 * Binds the document card layout: a MaterialCardView, a status ImageView, two TextViews and a
 * Lottie animation view, plus the root as grpItem. inflate creates the tree, optionally attaches
 * it, and calls bind. bind looks up five views in field order and builds the binding only if all
 * are present; otherwise it throws with the name of the first missing id.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class CardItemDocumentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and shared with grpItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final ConstraintLayout grpItem;

  @NonNull
  public final ImageView ivStatusDocument;

  @NonNull
  public final TextView lblModificationDate;

  @NonNull
  public final TextView lblTitle;

  /**
   * Typed as LottieAnimationView: findChildViewById is generic, so the view with this id must be
   * of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lteItem;

  private CardItemDocumentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvItem, @NonNull ConstraintLayout grpItem,
      @NonNull ImageView ivStatusDocument, @NonNull TextView lblModificationDate,
      @NonNull TextView lblTitle, @NonNull LottieAnimationView lteItem) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.grpItem = grpItem;
    this.ivStatusDocument = ivStatusDocument;
    this.lblModificationDate = lblModificationDate;
    this.lblTitle = lblTitle;
    this.lteItem = lteItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the conditional addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item_document_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemDocumentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.cvItem;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      // The cast falls between the cvItem and ivStatusDocument lookups, so a wrong root type
      // surfaces only after cvItem has been found.
      ConstraintLayout grpItem = (ConstraintLayout) rootView;

      id = R.id.ivStatusDocument;
      ImageView ivStatusDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDocument == null) {
        break missingId;
      }

      id = R.id.lblModificationDate;
      TextView lblModificationDate = ViewBindings.findChildViewById(rootView, id);
      if (lblModificationDate == null) {
        break missingId;
      }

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

      return new CardItemDocumentLayoutBinding((ConstraintLayout) rootView, cvItem, grpItem,
          ivStatusDocument, lblModificationDate, lblTitle, lteItem);
    }
    // Example: if lblModificationDate and lteItem are both absent, the block exits at
    // lblModificationDate, so lteItem's absence goes unreported until the first one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
