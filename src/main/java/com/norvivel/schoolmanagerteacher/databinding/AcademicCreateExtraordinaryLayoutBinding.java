/*
 * Gives typed access to the views of the academic_create_extraordinary_layout resource, including
 * a nested binding for the included load section. The inflate methods build the tree detached,
 * optionally add the root to parent, and pass that root to bind. bind checks fourteen child ids in
 * a fixed order; for includeLoad it wraps the found view with LoadLayoutBinding.bind before
 * continuing. It returns a binding only when every lookup succeeds, and otherwise throws naming
 * the first missing id. The root must be a ConstraintLayout.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvivel.schoolmanagerteacher.R;

/**
 * Wrapper class for the resources needed to inflate the layout
 */
public final class AcademicCreateExtraordinaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constFooter;

  @NonNull
  public final FloatingActionButton fabSave;

  /**
   * Holds a nested binding rather than a View; the included section's own views are reached
   * through it.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final TextView tvAlumn;

  @NonNull
  public final TextView tvAlumnValue;

  @NonNull
  public final TextView tvLastExtraordinary;

  @NonNull
  public final TextView tvLastExtraordinaryValue;

  @NonNull
  public final TextView tvSchoolSubject;

  @NonNull
  public final TextView tvSchoolSubjectValue;

  /**
   * Private; bind is the only caller and passes it only non-null views plus the nested binding.
   */
  private AcademicCreateExtraordinaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constFooter,
      @NonNull FloatingActionButton fabSave, @NonNull LoadLayoutBinding includeLoad,
      @NonNull MaterialDivider materialDivider, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar tbrApp,
      @NonNull TextView tvAlumn, @NonNull TextView tvAlumnValue,
      @NonNull TextView tvLastExtraordinary, @NonNull TextView tvLastExtraordinaryValue,
      @NonNull TextView tvSchoolSubject, @NonNull TextView tvSchoolSubjectValue) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constFooter = constFooter;
    this.fabSave = fabSave;
    this.includeLoad = includeLoad;
    this.materialDivider = materialDivider;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tbrApp = tbrApp;
    this.tvAlumn = tvAlumn;
    this.tvAlumnValue = tvAlumnValue;
    this.tvLastExtraordinary = tvLastExtraordinary;
    this.tvLastExtraordinaryValue = tvLastExtraordinaryValue;
    this.tvSchoolSubject = tvSchoolSubject;
    this.tvSchoolSubjectValue = tvSchoolSubjectValue;
  }

  /**
   * Returns the ConstraintLayout given to bind, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicCreateExtraordinaryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree whose root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicCreateExtraordinaryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns parent
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.academic_create_extraordinary_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; another type gets past every lookup and then fails the
   * cast with ClassCastException.
   */
  @NonNull
  public static AcademicCreateExtraordinaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // When several views are missing, only the first in this order is reported; appBarLayout is
      // checked first.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constFooter;
      ConstraintLayout constFooter = ViewBindings.findChildViewById(rootView, id);
      if (constFooter == null) {
        break missingId;
      }

      id = R.id.fabSave;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      // Looked up as a plain View because LoadLayoutBinding is not a View; the null check runs
      // before the nested bind so a missing include reports includeLoad's own id.
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises leaves this
      // method before materialDivider and later views are checked.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      id = R.id.tvAlumn;
      TextView tvAlumn = ViewBindings.findChildViewById(rootView, id);
      if (tvAlumn == null) {
        break missingId;
      }

      id = R.id.tvAlumnValue;
      TextView tvAlumnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlumnValue == null) {
        break missingId;
      }

      id = R.id.tvLastExtraordinary;
      TextView tvLastExtraordinary = ViewBindings.findChildViewById(rootView, id);
      if (tvLastExtraordinary == null) {
        break missingId;
      }

      id = R.id.tvLastExtraordinaryValue;
      TextView tvLastExtraordinaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastExtraordinaryValue == null) {
        break missingId;
      }

      id = R.id.tvSchoolSubject;
      TextView tvSchoolSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolSubject == null) {
        break missingId;
      }

      id = R.id.tvSchoolSubjectValue;
      TextView tvSchoolSubjectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolSubjectValue == null) {
        break missingId;
      }

      // binding_includeLoad, not the raw includeLoad view, goes in the fifth slot to match the
      // LoadLayoutBinding parameter; the remaining arguments follow the constructor order.
      return new AcademicCreateExtraordinaryLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          constFooter, fabSave, binding_includeLoad, materialDivider, rvList, swipeRefresh, tbrApp,
          tvAlumn, tvAlumnValue, tvLastExtraordinary, tvLastExtraordinaryValue, tvSchoolSubject,
          tvSchoolSubjectValue);
    }
    // id still holds the first missing id. For example, a missing fabSave gives
    // com.norvivel.schoolmanagerteacher:id/fabSave.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so callers never see a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
