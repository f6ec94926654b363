/*
 * Binds the post_bottom_sheet_media_layout views. inflate builds the tree, and bind finds the back
 * card, the zoomable image view and the progress bar by id, throwing a NullPointerException that
 * names the first one not found. The root itself serves as ctrDialog, so that field needs no
 * lookup.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;
import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.ZoomUtil;

public final class PostBottomSheetMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctrDialog;

  @NonNull
  public final MaterialCardView icBack;

  /**
   * Typed as the app's ZoomUtil view class. The lookup result is cast to it, so the view under
   * imgPost must be of that class.
   */
  @NonNull
  public final ZoomUtil imgPost;

  @NonNull
  public final ProgressBar progressBar;

  private PostBottomSheetMediaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctrDialog, @NonNull MaterialCardView icBack,
      @NonNull ZoomUtil imgPost, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ctrDialog = ctrDialog;
    this.icBack = icBack;
    this.imgPost = imgPost;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomSheetMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomSheetMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind gets the inflated root. attachToParent set to true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.post_bottom_sheet_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomSheetMediaLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails at once with a
      // ClassCastException. The same reference is later passed twice, as the root and as
      // ctrDialog.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.icBack;
      MaterialCardView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imgPost;
      ZoomUtil imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PostBottomSheetMediaLayoutBinding(rootView_, rootView_, icBack, imgPost,
          progressBar);
    }
    // id still holds the failed lookup, so a missing progressBar gives a message ending in
    // id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
