/*
 * Binds card_item_campus_option_layout, which holds two MaterialCardViews, two ImageViews and two
 * TextViews below a ConstraintLayout root. bind finds those six views by id in order and takes
 * grpItem from the root itself rather than from a lookup. inflate creates the tree, optionally
 * attaches it to a parent, and then calls bind. Every field is final and public, set once by the
 * private constructor.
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
import com.norvivel.schoolmanagerteacher.R;

public final class CardItemCampusOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvView;

  @NonNull
  public final MaterialCardView cvView2;

  @NonNull
  public final ConstraintLayout grpItem;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final ImageView imgEventSecond;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblTitleSecond;

  private CardItemCampusOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvView, @NonNull MaterialCardView cvView2,
      @NonNull ConstraintLayout grpItem, @NonNull ImageView imgEvent,
      @NonNull ImageView imgEventSecond, @NonNull TextView lblTitle,
      @NonNull TextView lblTitleSecond) {
    this.rootView = rootView;
    this.cvView = cvView;
    this.cvView2 = cvView2;
    this.grpItem = grpItem;
    this.imgEvent = imgEvent;
    this.imgEventSecond = imgEventSecond;
    this.lblTitle = lblTitle;
    this.lblTitleSecond = lblTitleSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemCampusOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemCampusOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means root is always the layout's top view, so bind and
    // the cast below see that view and not the parent.
    View root = inflater.inflate(R.layout.card_item_campus_option_layout, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false. Otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemCampusOptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvView;
      MaterialCardView cvView = ViewBindings.findChildViewById(rootView, id);
      if (cvView == null) {
        break missingId;
      }

      id = R.id.cvView2;
      MaterialCardView cvView2 = ViewBindings.findChildViewById(rootView, id);
      if (cvView2 == null) {
        break missingId;
      }

      // No lookup happens for grpItem: it is the same object as rootView, so getRoot() and grpItem
      // are interchangeable, and id still holds R.id.cvView2 at this point.
      ConstraintLayout grpItem = (ConstraintLayout) rootView;

      id = R.id.imgEvent;
      ImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.imgEventSecond;
      ImageView imgEventSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgEventSecond == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblTitleSecond;
      TextView lblTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleSecond == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The return exits the method before the
      // throw below.
      return new CardItemCampusOptionLayoutBinding((ConstraintLayout) rootView, cvView, cvView2,
          grpItem, imgEvent, imgEventSecond, lblTitle, lblTitleSecond);
    }
    // A missing lblTitleSecond leaves id at R.id.lblTitleSecond, so the message ends in
    // id/lblTitleSecond. Because lookups stop at the first failure, a layout missing several views
    // reports only the earliest one in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
