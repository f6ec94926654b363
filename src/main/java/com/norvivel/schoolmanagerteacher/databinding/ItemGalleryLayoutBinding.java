/*
 * Binds one gallery item layout, a ConstraintLayout root with a card, an inner ConstraintLayout
 * and an image, to typed fields. inflate creates the tree from R.layout.item_gallery_layout and
 * passes it to bind. bind requires crdGallery, cvGallery and imgGallery to be present and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class ItemGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id inside the tree and separate from the root ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout crdGallery;

  @NonNull
  public final MaterialCardView cvGallery;

  @NonNull
  public final ImageView imgGallery;

  private ItemGalleryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout crdGallery, @NonNull MaterialCardView cvGallery,
      @NonNull ImageView imgGallery) {
    this.rootView = rootView;
    this.crdGallery = crdGallery;
    this.cvGallery = cvGallery;
    this.imgGallery = imgGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root because attach is false; with attachToParent true, the parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.crdGallery;
      ConstraintLayout crdGallery = ViewBindings.findChildViewById(rootView, id);
      if (crdGallery == null) {
        break missingId;
      }

      id = R.id.cvGallery;
      MaterialCardView cvGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvGallery == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException
      // rather than the missing-id error.
      return new ItemGalleryLayoutBinding((ConstraintLayout) rootView, crdGallery, cvGallery,
          imgGallery);
    }
    // If crdGallery and cvGallery are found but imgGallery is not, id holds R.id.imgGallery and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
