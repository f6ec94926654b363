/*
 * Gives typed access to the logo image and version label of the splash screen layout. Both inflate
 * paths end in bind, or bind can be called on an existing root; bind requires both views and
 * throws, naming the first one it cannot find.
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

import com.norvivel.schoolmanagerteacher.R;

public final class SplashScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblVersionApp;

  private SplashScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView lblVersionApp) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.lblVersionApp = lblVersionApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand rather than through the inflater, because inflating with attachToRoot true
    // would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.splash_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lblVersionApp;
      TextView lblVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (lblVersionApp == null) {
        break missingId;
      }

      // Both views were found; the root is cast here, so it must be a ConstraintLayout.
      return new SplashScreenLayoutBinding((ConstraintLayout) rootView, imgLogo, lblVersionApp);
    }
    // If imgLogo is missing, id still holds imgLogo's id and lblVersionApp is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
