/*
 * Binds the academic_teacherteaches_layout resource, a list screen with an app bar, toolbar,
 * swipe-refresh container, RecyclerView and included load layout, to typed public fields. inflate
 * passes the inflated root to bind. bind looks the children up in a fixed order, wraps the include
 * in a LoadLayoutBinding, and constructs an instance only if all five were found; otherwise it
 * throws naming the first missing id.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class AcademicTeacherteachesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar tbrApp;

  /**
   * Private, so instances come only from bind after every child has been checked non-null.
   */
  private AcademicTeacherteachesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LoadLayoutBinding includeLoad,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar tbrApp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includeLoad = includeLoad;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tbrApp = tbrApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicTeacherteachesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached with no parent layout params; the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicTeacherteachesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is manual below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.academic_teacherteaches_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicTeacherteachesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The five lookups run in order, and the first miss breaks to the throw below. If includeLoad
    // and tbrApp were both missing, only includeLoad would be reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // The include is fetched as a plain View first, so the null check above can report its id
      // before it is wrapped here.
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

      // The root must be a ConstraintLayout; any other type throws ClassCastException here after
      // all lookups have passed.
      return new AcademicTeacherteachesLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          binding_includeLoad, rvList, swipeRefresh, tbrApp);
    }
    // Reached only through a break, so id holds the failing lookup's id and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // com.norvivel.schoolmanagerteacher:id/tbrApp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
