/*
 * Binds an insignia item layout to typed fields: a card with an image, a title, a value chip and a
 * delete icon. inflate builds the tree from R.layout.item_insignia_layout and calls bind. bind
 * finds all six required children by id in a fixed order and only then constructs the instance.
 * The first absent id stops binding with a NullPointerException whose message holds that id's
 * resource name.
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
import com.google.android.material.chip.Chip;
import com.norvivel.schoolmanagerteacher.R;

public final class ItemInsigniaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip cpValue;

  /**
   * Found by id and distinct from the outer ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout crdInsignia;

  @NonNull
  public final MaterialCardView cvInsignia;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgInsignia;

  @NonNull
  public final TextView txtTitle;

  private ItemInsigniaLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Chip cpValue,
      @NonNull ConstraintLayout crdInsignia, @NonNull MaterialCardView cvInsignia,
      @NonNull ImageView imgDelete, @NonNull ImageView imgInsignia, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cpValue = cpValue;
    this.crdInsignia = crdInsignia;
    this.cvInsignia = cvInsignia;
    this.imgDelete = imgDelete;
    this.imgInsignia = imgInsignia;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsigniaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsigniaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives this item's root rather than the parent. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_insignia_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsigniaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.cpValue;
      Chip cpValue = ViewBindings.findChildViewById(rootView, id);
      if (cpValue == null) {
        break missingId;
      }

      id = R.id.crdInsignia;
      ConstraintLayout crdInsignia = ViewBindings.findChildViewById(rootView, id);
      if (crdInsignia == null) {
        break missingId;
      }

      id = R.id.cvInsignia;
      MaterialCardView cvInsignia = ViewBindings.findChildViewById(rootView, id);
      if (cvInsignia == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgInsignia;
      ImageView imgInsignia = ViewBindings.findChildViewById(rootView, id);
      if (imgInsignia == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // which is separate from the missing-id error.
      return new ItemInsigniaLayoutBinding((ConstraintLayout) rootView, cpValue, crdInsignia,
          cvInsignia, imgDelete, imgInsignia, txtTitle);
    }
    // With cpValue present but crdInsignia absent, the break happens at the second lookup, id
    // still holds R.id.crdInsignia, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
