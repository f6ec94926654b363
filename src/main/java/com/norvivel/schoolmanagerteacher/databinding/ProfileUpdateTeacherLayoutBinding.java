/*
 * Gives typed, non-null references to the views of the profile-update layout: an app bar, a
 * toolbar, a save button, a basic-information group and label, two text inputs with their wrapping
 * layouts, and an included load view exposed as a nested LoadLayoutBinding. Both inflate overloads
 * end in bind, so every path runs the same lookup. bind looks up each view once and either returns
 * a fully populated binding or throws a NullPointerException. After construction the binding only
 * holds references and does no further lookups.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class ProfileUpdateTeacherLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object given to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final ConstraintLayout grpBasicInformation;

  /**
   * A nested binding rather than a view: bind finds the included root by id and wraps it with
   * LoadLayoutBinding.bind.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final TextView lblBasicInformation;

  @NonNull
  public final MaterialToolbar tbrProfileUpdate;

  @NonNull
  public final TextInputEditText txtProfessionalLicenseProfile;

  @NonNull
  public final TextInputEditText txtSpecialityProfile;

  @NonNull
  public final TextInputLayout txtlayoutProfessionalLicenseProfile;

  @NonNull
  public final TextInputLayout txtlayoutSpecialityProfile;

  private ProfileUpdateTeacherLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabSave,
      @NonNull ConstraintLayout grpBasicInformation, @NonNull LoadLayoutBinding includeLoad,
      @NonNull TextView lblBasicInformation, @NonNull MaterialToolbar tbrProfileUpdate,
      @NonNull TextInputEditText txtProfessionalLicenseProfile,
      @NonNull TextInputEditText txtSpecialityProfile,
      @NonNull TextInputLayout txtlayoutProfessionalLicenseProfile,
      @NonNull TextInputLayout txtlayoutSpecialityProfile) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabSave = fabSave;
    this.grpBasicInformation = grpBasicInformation;
    this.includeLoad = includeLoad;
    this.lblBasicInformation = lblBasicInformation;
    this.tbrProfileUpdate = tbrProfileUpdate;
    this.txtProfessionalLicenseProfile = txtProfessionalLicenseProfile;
    this.txtSpecialityProfile = txtSpecialityProfile;
    this.txtlayoutProfessionalLicenseProfile = txtlayoutProfessionalLicenseProfile;
    this.txtlayoutSpecialityProfile = txtlayoutSpecialityProfile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUpdateTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUpdateTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, so bind can cast it. The parent only supplies layout params, and attaching is done
    // by hand below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.profile_update_teacher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUpdateTeacherLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if fabSave is absent, id equals R.id.fabSave. Lookups run in the
    // order written, so only the first missing view is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabSave;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.grpBasicInformation;
      ConstraintLayout grpBasicInformation = ViewBindings.findChildViewById(rootView, id);
      if (grpBasicInformation == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing include is reported here under
      // R.id.includeLoad.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.lblBasicInformation;
      TextView lblBasicInformation = ViewBindings.findChildViewById(rootView, id);
      if (lblBasicInformation == null) {
        break missingId;
      }

      id = R.id.tbrProfileUpdate;
      MaterialToolbar tbrProfileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tbrProfileUpdate == null) {
        break missingId;
      }

      id = R.id.txtProfessionalLicenseProfile;
      TextInputEditText txtProfessionalLicenseProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfessionalLicenseProfile == null) {
        break missingId;
      }

      id = R.id.txtSpecialityProfile;
      TextInputEditText txtSpecialityProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialityProfile == null) {
        break missingId;
      }

      id = R.id.txtlayoutProfessionalLicenseProfile;
      TextInputLayout txtlayoutProfessionalLicenseProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutProfessionalLicenseProfile == null) {
        break missingId;
      }

      id = R.id.txtlayoutSpecialityProfile;
      TextInputLayout txtlayoutSpecialityProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutSpecialityProfile == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ProfileUpdateTeacherLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          fabSave, grpBasicInformation, binding_includeLoad, lblBasicInformation, tbrProfileUpdate,
          txtProfessionalLicenseProfile, txtSpecialityProfile, txtlayoutProfessionalLicenseProfile,
          txtlayoutSpecialityProfile);
    }
    // Turns the numeric id into its resource name so the message reads like
    // com.norvivel.schoolmanagerteacher:id/fabSave instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
