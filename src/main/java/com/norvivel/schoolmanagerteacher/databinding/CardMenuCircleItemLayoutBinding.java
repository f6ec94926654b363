/*
 * Binds card_menu_circle_item_layout: a card, a menu image and a title label, with the root reused
 * as grpTeacherTeachesItem. The inflate overloads produce the layout root without attaching
 * through the inflater, optionally add it to a parent, then call bind. bind finds each child by ID
 * and builds the instance only when all are present.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class CardMenuCircleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdMenuItem;

  /**
   * Holds the root view cast to ConstraintLayout, not a separately found child, so it is identical
   * to getRoot().
   */
  @NonNull
  public final ConstraintLayout grpTeacherTeachesItem;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView lblTitle;

  private CardMenuCircleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdMenuItem, @NonNull ConstraintLayout grpTeacherTeachesItem,
      @NonNull ImageView imgMenu, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.crdMenuItem = crdMenuItem;
    this.grpTeacherTeachesItem = grpTeacherTeachesItem;
    this.imgMenu = imgMenu;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMenuCircleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false leave the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMenuCircleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.card_menu_circle_item_layout, parent, false);
    // A null parent with attachToParent true would make addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMenuCircleItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup. For example, if imgMenu is absent, the break
      // leaves id at R.id.imgMenu and the error names it.
      id = R.id.crdMenuItem;
      CardView crdMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (crdMenuItem == null) {
        break missingId;
      }

      // Cast happens after crdMenuItem is found; a root of another type throws ClassCastException
      // here.
      ConstraintLayout grpTeacherTeachesItem = (ConstraintLayout) rootView;

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new CardMenuCircleItemLayoutBinding((ConstraintLayout) rootView, crdMenuItem,
          grpTeacherTeachesItem, imgMenu, lblTitle);
    }
    // getResourceName converts the failing int ID into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
