/*
 * Holds typed references to the views of the post_item_image_layout resource: a ConstraintLayout
 * root with two ImageViews, a CardView, a nested ConstraintLayout and a LottieAnimationView.
 * Callers get an instance from inflate, which builds the view tree and passes it to bind, or from
 * bind on a tree they already have. bind resolves all five views by id in a fixed order and throws
 * a NullPointerException naming the first absent one, so a constructed instance never carries a
 * null field.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvivel.schoolmanagerteacher.R;

public final class PostItemImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdRemovePicture;

  @NonNull
  public final ConstraintLayout ctrPreview;

  @NonNull
  public final ImageView imgPreviw;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final LottieAnimationView lteItem;

  private PostItemImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdRemovePicture, @NonNull ConstraintLayout ctrPreview,
      @NonNull ImageView imgPreviw, @NonNull ImageView imgRemove,
      @NonNull LottieAnimationView lteItem) {
    this.rootView = rootView;
    this.crdRemovePicture = crdRemovePicture;
    this.ctrPreview = ctrPreview;
    this.imgPreviw = imgPreviw;
    this.imgRemove = imgRemove;
    this.lteItem = lteItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root's layout parameters can be
    // resolved against it; with true the inflater would return parent instead of the layout root.
    View root = inflater.inflate(R.layout.post_item_image_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemImageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.crdRemovePicture;
      CardView crdRemovePicture = ViewBindings.findChildViewById(rootView, id);
      if (crdRemovePicture == null) {
        break missingId;
      }

      id = R.id.ctrPreview;
      ConstraintLayout ctrPreview = ViewBindings.findChildViewById(rootView, id);
      if (ctrPreview == null) {
        break missingId;
      }

      id = R.id.imgPreviw;
      ImageView imgPreviw = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviw == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.lteItem;
      LottieAnimationView lteItem = ViewBindings.findChildViewById(rootView, id);
      if (lteItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type ends
      // in a ClassCastException here rather than the missing-view error.
      return new PostItemImageLayoutBinding((ConstraintLayout) rootView, crdRemovePicture,
          ctrPreview, imgPreviw, imgRemove, lteItem);
    }
    // Only reached through a break, so id holds the first unresolved id; for example, if
    // crdRemovePicture and ctrPreview are found but imgPreviw is not, the message names the
    // imgPreviw resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
