/*
 * Gives typed access to the views of the inflated loading layout. Both inflate overloads inflate
 * without attaching, add the root to parent only on request, and pass the root to bind. bind looks
 * up each required child by id and throws, naming the first one it cannot find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.norvivel.schoolmanagerteacher.R;

/**
 * Binds the loading layout. Its root is the load container, with a backdrop and a Lottie
 * animation inside it.
 */
public final class LoadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backdrop;

  @NonNull
  public final ConstraintLayout load;

  @NonNull
  public final LottieAnimationView lteLoad;

  private LoadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backdrop, @NonNull ConstraintLayout load,
      @NonNull LottieAnimationView lteLoad) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.load = load;
    this.lteLoad = lteLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which bind
    // needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Any missing child breaks out of this labeled block to the throw below, so the return is
    // reached only when every lookup succeeds.
    missingId: {
      id = R.id.backdrop;
      ConstraintLayout backdrop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      // The root view itself is the "load" layout.
      ConstraintLayout load = (ConstraintLayout) rootView;

      id = R.id.lteLoad;
      LottieAnimationView lteLoad = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lteLoad == null) {
        break missingId;
      }

      // rootView is passed twice because the binding's root and the load field are the same view.
      return new LoadLayoutBinding((ConstraintLayout) rootView, backdrop, load, lteLoad);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
