/*
 * Binds the schedule_layout screen, whose ConstraintLayout root holds an app bar, a toolbar, a
 * calendar group with an image and a date title, a SwipeRefreshLayout, a RecyclerView, and a plain
 * View. An included load view is wrapped as LoadLayoutBinding. Both inflate overloads end in bind,
 * which looks up nine ids in field order and wraps the include. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ScheduleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout grpCalendar;

  @NonNull
  public final ImageView imgClaendar;

  /**
   * Nested binding for the included load layout, of the same type as includeLoad in
   * ProfileUpdateTeacherLayoutBinding.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar tbrSchedule;

  @NonNull
  public final TextView txtCalendarDateTitle;

  /**
   * Typed only as View, so bind accepts any view class found under R.id.view; callers needing a
   * subtype must cast.
   */
  @NonNull
  public final View view;

  private ScheduleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout grpCalendar,
      @NonNull ImageView imgClaendar, @NonNull LoadLayoutBinding includeLoad,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar tbrSchedule, @NonNull TextView txtCalendarDateTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.grpCalendar = grpCalendar;
    this.imgClaendar = imgClaendar;
    this.includeLoad = includeLoad;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tbrSchedule = tbrSchedule;
    this.txtCalendarDateTitle = txtCalendarDateTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    // Lookups run one after another. For example, if swipeRefresh is absent, the first five
    // lookups succeed and LoadLayoutBinding.bind has already run, and id ends as
    // R.id.swipeRefresh.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.grpCalendar;
      ConstraintLayout grpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (grpCalendar == null) {
        break missingId;
      }

      id = R.id.imgClaendar;
      ImageView imgClaendar = ViewBindings.findChildViewById(rootView, id);
      if (imgClaendar == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // Called only after the include's null check, so the view it wraps is known to exist.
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

      id = R.id.tbrSchedule;
      MaterialToolbar tbrSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tbrSchedule == null) {
        break missingId;
      }

      id = R.id.txtCalendarDateTitle;
      TextView txtCalendarDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendarDateTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // If all nine ids are found but the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-id error.
      return new ScheduleLayoutBinding((ConstraintLayout) rootView, appBarLayout, grpCalendar,
          imgClaendar, binding_includeLoad, rvList, swipeRefresh, tbrSchedule,
          txtCalendarDateTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
