/*
 * Binds the organization_layout resource, a ConstraintLayout root with a MaterialToolbar, a
 * RecyclerView and an included loading layout, to public fields. bind finds tbrApp, rvOrganization
 * and includeLoadOrganization in that order, then wraps the include with LoadLayoutBinding.bind.
 * The first absent view, including backdrop or lteLoad inside the include, ends in a
 * NullPointerException naming its id. inflate just builds the tree and calls bind.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.norvivel.schoolmanagerteacher.R;

public final class OrganizationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final RecyclerView rvOrganization;

  /**
   * The loader's views are reached through this nested binding; its load field is the included
   * root itself.
   */
  @NonNull
  public final LoadLayoutBinding includeLoadOrganization;

  private OrganizationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar tbrApp,
      @NonNull RecyclerView rvOrganization,
      @NonNull LoadLayoutBinding includeLoadOrganization) {
    this.rootView = rootView;
    this.tbrApp = tbrApp;
    this.rvOrganization = rvOrganization;
    this.includeLoadOrganization = includeLoadOrganization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The next step attaches the view and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.organization_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }
      id = R.id.rvOrganization;
      RecyclerView rvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganization == null) {
        break missingId;
      }
      id = R.id.includeLoadOrganization;
      View includeLoadOrganization = ViewBindings.findChildViewById(rootView, id);
      if (includeLoadOrganization == null) {
        break missingId;
      }
      // The include is the last lookup, so a failure inside it can only surface after tbrApp and
      // rvOrganization were found. The nested bind casts the include to ConstraintLayout.
      LoadLayoutBinding binding_includeLoadOrganization = LoadLayoutBinding.bind(includeLoadOrganization);
      return new OrganizationLayoutBinding((ConstraintLayout) rootView, tbrApp, rvOrganization, binding_includeLoadOrganization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
