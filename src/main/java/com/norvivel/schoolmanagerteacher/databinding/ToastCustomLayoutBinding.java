/*
 * Maps the views of the toast_custom_layout resource to typed final fields. inflate builds the
 * tree and passes its root to bind. bind treats the root itself as the cookie view, then looks up
 * the remaining required ids beneath it in order. It throws on the first one absent, or otherwise
 * builds the binding through the private constructor.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norvivel.schoolmanagerteacher.R;

public final class ToastCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cookie;

  @NonNull
  public final LinearProgressIndicator toastBar;

  @NonNull
  public final ConstraintLayout toastHead;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final TextView toastTitle;

  private ToastCustomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cookie, @NonNull LinearProgressIndicator toastBar,
      @NonNull ConstraintLayout toastHead, @NonNull TextView toastMessage,
      @NonNull TextView toastTitle) {
    this.rootView = rootView;
    this.cookie = cookie;
    this.toastBar = toastBar;
    this.toastHead = toastHead;
    this.toastMessage = toastMessage;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens manually next, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toast_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of another type fails with ClassCastException
      // before any child is checked.
      ConstraintLayout cookie = (ConstraintLayout) rootView;

      id = R.id.toastBar;
      LinearProgressIndicator toastBar = ViewBindings.findChildViewById(rootView, id);
      if (toastBar == null) {
        break missingId;
      }

      id = R.id.toastHead;
      ConstraintLayout toastHead = ViewBindings.findChildViewById(rootView, id);
      if (toastHead == null) {
        break missingId;
      }

      id = R.id.toastMessage;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.toastTitle;
      TextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      // cookie and the cast rootView are the same object, so the constructor receives that view
      // twice.
      return new ToastCustomLayoutBinding((ConstraintLayout) rootView, cookie, toastBar, toastHead,
          toastMessage, toastTitle);
    }
    // getResourceName yields "package:type/entry". A missing toastTitle therefore reports "Missing
    // required view with ID: com.norvivel.schoolmanagerteacher:id/toastTitle", and a bad id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
