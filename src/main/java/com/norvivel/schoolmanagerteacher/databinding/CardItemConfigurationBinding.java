/*
 * Binds card_item_configuration. bind resolves a MaterialCardView, two ImageViews, two TextViews
 * and a LinearLayout by id, uses the root ConstraintLayout itself as grpItem, and passes all of
 * them to the private constructor. The two inflate overloads only produce the root view and may
 * attach it. Every field value comes from bind, which throws a NullPointerException naming the
 * first id whose view is absent.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class CardItemConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvListItemView;

  @NonNull
  public final ConstraintLayout grpItem;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout linearLayout2;

  private CardItemConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvListItemView, @NonNull ConstraintLayout grpItem,
      @NonNull ImageView imgEvent, @NonNull ImageView imgIcon, @NonNull TextView lblSubtitle,
      @NonNull TextView lblTitle, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.cvListItemView = cvListItemView;
    this.grpItem = grpItem;
    this.imgEvent = imgEvent;
    this.imgIcon = imgIcon;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own top view, and the attach
    // below is done separately only when requested.
    View root = inflater.inflate(R.layout.card_item_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemConfigurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvListItemView;
      MaterialCardView cvListItemView = ViewBindings.findChildViewById(rootView, id);
      if (cvListItemView == null) {
        break missingId;
      }

      // grpItem takes the root directly, so it needs no null check, and getRoot() and grpItem
      // refer to the same view. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout grpItem = (ConstraintLayout) rootView;

      id = R.id.imgEvent;
      ImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lblSubtitle;
      TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      // The generic lookup is cast to the declared LinearLayout, so a view of another type under
      // this id fails here with ClassCastException, not with the missing-view error.
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The return leaves the method, so the throw
      // below runs only after a break.
      return new CardItemConfigurationBinding((ConstraintLayout) rootView, cvListItemView, grpItem,
          imgEvent, imgIcon, lblSubtitle, lblTitle, linearLayout2);
    }
    // For example, if imgIcon is absent, id still holds R.id.imgIcon, and the message reads
    // "Missing required view with ID: " followed by its package:id/imgIcon name. Later views such
    // as lblTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
