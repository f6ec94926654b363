/*
 * Gives typed access to the four views of one assistance detail list item: a card, a title and two
 * text fields. inflate produces the view tree and hands it to bind, which finds each child under
 * the root and only then builds the holder with final fields. Any missing child ends in a
 * NullPointerException naming that id.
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

import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class AssistanceDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView txtAssistantItem;

  @NonNull
  public final TextView txtLackItem;

  /**
   * Private, so the only way in is bind, which reaches this call only after all four views were
   * found.
   */
  private AssistanceDetailItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvItem, @NonNull TextView lblTitle,
      @NonNull TextView txtAssistantItem, @NonNull TextView txtLackItem) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.lblTitle = lblTitle;
    this.txtAssistantItem = txtAssistantItem;
    this.txtLackItem = txtLackItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistanceDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistanceDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root
    // itself; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.assistance_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistanceDetailItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with cvItem first, so if both lblTitle and txtLackItem are
    // missing, the message names lblTitle and txtLackItem is never searched.
    missingId: {
      id = R.id.cvItem;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.txtAssistantItem;
      TextView txtAssistantItem = ViewBindings.findChildViewById(rootView, id);
      if (txtAssistantItem == null) {
        break missingId;
      }

      id = R.id.txtLackItem;
      TextView txtLackItem = ViewBindings.findChildViewById(rootView, id);
      if (txtLackItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new AssistanceDetailItemLayoutBinding((ConstraintLayout) rootView, cvItem, lblTitle,
          txtAssistantItem, txtLackItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
