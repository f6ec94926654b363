/*
 * Gives typed access to the views of profile_card_layout, whose root is a MaterialCardView. The
 * inflate overloads create the tree and pass it to bind, which finds the required children by ID
 * and uses the root itself as the materialCard field. When a child is missing, bind throws
 * NullPointerException naming the first ID not found, so returned instances have all fields set.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class ProfileCardLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Same object as rootView, so styling it changes the card returned by getRoot().
   */
  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final ImageView required;

  @NonNull
  public final TextView text;

  private ProfileCardLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull ImageView imgArrow, @NonNull MaterialCardView materialCard,
      @NonNull ImageView required, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgArrow = imgArrow;
    this.materialCard = materialCard;
    this.required = required;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching is done by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id first, so a break leaves id pointing at the first missing
    // view.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // Taken from the root with no search; a root that is not a MaterialCardView throws
      // ClassCastException here, after icon and imgArrow are checked but before required and text.
      MaterialCardView materialCard = (MaterialCardView) rootView;

      id = R.id.required;
      ImageView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ProfileCardLayoutBinding((MaterialCardView) rootView, icon, imgArrow, materialCard,
          required, text);
    }
    // id is the ID whose lookup returned null; getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
