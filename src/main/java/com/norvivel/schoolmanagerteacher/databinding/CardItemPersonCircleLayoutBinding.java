/*
 * Binds the four views of card_item_person_circle_layout: two card views, an avatar image and a
 * title label. The inflate overloads produce the layout's root and pass it to bind. bind looks up
 * each child by ID and builds the instance only if all are found. Unlike several sibling card
 * bindings, no field here aliases the root.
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

public final class CardItemPersonCircleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdvwAvatar;

  /**
   * Looked up separately from crdvwAvatar; both must exist for bind to succeed.
   */
  @NonNull
  public final CardView crdvwAvatarActive;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView lblTitle;

  private CardItemPersonCircleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdvwAvatar, @NonNull CardView crdvwAvatarActive,
      @NonNull ImageView imgAvatar, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.crdvwAvatar = crdvwAvatar;
    this.crdvwAvatarActive = crdvwAvatarActive;
    this.imgAvatar = imgAvatar;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemPersonCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the root wherever
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemPersonCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root and never the parent.
    View root = inflater.inflate(R.layout.card_item_person_circle_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemPersonCircleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated each time. If crdvwAvatarActive and
      // imgAvatar were both absent, the error would name crdvwAvatarActive.
      id = R.id.crdvwAvatar;
      CardView crdvwAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crdvwAvatar == null) {
        break missingId;
      }

      id = R.id.crdvwAvatarActive;
      CardView crdvwAvatarActive = ViewBindings.findChildViewById(rootView, id);
      if (crdvwAvatarActive == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The root is cast only here. A non-ConstraintLayout root passes all four lookups and then
      // fails with ClassCastException.
      return new CardItemPersonCircleLayoutBinding((ConstraintLayout) rootView, crdvwAvatar,
          crdvwAvatarActive, imgAvatar, lblTitle);
    }
    // Builds the error text from the resource name of whichever ID broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
