/*
 * Binds the rh_document_employee_layout root, a ConstraintLayout, and exposes no child views, so
 * bind does no id lookups and fails only on a null or wrongly typed root.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivel.schoolmanagerteacher.R;

public final class RhDocumentEmployeeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RhDocumentEmployeeLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RhDocumentEmployeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RhDocumentEmployeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.rh_document_employee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RhDocumentEmployeeLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null root would
    // produce a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new RhDocumentEmployeeLayoutBinding((ConstraintLayout) rootView);
  }
}
