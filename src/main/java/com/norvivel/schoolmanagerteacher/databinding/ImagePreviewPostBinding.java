/*
 * Binds the image preview layout to typed fields: a CardView root holding a ConstraintLayout with
 * two guidelines and four image slots, so callers can fill the images without calling findViewById
 * again. inflate builds the tree from R.layout.image_preview_post and passes it to bind. bind
 * looks up all seven required children by id before it creates the object. If any of them is
 * absent, construction stops with a NullPointerException that carries that view's resource name,
 * so a returned instance has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class ImagePreviewPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The guidelines are required like the other children, so a layout without a guideline id makes
   * bind fail just as a missing image would.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Found by id as a descendant; it is not the root, which is the CardView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout parentConstraint;

  private ImagePreviewPostBinding(@NonNull CardView rootView,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull ImageView imageFour, @NonNull ImageView imageOne, @NonNull ImageView imageThree,
      @NonNull ImageView imageTwo, @NonNull ConstraintLayout parentConstraint) {
    this.rootView = rootView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.parentConstraint = parentConstraint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the card itself. Attaching happens afterwards
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.image_preview_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the constructor. id is always set just before each lookup, so
    // at the error path it names the view that was not found.
    missingId: {
      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // The lookup order, not the image numbering, decides which missing id is reported: imageFour
      // is checked before imageOne, so a layout lacking both reports imageFour.
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.parentConstraint;
      ConstraintLayout parentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraint == null) {
        break missingId;
      }

      // Casting to CardView expects the layout's root element to be a CardView; any other root
      // type throws ClassCastException instead of the missing-id error.
      return new ImagePreviewPostBinding((CardView) rootView, guidelineHorizontal,
          guidelineVertical, imageFour, imageOne, imageThree, imageTwo, parentConstraint);
    }
    // Reached only through a break, so id is the last value assigned, which is the first lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
