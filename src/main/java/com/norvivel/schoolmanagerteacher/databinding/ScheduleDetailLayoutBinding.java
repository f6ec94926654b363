/*
 * Binds the schedule_detail_layout screen, whose CoordinatorLayout root holds an app bar, a
 * toolbar and an included course-detail card. The card is exposed as a nested
 * CardCourseDetailMenuLayoutBinding. inflate delegates to bind, which resolves the three ids in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvivel.schoolmanagerteacher.R;

public final class ScheduleDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding, not a view; the card's own child views are reached through this
   * object.
   */
  @NonNull
  public final CardCourseDetailMenuLayoutBinding inclideCourseDetail;

  @NonNull
  public final MaterialToolbar tbrAlumnCourseDetail;

  private ScheduleDetailLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CardCourseDetailMenuLayoutBinding inclideCourseDetail,
      @NonNull MaterialToolbar tbrAlumnCourseDetail) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.inclideCourseDetail = inclideCourseDetail;
    this.tbrAlumnCourseDetail = tbrAlumnCourseDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind then casts. Attaching
    // happens afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The included card is first found as a plain View and wrapped below, so a missing include
      // is reported as R.id.inclideCourseDetail.
      id = R.id.inclideCourseDetail;
      View inclideCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (inclideCourseDetail == null) {
        break missingId;
      }
      // Wrapped before the toolbar lookup. If the toolbar then turns out missing, this nested
      // binding is discarded when the exception is thrown.
      CardCourseDetailMenuLayoutBinding binding_inclideCourseDetail = CardCourseDetailMenuLayoutBinding.bind(inclideCourseDetail);

      id = R.id.tbrAlumnCourseDetail;
      MaterialToolbar tbrAlumnCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbrAlumnCourseDetail == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException for any other root type, even when
      // all three lookups succeeded.
      return new ScheduleDetailLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_inclideCourseDetail, tbrAlumnCourseDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
