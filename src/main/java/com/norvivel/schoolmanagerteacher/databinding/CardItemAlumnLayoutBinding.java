/*
 * Binds card_item_alumn_layout: a check box, an inner ConstraintLayout, an avatar CardView, a
 * MaterialCardView, an ImageView and two TextViews. bind looks up those seven children by id in a
 * fixed order and reuses the root itself as grpItem, so getRoot() and grpItem return the same
 * ConstraintLayout. inflate creates the tree and delegates to bind. bind fails with a
 * NullPointerException naming the first absent id.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class CardItemAlumnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkAlumn;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final CardView crdAvatar;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final ConstraintLayout grpItem;

  @NonNull
  public final TextView imgEvent;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView lblTitle;

  private CardItemAlumnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkAlumn, @NonNull ConstraintLayout clName, @NonNull CardView crdAvatar,
      @NonNull MaterialCardView cvItem, @NonNull ConstraintLayout grpItem,
      @NonNull TextView imgEvent, @NonNull ImageView imgIcon, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.checkAlumn = checkAlumn;
    this.clName = clName;
    this.crdAvatar = crdAvatar;
    this.cvItem = cvItem;
    this.grpItem = grpItem;
    this.imgEvent = imgEvent;
    this.imgIcon = imgIcon;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemAlumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemAlumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own top view. With attachToRoot
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.card_item_alumn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemAlumnLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkAlumn;
      CheckBox checkAlumn = ViewBindings.findChildViewById(rootView, id);
      if (checkAlumn == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.crdAvatar;
      CardView crdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crdAvatar == null) {
        break missingId;
      }

      id = R.id.cvItem;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      // grpItem is the root view itself rather than a child, so there is no lookup and no null
      // check, and id is left unchanged. If the root were not a ConstraintLayout, the cast would
      // fail here with ClassCastException.
      ConstraintLayout grpItem = (ConstraintLayout) rootView;

      id = R.id.imgEvent;
      // The local is declared as TextView, so the view carrying this id must be a TextView, or the
      // assignment throws ClassCastException.
      TextView imgEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. Leaving through this return means the throw
      // below runs only after a break.
      return new CardItemAlumnLayoutBinding((ConstraintLayout) rootView, checkAlumn, clName,
          crdAvatar, cvItem, grpItem, imgEvent, imgIcon, lblTitle);
    }
    // If checkAlumn and lblTitle are both absent, the break happens at the first lookup, so only
    // checkAlumn is named, as "Missing required view with ID: " followed by its
    // package:id/checkAlumn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
