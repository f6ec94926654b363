/*
 * Binds the views of calendar_fragment_layout. inflate builds the view tree and hands its root to
 * bind, which finds the two required children by id, wraps the included calendar section in its
 * own CalendarLayoutBinding, and stores the results in final fields through the private
 * constructor. Callers reach the views only through a binding returned by inflate or bind.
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

import com.norvivel.schoolmanagerteacher.R;

public final class CalendarFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayoutBinding includeCalendar;

  @NonNull
  public final RecyclerView rvYear;

  private CalendarFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayoutBinding includeCalendar, @NonNull RecyclerView rvYear) {
    this.rootView = rootView;
    this.includeCalendar = includeCalendar;
    this.rvYear = rvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters are created from it. Passing false keeps
    // the view detached, and the addView below attaches it when asked, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includeCalendar;
      View includeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (includeCalendar == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound, so its inner views are reached
      // through includeCalendar rather than through fields here.
      CalendarLayoutBinding binding_includeCalendar = CalendarLayoutBinding.bind(includeCalendar);

      id = R.id.rvYear;
      RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
      if (rvYear == null) {
        break missingId;
      }

      return new CalendarFragmentLayoutBinding((ConstraintLayout) rootView, binding_includeCalendar,
          rvYear);
    }
    // Lookups run in order, so when both views are absent id still holds R.id.includeCalendar and
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
