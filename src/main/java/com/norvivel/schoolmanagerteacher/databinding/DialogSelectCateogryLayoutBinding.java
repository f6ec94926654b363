/*
 * Binds the dialog_select_cateogry_layout view tree, keeping its ConstraintLayout root, an
 * AutoCompleteTextView and a Material TextInputLayout. inflate turns the layout resource into
 * views and passes them to bind. bind fails with a NullPointerException naming the first of the
 * two ids it cannot find.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class DialogSelectCateogryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView txtCategoryDropdown;

  @NonNull
  public final TextInputLayout txtCategorySelect;

  private DialogSelectCateogryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView txtCategoryDropdown,
      @NonNull TextInputLayout txtCategorySelect) {
    this.rootView = rootView;
    this.txtCategoryDropdown = txtCategoryDropdown;
    this.txtCategorySelect = txtCategorySelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCateogryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCateogryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout params. Adding
    // the root to parent is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.dialog_select_cateogry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCateogryLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // The dropdown is looked up before the TextInputLayout, so if both are missing the message
    // names txtCategoryDropdown.
    missingId: {
      id = R.id.txtCategoryDropdown;
      AutoCompleteTextView txtCategoryDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryDropdown == null) {
        break missingId;
      }

      id = R.id.txtCategorySelect;
      TextInputLayout txtCategorySelect = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtCategorySelect == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The cast requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new DialogSelectCateogryLayoutBinding((ConstraintLayout) rootView, txtCategoryDropdown,
          txtCategorySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
