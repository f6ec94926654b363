/*
 * Binds the views of the permission_layout resource to typed fields. An inflate overload builds
 * the tree, bind checks the required children in the order the fields are declared, and the
 * private constructor stores them. A missing child ends binding with an exception naming its
 * resource ID, so no partly filled instance is ever returned.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvivel.schoolmanagerteacher.R;

public final class PermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAcept;

  @NonNull
  public final ImageView imgConnectionLost;

  @NonNull
  public final LottieAnimationView ltfItem;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind, after every child has been found non-null.
   */
  private PermissionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAcept,
      @NonNull ImageView imgConnectionLost, @NonNull LottieAnimationView ltfItem,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAcept = btnAcept;
    this.imgConnectionLost = imgConnectionLost;
    this.ltfItem = ltfItem;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with no parent and no attaching, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens in the next step so the
    // returned root is the layout's own view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to that view's ID, skipping the return
    // below.
    missingId: {
      id = R.id.btnAcept;
      Button btnAcept = ViewBindings.findChildViewById(rootView, id);
      if (btnAcept == null) {
        break missingId;
      }

      id = R.id.imgConnectionLost;
      ImageView imgConnectionLost = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectionLost == null) {
        break missingId;
      }

      id = R.id.ltfItem;
      LottieAnimationView ltfItem = ViewBindings.findChildViewById(rootView, id);
      if (ltfItem == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new PermissionLayoutBinding((ConstraintLayout) rootView, btnAcept, imgConnectionLost,
          ltfItem, txtMessage, txtTitle);
    }
    // Resolves the last ID tried, giving a message such as "Missing required view with ID:
    // <package>:id/txtTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
