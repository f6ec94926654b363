/*
 * Holds typed references to the views of the add_insignia_layout form: description and point text
 * fields with their input layouts, a positive switch, a list, an add button and an included
 * insignia item bound as ItemInsigniaLayoutBinding. Control always ends in bind, whether it starts
 * from inflate with a LayoutInflater or from a root view the caller already has. bind either
 * returns an object whose views were all found or throws, so a caller never holds a partly filled
 * instance.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class AddInsigniaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddList;

  @NonNull
  public final ItemInsigniaLayoutBinding includeInsignia;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchMaterial switchPositive;

  @NonNull
  public final TextInputEditText txtDescription;

  @NonNull
  public final TextInputLayout txtDescriptionLayout;

  @NonNull
  public final TextInputEditText txtPointInsignia;

  @NonNull
  public final TextInputLayout txtPointLayout;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private AddInsigniaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddList, @NonNull ItemInsigniaLayoutBinding includeInsignia,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvList,
      @NonNull SwitchMaterial switchPositive, @NonNull TextInputEditText txtDescription,
      @NonNull TextInputLayout txtDescriptionLayout, @NonNull TextInputEditText txtPointInsignia,
      @NonNull TextInputLayout txtPointLayout) {
    this.rootView = rootView;
    this.fabAddList = fabAddList;
    this.includeInsignia = includeInsignia;
    this.main = main;
    this.rvList = rvList;
    this.switchPositive = switchPositive;
    this.txtDescription = txtDescription;
    this.txtDescriptionLayout = txtDescriptionLayout;
    this.txtPointInsignia = txtPointInsignia;
    this.txtPointLayout = txtPointLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddInsigniaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the new tree unattached and without a parent for reading layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddInsigniaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand when asked; a true attachToParent with
    // a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.add_insignia_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddInsigniaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: each break skips the constructor
    // and falls to the throw below with id still set to the missing view. For example, if
    // txtDescription is absent, the first four lookups succeed, id is R.id.txtDescription when the
    // break happens, and the message names that id while the later three views are never searched.
    missingId: {
      id = R.id.fabAddList;
      FloatingActionButton fabAddList = ViewBindings.findChildViewById(rootView, id);
      if (fabAddList == null) {
        break missingId;
      }

      id = R.id.includeInsignia;
      View includeInsignia = ViewBindings.findChildViewById(rootView, id);
      if (includeInsignia == null) {
        break missingId;
      }
      // Only the included root is looked up here; its own children are left to
      // ItemInsigniaLayoutBinding.bind.
      ItemInsigniaLayoutBinding binding_includeInsignia = ItemInsigniaLayoutBinding.bind(includeInsignia);

      // Casting the root means the layout's top element must be a ConstraintLayout; the same view
      // is also stored as rootView.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.switchPositive;
      SwitchMaterial switchPositive = ViewBindings.findChildViewById(rootView, id);
      if (switchPositive == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextInputEditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescriptionLayout;
      TextInputLayout txtDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.txtPointInsignia;
      TextInputEditText txtPointInsignia = ViewBindings.findChildViewById(rootView, id);
      if (txtPointInsignia == null) {
        break missingId;
      }

      id = R.id.txtPointLayout;
      TextInputLayout txtPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtPointLayout == null) {
        break missingId;
      }

      return new AddInsigniaLayoutBinding((ConstraintLayout) rootView, fabAddList,
          binding_includeInsignia, main, rvList, switchPositive, txtDescription,
          txtDescriptionLayout, txtPointInsignia, txtPointLayout);
    }
    // Converts the numeric id from the failed step into its resource name, so the message tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
