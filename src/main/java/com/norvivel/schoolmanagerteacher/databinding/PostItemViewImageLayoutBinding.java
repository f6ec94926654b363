/*
 * Binds the post_item_view_image_layout resource, whose ConstraintLayout root must contain a
 * ShapeableImageView with id imgPost; inflate builds the tree and passes it to bind, and bind
 * throws a NullPointerException naming imgPost when that view is absent.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norvivel.schoolmanagerteacher.R;

public final class PostItemViewImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgPost;

  private PostItemViewImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgPost) {
    this.rootView = rootView;
    this.imgPost = imgPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemViewImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemViewImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_item_view_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemViewImageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgPost;
      ShapeableImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      return new PostItemViewImageLayoutBinding((ConstraintLayout) rootView, imgPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
