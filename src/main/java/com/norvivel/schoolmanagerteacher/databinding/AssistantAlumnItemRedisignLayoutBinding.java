/*
 * Binds the assistant_alumn_item_redisign_layout resource into typed references to an avatar card,
 * an item card, two images and three labels. inflate builds the tree and defers to bind. bind
 * resolves the seven child IDs in a fixed order and throws at the first one that is absent, naming
 * its resource; otherwise it passes all of them with the root to the private constructor. The
 * resulting fields are final and non-null for the life of the binding.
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

public final class AssistantAlumnItemRedisignLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the AndroidX CardView, while cvItem is a MaterialCardView; findChildViewById returns
   * its result through a generic type, so if the layout held another view type here, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final CardView crdAvatar;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final ImageView imgChangeAssitance;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView txtAssistantItem;

  @NonNull
  public final TextView txtNInsignia;

  private AssistantAlumnItemRedisignLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdAvatar, @NonNull MaterialCardView cvItem,
      @NonNull ImageView imgChangeAssitance, @NonNull ImageView imgIcon, @NonNull TextView lblTitle,
      @NonNull TextView txtAssistantItem, @NonNull TextView txtNInsignia) {
    this.rootView = rootView;
    this.crdAvatar = crdAvatar;
    this.cvItem = cvItem;
    this.imgChangeAssitance = imgChangeAssitance;
    this.imgIcon = imgIcon;
    this.lblTitle = lblTitle;
    this.txtAssistantItem = txtAssistantItem;
    this.txtNInsignia = txtNInsignia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantAlumnItemRedisignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the item root comes back unattached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantAlumnItemRedisignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_alumn_item_redisign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantAlumnItemRedisignLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break skips every lookup after the one that failed. For
    // example, a layout without imgIcon stops at the fourth lookup, and the message names imgIcon.
    missingId: {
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

      id = R.id.imgChangeAssitance;
      ImageView imgChangeAssitance = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeAssitance == null) {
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

      id = R.id.txtAssistantItem;
      TextView txtAssistantItem = ViewBindings.findChildViewById(rootView, id);
      if (txtAssistantItem == null) {
        break missingId;
      }

      id = R.id.txtNInsignia;
      TextView txtNInsignia = ViewBindings.findChildViewById(rootView, id);
      if (txtNInsignia == null) {
        break missingId;
      }

      // The cast is the only check on the root itself: it must be a ConstraintLayout, and the
      // check runs after all seven children have been found.
      return new AssistantAlumnItemRedisignLayoutBinding((ConstraintLayout) rootView, crdAvatar,
          cvItem, imgChangeAssitance, imgIcon, lblTitle, txtAssistantItem, txtNInsignia);
    }
    // Reached only through a break, so id is the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
