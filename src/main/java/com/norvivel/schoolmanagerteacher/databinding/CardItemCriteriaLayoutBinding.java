/*
 * Binds the criteria card layout to typed view references, so callers reach its views without
 * repeated lookups. inflate turns the layout resource into a view tree, optionally adds it to a
 * parent, and passes it to bind. bind finds each required child by id and hands all of them to the
 * private constructor. grpItem is never looked up: it is the root itself cast to ConstraintLayout,
 * so grpItem and getRoot return the same object. Lookups run in field order and stop at the first
 * absent view.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class CardItemCriteriaLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object is also exposed publicly as
   * grpItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvItemUpdate;

  @NonNull
  public final ConstraintLayout grpItem;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView tvSymbolPercentage;

  @NonNull
  public final TextInputEditText txtPercentage;

  @NonNull
  public final TextInputLayout txtPercentageLayout;

  /**
   * Private, so every instance comes from bind, after each argument has passed its null check.
   */
  private CardItemCriteriaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvItemUpdate, @NonNull ConstraintLayout grpItem,
      @NonNull ImageView imgEvent, @NonNull TextView lblTitle, @NonNull TextView tvSymbolPercentage,
      @NonNull TextInputEditText txtPercentage, @NonNull TextInputLayout txtPercentageLayout) {
    this.rootView = rootView;
    this.cvItemUpdate = cvItemUpdate;
    this.grpItem = grpItem;
    this.imgEvent = imgEvent;
    this.lblTitle = lblTitle;
    this.tvSymbolPercentage = tvSymbolPercentage;
    this.txtPercentage = txtPercentage;
    this.txtPercentageLayout = txtPercentageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent, and the caller must add
   * it to a hierarchy itself.
   */
  @NonNull
  public static CardItemCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the step below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.card_item_criteria_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemCriteriaLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.cvItemUpdate;
      MaterialCardView cvItemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cvItemUpdate == null) {
        break missingId;
      }

      // A cast, not a lookup, so it has no null check; a root of any other type throws
      // ClassCastException here.
      ConstraintLayout grpItem = (ConstraintLayout) rootView;

      id = R.id.imgEvent;
      ImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.tvSymbolPercentage;
      TextView tvSymbolPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolPercentage == null) {
        break missingId;
      }

      id = R.id.txtPercentage;
      TextInputEditText txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      id = R.id.txtPercentageLayout;
      TextInputLayout txtPercentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageLayout == null) {
        break missingId;
      }

      return new CardItemCriteriaLayoutBinding((ConstraintLayout) rootView, cvItemUpdate, grpItem,
          imgEvent, lblTitle, tvSymbolPercentage, txtPercentage, txtPercentageLayout);
    }
    // Example: if both imgEvent and lblTitle are absent, the block exits at imgEvent, id still
    // holds R.id.imgEvent, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
