/*
 * Binds the views of the academic_extraordinary_layout resource to typed final fields, so callers
 * reach them without searching the view tree again. Both inflate methods inflate that layout and
 * hand its root to bind. bind looks up each required child id in a fixed order and wraps the
 * included load layout in its own binding. It calls the private constructor only when every lookup
 * succeeds, so every public field of a returned instance is non-null; otherwise it throws instead
 * of returning a partial binding.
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
import com.norvivel.schoolmanagerteacher.R;

public final class AcademicExtraordinaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clGroupNameSchoolSubject;

  @NonNull
  public final ConstraintLayout clNameSchoolSubject;

  /**
   * Holds the nested LoadLayoutBinding for the included layout, not the included view itself, so
   * its inner views are reached through this object.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final TextView tvNameSchoolSubject;

  /**
   * Private, so bind is the only way in, and bind calls this only after every argument has been
   * found.
   */
  private AcademicExtraordinaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clGroupNameSchoolSubject,
      @NonNull ConstraintLayout clNameSchoolSubject, @NonNull LoadLayoutBinding includeLoad,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar tbrApp, @NonNull TextView tvNameSchoolSubject) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clGroupNameSchoolSubject = clGroupNameSchoolSubject;
    this.clNameSchoolSubject = clNameSchoolSubject;
    this.includeLoad = includeLoad;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tbrApp = tbrApp;
    this.tvNameSchoolSubject = tvNameSchoolSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicExtraordinaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicExtraordinaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so the root's layout params come from it, but attaching
    // happens separately below. Passing true with a null parent therefore fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.academic_extraordinary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicExtraordinaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and the return at its
    // end runs only when all eight lookups succeed. Lookups stop at the first miss in the order
    // written, so if both rvList and tbrApp were absent, the error would name rvList.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clGroupNameSchoolSubject;
      ConstraintLayout clGroupNameSchoolSubject = ViewBindings.findChildViewById(rootView, id);
      if (clGroupNameSchoolSubject == null) {
        break missingId;
      }

      id = R.id.clNameSchoolSubject;
      ConstraintLayout clNameSchoolSubject = ViewBindings.findChildViewById(rootView, id);
      if (clNameSchoolSubject == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      // The root of an included layout is fetched as a plain View, because only the next line
      // turns it into a typed binding.
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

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

      id = R.id.tvNameSchoolSubject;
      TextView tvNameSchoolSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSchoolSubject == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even after every child was found.
      return new AcademicExtraordinaryLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          clGroupNameSchoolSubject, clNameSchoolSubject, binding_includeLoad, rvList, swipeRefresh,
          tbrApp, tvNameSchoolSubject);
    }
    // Reached only through a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
