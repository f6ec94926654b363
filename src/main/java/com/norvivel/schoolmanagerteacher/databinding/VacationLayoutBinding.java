/*
 * Keeps direct references to the views of the vacation screen, so callers can reach them without
 * repeated lookups. An instance comes either from inflate, which builds the tree from
 * R.layout.vacation_layout and then hands it to bind, or from bind on a tree that is already
 * inflated. bind looks up each required id in a fixed order. It wraps the calendar and loading
 * includes, and the three card includes, in their own binding types. It throws if any id is
 * absent, so a returned binding never holds a null view.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvivel.schoolmanagerteacher.R;

public final class VacationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabAction;

  @NonNull
  public final CalendarLayoutBinding includeCalendar;

  @NonNull
  public final LoadLayoutBinding includeLoadCalendar;

  @NonNull
  public final RecyclerView rvYear;

  @NonNull
  public final ConstraintLayout sectionCalendar;

  @NonNull
  public final ConstraintLayout sectionDays;

  @NonNull
  public final MaterialToolbar tbrApp;

  /**
   * useDay, vacationMsn and vacationRequested share the CardItemVacationBinding type, so the same
   * card layout is used three times, each reached through its own include id.
   */
  @NonNull
  public final CardItemVacationBinding useDay;

  @NonNull
  public final CardItemVacationBinding vacationMsn;

  @NonNull
  public final CardItemVacationBinding vacationRequested;

  /**
   * Private, so every instance comes from bind and only after all twelve lookups have succeeded.
   */
  private VacationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabAction,
      @NonNull CalendarLayoutBinding includeCalendar,
      @NonNull LoadLayoutBinding includeLoadCalendar, @NonNull RecyclerView rvYear,
      @NonNull ConstraintLayout sectionCalendar, @NonNull ConstraintLayout sectionDays,
      @NonNull MaterialToolbar tbrApp, @NonNull CardItemVacationBinding useDay,
      @NonNull CardItemVacationBinding vacationMsn,
      @NonNull CardItemVacationBinding vacationRequested) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabAction = fabAction;
    this.includeCalendar = includeCalendar;
    this.includeLoadCalendar = includeLoadCalendar;
    this.rvYear = rvYear;
    this.sectionCalendar = sectionCalendar;
    this.sectionDays = sectionDays;
    this.tbrApp = tbrApp;
    this.useDay = useDay;
    this.vacationMsn = vacationMsn;
    this.vacationRequested = vacationRequested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. A non-null parent only supplies matching layout params, and any adding is done
    // explicitly below.
    View root = inflater.inflate(R.layout.vacation_layout, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so the binding is built on a view already placed in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacationLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, and the result is typed by assignment, so a
      // view of another class under this id would fail with a cast error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabAction;
      FloatingActionButton fabAction = ViewBindings.findChildViewById(rootView, id);
      if (fabAction == null) {
        break missingId;
      }

      id = R.id.includeCalendar;
      View includeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (includeCalendar == null) {
        break missingId;
      }
      // The include id resolves to the included layout's root view, which
      // CalendarLayoutBinding.bind turns into a nested binding, so calendar children are reached
      // as includeCalendar.<field>.
      CalendarLayoutBinding binding_includeCalendar = CalendarLayoutBinding.bind(includeCalendar);

      id = R.id.includeLoadCalendar;
      View includeLoadCalendar = ViewBindings.findChildViewById(rootView, id);
      if (includeLoadCalendar == null) {
        break missingId;
      }
      LoadLayoutBinding binding_includeLoadCalendar = LoadLayoutBinding.bind(includeLoadCalendar);

      // Ids are checked in this fixed order and the first missing one is reported: if both rvYear
      // and tbrApp were absent, the error would name rvYear.
      id = R.id.rvYear;
      RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
      if (rvYear == null) {
        break missingId;
      }

      id = R.id.sectionCalendar;
      ConstraintLayout sectionCalendar = ViewBindings.findChildViewById(rootView, id);
      if (sectionCalendar == null) {
        break missingId;
      }

      id = R.id.sectionDays;
      ConstraintLayout sectionDays = ViewBindings.findChildViewById(rootView, id);
      if (sectionDays == null) {
        break missingId;
      }

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      id = R.id.useDay;
      View useDay = ViewBindings.findChildViewById(rootView, id);
      if (useDay == null) {
        break missingId;
      }
      CardItemVacationBinding binding_useDay = CardItemVacationBinding.bind(useDay);

      id = R.id.vacationMsn;
      View vacationMsn = ViewBindings.findChildViewById(rootView, id);
      if (vacationMsn == null) {
        break missingId;
      }
      CardItemVacationBinding binding_vacationMsn = CardItemVacationBinding.bind(vacationMsn);

      id = R.id.vacationRequested;
      View vacationRequested = ViewBindings.findChildViewById(rootView, id);
      if (vacationRequested == null) {
        break missingId;
      }
      CardItemVacationBinding binding_vacationRequested = CardItemVacationBinding.bind(vacationRequested);

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new VacationLayoutBinding((ConstraintLayout) rootView, appBarLayout, fabAction,
          binding_includeCalendar, binding_includeLoadCalendar, rvYear, sectionCalendar,
          sectionDays, tbrApp, binding_useDay, binding_vacationMsn, binding_vacationRequested);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // rvYear yields "Missing required view with ID: <package>:id/rvYear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
