/*
 * Binds the institution document card: a MaterialCardView, an ImageView and a TextView found by
 * id, plus the root, which also serves as grpItem. inflate produces the tree, and bind checks the
 * three lookups in order before building the instance.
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

public final class CardItemDocumentInstitutionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only lookup before the grpItem cast, so its absence is reported even when the root has the
   * wrong type.
   */
  @NonNull
  public final MaterialCardView cvListItemView;

  @NonNull
  public final ConstraintLayout grpItem;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final TextView lblTitle;

  /**
   * Private; bind is the only path that calls it.
   */
  private CardItemDocumentInstitutionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvListItemView, @NonNull ConstraintLayout grpItem,
      @NonNull ImageView imgEvent, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.cvListItemView = cvListItemView;
    this.grpItem = grpItem;
    this.imgEvent = imgEvent;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemDocumentInstitutionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemDocumentInstitutionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching; attachToParent decides
    // separately and requires a non-null parent when true.
    View root = inflater.inflate(R.layout.card_item_document_institution_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemDocumentInstitutionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.cvListItemView;
      MaterialCardView cvListItemView = ViewBindings.findChildViewById(rootView, id);
      if (cvListItemView == null) {
        break missingId;
      }

      // Same object as rootView; the constructor receives it twice, once as the root and once as
      // grpItem.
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

      return new CardItemDocumentInstitutionLayoutBinding((ConstraintLayout) rootView, cvListItemView,
          grpItem, imgEvent, lblTitle);
    }
    // Example: if only lblTitle is absent, cvListItemView and imgEvent are found, id ends as
    // R.id.lblTitle, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
