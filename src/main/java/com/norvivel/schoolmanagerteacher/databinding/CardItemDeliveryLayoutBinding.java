/*
 * Binds the delivery card layout to typed references: two CardViews, two ImageViews, a
 * MaterialCardView and five TextViews, plus the root. inflate creates the tree and hands it to
 * bind, which performs ten id lookups in field order and gives the results to the private
 * constructor. grpItem is the root cast to ConstraintLayout rather than a lookup. Every field is
 * final, so a binding's references never change and all point into one inflated tree.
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

import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class CardItemDeliveryLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; the same object is also published as grpItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avatarAlumn;

  @NonNull
  public final CardView avatarTutor;

  @NonNull
  public final MaterialCardView cvItemDelivery;

  @NonNull
  public final ConstraintLayout grpItem;

  @NonNull
  public final ImageView imgAvatarAlumn;

  @NonNull
  public final ImageView imgAvatarTutor;

  @NonNull
  public final TextView txtAcademic;

  @NonNull
  public final TextView txtAlumn;

  @NonNull
  public final TextView txtRelation;

  @NonNull
  public final TextView txtTutor;

  @NonNull
  public final TextView txtVehicle;

  /**
   * Stores each reference unchanged; nothing here checks the arguments, because bind has already
   * done so.
   */
  private CardItemDeliveryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView avatarAlumn, @NonNull CardView avatarTutor,
      @NonNull MaterialCardView cvItemDelivery, @NonNull ConstraintLayout grpItem,
      @NonNull ImageView imgAvatarAlumn, @NonNull ImageView imgAvatarTutor,
      @NonNull TextView txtAcademic, @NonNull TextView txtAlumn, @NonNull TextView txtRelation,
      @NonNull TextView txtTutor, @NonNull TextView txtVehicle) {
    this.rootView = rootView;
    this.avatarAlumn = avatarAlumn;
    this.avatarTutor = avatarTutor;
    this.cvItemDelivery = cvItemDelivery;
    this.grpItem = grpItem;
    this.imgAvatarAlumn = imgAvatarAlumn;
    this.imgAvatarTutor = imgAvatarTutor;
    this.txtAcademic = txtAcademic;
    this.txtAlumn = txtAlumn;
    this.txtRelation = txtRelation;
    this.txtTutor = txtTutor;
    this.txtVehicle = txtVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root joins the parent only through the explicit addView
    // below, and only when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemDeliveryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.avatarAlumn;
      // findChildViewById returns null instead of throwing when the id is absent, which is why
      // every lookup is followed by a null check.
      CardView avatarAlumn = ViewBindings.findChildViewById(rootView, id);
      if (avatarAlumn == null) {
        break missingId;
      }

      id = R.id.avatarTutor;
      CardView avatarTutor = ViewBindings.findChildViewById(rootView, id);
      if (avatarTutor == null) {
        break missingId;
      }

      id = R.id.cvItemDelivery;
      MaterialCardView cvItemDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cvItemDelivery == null) {
        break missingId;
      }

      // Placed after cvItemDelivery, so a missing avatar or card view is reported before a root of
      // the wrong type causes a ClassCastException.
      ConstraintLayout grpItem = (ConstraintLayout) rootView;

      id = R.id.imgAvatarAlumn;
      ImageView imgAvatarAlumn = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarAlumn == null) {
        break missingId;
      }

      id = R.id.imgAvatarTutor;
      ImageView imgAvatarTutor = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTutor == null) {
        break missingId;
      }

      id = R.id.txtAcademic;
      TextView txtAcademic = ViewBindings.findChildViewById(rootView, id);
      if (txtAcademic == null) {
        break missingId;
      }

      id = R.id.txtAlumn;
      TextView txtAlumn = ViewBindings.findChildViewById(rootView, id);
      if (txtAlumn == null) {
        break missingId;
      }

      id = R.id.txtRelation;
      TextView txtRelation = ViewBindings.findChildViewById(rootView, id);
      if (txtRelation == null) {
        break missingId;
      }

      id = R.id.txtTutor;
      TextView txtTutor = ViewBindings.findChildViewById(rootView, id);
      if (txtTutor == null) {
        break missingId;
      }

      id = R.id.txtVehicle;
      TextView txtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicle == null) {
        break missingId;
      }

      return new CardItemDeliveryLayoutBinding((ConstraintLayout) rootView, avatarAlumn, avatarTutor,
          cvItemDelivery, grpItem, imgAvatarAlumn, imgAvatarTutor, txtAcademic, txtAlumn,
          txtRelation, txtTutor, txtVehicle);
    }
    // Example: with only txtVehicle absent, the first nine lookups succeed, the tenth exits with
    // id set to R.id.txtVehicle, and getResourceName turns that id into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
