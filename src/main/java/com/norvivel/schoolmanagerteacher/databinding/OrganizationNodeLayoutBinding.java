/*
 * Wraps the views of the organization_node_layout resource in typed fields so callers need no
 * per-view lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by ID in a fixed order and builds the instance only when all of them are
 * present. Every field is final and set once in the private constructor, so an instance is a fixed
 * snapshot of one inflated tree. Binding another tree needs a new call to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.norvivel.schoolmanagerteacher.R;

public final class OrganizationNodeLayoutBinding implements ViewBinding {
  /**
   * Same object as grpItem, because bind casts the root view itself for both instead of searching
   * for a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final Chip cpMessageNoRead;

  @NonNull
  public final CardView crdvwAvatarActive;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final MaterialCardView cvItemSimple;

  /**
   * Not a child view but the root layout, so changing its layout params or visibility changes the
   * whole node.
   */
  @NonNull
  public final ConstraintLayout grpItem;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgSimple;

  @NonNull
  public final RecyclerView rvListPosition;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSimple;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private OrganizationNodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contact, @NonNull Chip cpMessageNoRead,
      @NonNull CardView crdvwAvatarActive, @NonNull MaterialCardView cvItem,
      @NonNull MaterialCardView cvItemSimple, @NonNull ConstraintLayout grpItem,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgSimple,
      @NonNull RecyclerView rvListPosition, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView titleSimple) {
    this.rootView = rootView;
    this.contact = contact;
    this.cpMessageNoRead = cpMessageNoRead;
    this.crdvwAvatarActive = crdvwAvatarActive;
    this.cvItem = cvItem;
    this.cvItemSimple = cvItemSimple;
    this.grpItem = grpItem;
    this.imgAvatar = imgAvatar;
    this.imgSimple = imgSimple;
    this.rvListPosition = rvListPosition;
    this.subTitle = subTitle;
    this.title = title;
    this.titleSimple = titleSimple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationNodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationNodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the call returns the
    // layout's own root rather than the parent. The parent still supplies layout params. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.organization_node_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationNodeLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the message below names the first
    // view that was missing.
    int id;
    // Every break out of this labeled block skips the return and falls through to the exception,
    // so only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.cpMessageNoRead;
      Chip cpMessageNoRead = ViewBindings.findChildViewById(rootView, id);
      if (cpMessageNoRead == null) {
        break missingId;
      }

      id = R.id.crdvwAvatarActive;
      CardView crdvwAvatarActive = ViewBindings.findChildViewById(rootView, id);
      if (crdvwAvatarActive == null) {
        break missingId;
      }

      id = R.id.cvItem;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.cvItemSimple;
      MaterialCardView cvItemSimple = ViewBindings.findChildViewById(rootView, id);
      if (cvItemSimple == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout,
      // before the remaining lookups run.
      ConstraintLayout grpItem = (ConstraintLayout) rootView;

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgSimple;
      ImageView imgSimple = ViewBindings.findChildViewById(rootView, id);
      if (imgSimple == null) {
        break missingId;
      }

      id = R.id.rvListPosition;
      RecyclerView rvListPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvListPosition == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleSimple;
      TextView titleSimple = ViewBindings.findChildViewById(rootView, id);
      if (titleSimple == null) {
        break missingId;
      }

      return new OrganizationNodeLayoutBinding((ConstraintLayout) rootView, contact,
          cpMessageNoRead, crdvwAvatarActive, cvItem, cvItemSimple, grpItem, imgAvatar, imgSimple,
          rvListPosition, subTitle, title, titleSimple);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry, so the failure
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
