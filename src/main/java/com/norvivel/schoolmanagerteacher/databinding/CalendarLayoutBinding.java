/*
 * Gives typed, non-null access to the views of the calendar_layout resource: nine ConstraintLayout
 * containers, forty-two nested DayLayoutBinding cells, two ImageViews and eight TextViews. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing root view
 * to bind. Both paths end in bind, which looks up each child by ID and calls the private
 * constructor only after every lookup succeeds. The resulting object holds final references, so it
 * reflects the view tree as found at bind time and never queries it again. Binding is
 * all-or-nothing: one missing child aborts it with a NullPointerException that names the missing
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

/**
 * The counts line up as six week containers times seven day-name labels, 6 × 7 = 42 day cells.
 * Nothing in this class maps a cell to a row or column, and no cell field refers to any other.
 */
public final class CalendarLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the view it was given, so
   * it is the same object the caller passed in, not a child looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.cstrMonth beneath the root. This is the first lookup in bind, so a layout
   * missing every view reports this ID.
   */
  @NonNull
  public final ConstraintLayout cstrMonth;

  @NonNull
  public final ConstraintLayout cstrNav;

  /**
   * cstrWeek1 to cstrWeek6 are six separate fields rather than an array. Code that walks the weeks
   * must name each one, and adding a week means a new field, constructor parameter, assignment and
   * lookup in bind.
   */
  @NonNull
  public final ConstraintLayout cstrWeek1;

  @NonNull
  public final ConstraintLayout cstrWeek2;

  @NonNull
  public final ConstraintLayout cstrWeek3;

  @NonNull
  public final ConstraintLayout cstrWeek4;

  @NonNull
  public final ConstraintLayout cstrWeek5;

  @NonNull
  public final ConstraintLayout cstrWeek6;

  /**
   * Looked up last among the containers, just before the first day cell.
   */
  @NonNull
  public final ConstraintLayout cstrWeekName;

  /**
   * The day fields are declared in string order of their names, so day1 is followed by day10
   * through day19 and then day2. The constructor parameters and the argument list in bind use that
   * same order. Every parameter has the same type and is positional, so swapping two of them still
   * compiles but binds the wrong cell.
   */
  @NonNull
  public final DayLayoutBinding day1;

  @NonNull
  public final DayLayoutBinding day10;

  @NonNull
  public final DayLayoutBinding day11;

  @NonNull
  public final DayLayoutBinding day12;

  @NonNull
  public final DayLayoutBinding day13;

  @NonNull
  public final DayLayoutBinding day14;

  @NonNull
  public final DayLayoutBinding day15;

  @NonNull
  public final DayLayoutBinding day16;

  @NonNull
  public final DayLayoutBinding day17;

  @NonNull
  public final DayLayoutBinding day18;

  @NonNull
  public final DayLayoutBinding day19;

  @NonNull
  public final DayLayoutBinding day2;

  @NonNull
  public final DayLayoutBinding day20;

  @NonNull
  public final DayLayoutBinding day21;

  @NonNull
  public final DayLayoutBinding day22;

  @NonNull
  public final DayLayoutBinding day23;

  @NonNull
  public final DayLayoutBinding day24;

  @NonNull
  public final DayLayoutBinding day25;

  @NonNull
  public final DayLayoutBinding day26;

  @NonNull
  public final DayLayoutBinding day27;

  @NonNull
  public final DayLayoutBinding day28;

  @NonNull
  public final DayLayoutBinding day29;

  @NonNull
  public final DayLayoutBinding day3;

  @NonNull
  public final DayLayoutBinding day30;

  @NonNull
  public final DayLayoutBinding day31;

  @NonNull
  public final DayLayoutBinding day32;

  @NonNull
  public final DayLayoutBinding day33;

  @NonNull
  public final DayLayoutBinding day34;

  @NonNull
  public final DayLayoutBinding day35;

  @NonNull
  public final DayLayoutBinding day36;

  @NonNull
  public final DayLayoutBinding day37;

  @NonNull
  public final DayLayoutBinding day38;

  @NonNull
  public final DayLayoutBinding day39;

  @NonNull
  public final DayLayoutBinding day4;

  @NonNull
  public final DayLayoutBinding day40;

  @NonNull
  public final DayLayoutBinding day41;

  @NonNull
  public final DayLayoutBinding day42;

  @NonNull
  public final DayLayoutBinding day5;

  @NonNull
  public final DayLayoutBinding day6;

  @NonNull
  public final DayLayoutBinding day7;

  @NonNull
  public final DayLayoutBinding day8;

  @NonNull
  public final DayLayoutBinding day9;

  /**
   * Found by R.id.imgNext. This class sets no listener or image on it.
   */
  @NonNull
  public final ImageView imgNext;

  /**
   * Spelled imgPrevius in both the field and the resource ID R.id.imgPrevius. Renaming one without
   * the other makes the lookup in bind fail at run time.
   */
  @NonNull
  public final ImageView imgPrevius;

  /**
   * Looked up by R.id.txtDate. This class never writes text to it, so its content comes from
   * whatever code holds this binding or from the layout.
   */
  @NonNull
  public final TextView txtDate;

  /**
   * First of seven labels, txtDayName1 to txtDayName7, checked in numeric order at the end of
   * bind. As with txtDate, nothing here sets their text.
   */
  @NonNull
  public final TextView txtDayName1;

  @NonNull
  public final TextView txtDayName2;

  @NonNull
  public final TextView txtDayName3;

  @NonNull
  public final TextView txtDayName4;

  @NonNull
  public final TextView txtDayName5;

  @NonNull
  public final TextView txtDayName6;

  @NonNull
  public final TextView txtDayName7;

  /**
   * Private, so bind is the only way to build an instance. It stores references without checking
   * them. Non-nullness is guaranteed only because bind has already rejected every null before
   * calling it.
   */
  private CalendarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cstrMonth, @NonNull ConstraintLayout cstrNav,
      @NonNull ConstraintLayout cstrWeek1, @NonNull ConstraintLayout cstrWeek2,
      @NonNull ConstraintLayout cstrWeek3, @NonNull ConstraintLayout cstrWeek4,
      @NonNull ConstraintLayout cstrWeek5, @NonNull ConstraintLayout cstrWeek6,
      @NonNull ConstraintLayout cstrWeekName, @NonNull DayLayoutBinding day1,
      @NonNull DayLayoutBinding day10, @NonNull DayLayoutBinding day11,
      @NonNull DayLayoutBinding day12, @NonNull DayLayoutBinding day13,
      @NonNull DayLayoutBinding day14, @NonNull DayLayoutBinding day15,
      @NonNull DayLayoutBinding day16, @NonNull DayLayoutBinding day17,
      @NonNull DayLayoutBinding day18, @NonNull DayLayoutBinding day19,
      @NonNull DayLayoutBinding day2, @NonNull DayLayoutBinding day20,
      @NonNull DayLayoutBinding day21, @NonNull DayLayoutBinding day22,
      @NonNull DayLayoutBinding day23, @NonNull DayLayoutBinding day24,
      @NonNull DayLayoutBinding day25, @NonNull DayLayoutBinding day26,
      @NonNull DayLayoutBinding day27, @NonNull DayLayoutBinding day28,
      @NonNull DayLayoutBinding day29, @NonNull DayLayoutBinding day3,
      @NonNull DayLayoutBinding day30, @NonNull DayLayoutBinding day31,
      @NonNull DayLayoutBinding day32, @NonNull DayLayoutBinding day33,
      @NonNull DayLayoutBinding day34, @NonNull DayLayoutBinding day35,
      @NonNull DayLayoutBinding day36, @NonNull DayLayoutBinding day37,
      @NonNull DayLayoutBinding day38, @NonNull DayLayoutBinding day39,
      @NonNull DayLayoutBinding day4, @NonNull DayLayoutBinding day40,
      @NonNull DayLayoutBinding day41, @NonNull DayLayoutBinding day42,
      @NonNull DayLayoutBinding day5, @NonNull DayLayoutBinding day6,
      @NonNull DayLayoutBinding day7, @NonNull DayLayoutBinding day8,
      @NonNull DayLayoutBinding day9, @NonNull ImageView imgNext,
      @NonNull ImageView imgPrevius, @NonNull TextView txtDate, @NonNull TextView txtDayName1,
      @NonNull TextView txtDayName2, @NonNull TextView txtDayName3, @NonNull TextView txtDayName4,
      @NonNull TextView txtDayName5, @NonNull TextView txtDayName6, @NonNull TextView txtDayName7) {
    // The root is stored separately from the children because getRoot must return it and no lookup
    // by ID covers it.
    this.rootView = rootView;
    this.cstrMonth = cstrMonth;
    this.cstrNav = cstrNav;
    this.cstrWeek1 = cstrWeek1;
    this.cstrWeek2 = cstrWeek2;
    this.cstrWeek3 = cstrWeek3;
    this.cstrWeek4 = cstrWeek4;
    this.cstrWeek5 = cstrWeek5;
    this.cstrWeek6 = cstrWeek6;
    this.cstrWeekName = cstrWeekName;
    // Each day field stores a nested binding rather than a raw View, so callers reach a cell's
    // inner views through that object, for example day1 and then its own fields.
    this.day1 = day1;
    this.day10 = day10;
    this.day11 = day11;
    this.day12 = day12;
    this.day13 = day13;
    this.day14 = day14;
    this.day15 = day15;
    this.day16 = day16;
    this.day17 = day17;
    this.day18 = day18;
    this.day19 = day19;
    this.day2 = day2;
    this.day20 = day20;
    this.day21 = day21;
    this.day22 = day22;
    this.day23 = day23;
    this.day24 = day24;
    this.day25 = day25;
    this.day26 = day26;
    this.day27 = day27;
    this.day28 = day28;
    this.day29 = day29;
    this.day3 = day3;
    this.day30 = day30;
    this.day31 = day31;
    this.day32 = day32;
    this.day33 = day33;
    this.day34 = day34;
    this.day35 = day35;
    this.day36 = day36;
    this.day37 = day37;
    this.day38 = day38;
    this.day39 = day39;
    this.day4 = day4;
    this.day40 = day40;
    this.day41 = day41;
    this.day42 = day42;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.day8 = day8;
    this.day9 = day9;
    this.imgNext = imgNext;
    this.imgPrevius = imgPrevius;
    this.txtDate = txtDate;
    this.txtDayName1 = txtDayName1;
    this.txtDayName2 = txtDayName2;
    this.txtDayName3 = txtDayName3;
    this.txtDayName4 = txtDayName4;
    this.txtDayName5 = txtDayName5;
    this.txtDayName6 = txtDayName6;
    this.txtDayName7 = txtDayName7;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * ConstraintLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root. No lookup is repeated, so views added to or removed from the tree
    // after binding are not reflected in the fields.
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The inflated tree therefore has no
   * parent and gets no layout parameters from one, and the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the addView call
   * below dereferences it. With attachToParent false, parent may be null and is then only a
   * missing source of layout parameters.
   */
  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent. A non-null parent here only supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.calendar_layout, parent, false);
    // Attaching by hand after inflation keeps root pointing at the calendar root. bind needs that
    // view, and it would not get it if the inflater had attached the tree and returned the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view exception leaves the inflated tree
    // already added to parent.
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that contains every listed ID somewhere below it. Each lookup
   * is made once, in a fixed order. The first failure stops the rest, and later views are never
   * examined.
   */
  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID of the lookup
    // that failed. The error path below reads it.
    int id;
    // A labeled block, not a loop. Each break missingId jumps straight past the return to the
    // error path, skipping the constructor call.
    missingId: {
      // The order of these checks decides which ID the error names. If both day2 and day15 are
      // missing, the message names day15, because its check comes first in the string order of the
      // names.
      id = R.id.cstrMonth;
      ConstraintLayout cstrMonth = ViewBindings.findChildViewById(rootView, id);
      if (cstrMonth == null) {
        break missingId;
      }

      id = R.id.cstrNav;
      ConstraintLayout cstrNav = ViewBindings.findChildViewById(rootView, id);
      if (cstrNav == null) {
        break missingId;
      }

      id = R.id.cstrWeek1;
      ConstraintLayout cstrWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (cstrWeek1 == null) {
        break missingId;
      }

      id = R.id.cstrWeek2;
      ConstraintLayout cstrWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (cstrWeek2 == null) {
        break missingId;
      }

      id = R.id.cstrWeek3;
      ConstraintLayout cstrWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (cstrWeek3 == null) {
        break missingId;
      }

      id = R.id.cstrWeek4;
      ConstraintLayout cstrWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (cstrWeek4 == null) {
        break missingId;
      }

      id = R.id.cstrWeek5;
      ConstraintLayout cstrWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (cstrWeek5 == null) {
        break missingId;
      }

      id = R.id.cstrWeek6;
      ConstraintLayout cstrWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (cstrWeek6 == null) {
        break missingId;
      }

      id = R.id.cstrWeekName;
      ConstraintLayout cstrWeekName = ViewBindings.findChildViewById(rootView, id);
      if (cstrWeekName == null) {
        break missingId;
      }

      // From here on, each day lookup returns a plain View, which then goes to
      // DayLayoutBinding.bind for its inner views.
      id = R.id.day1;
      View day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before the later checks. A failure
      // further down discards the nested bindings already built.
      DayLayoutBinding binding_day1 = DayLayoutBinding.bind(day1);

      id = R.id.day10;
      View day10 = ViewBindings.findChildViewById(rootView, id);
      if (day10 == null) {
        break missingId;
      }
      // Same pattern for day10. The string order means it runs second, ahead of day2.
      DayLayoutBinding binding_day10 = DayLayoutBinding.bind(day10);

      id = R.id.day11;
      View day11 = ViewBindings.findChildViewById(rootView, id);
      if (day11 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day11 = DayLayoutBinding.bind(day11);

      id = R.id.day12;
      View day12 = ViewBindings.findChildViewById(rootView, id);
      if (day12 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day12 = DayLayoutBinding.bind(day12);

      id = R.id.day13;
      View day13 = ViewBindings.findChildViewById(rootView, id);
      if (day13 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day13 = DayLayoutBinding.bind(day13);

      id = R.id.day14;
      View day14 = ViewBindings.findChildViewById(rootView, id);
      if (day14 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day14 = DayLayoutBinding.bind(day14);

      id = R.id.day15;
      View day15 = ViewBindings.findChildViewById(rootView, id);
      if (day15 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day15 = DayLayoutBinding.bind(day15);

      id = R.id.day16;
      View day16 = ViewBindings.findChildViewById(rootView, id);
      if (day16 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day16 = DayLayoutBinding.bind(day16);

      id = R.id.day17;
      View day17 = ViewBindings.findChildViewById(rootView, id);
      if (day17 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day17 = DayLayoutBinding.bind(day17);

      id = R.id.day18;
      View day18 = ViewBindings.findChildViewById(rootView, id);
      if (day18 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day18 = DayLayoutBinding.bind(day18);

      id = R.id.day19;
      View day19 = ViewBindings.findChildViewById(rootView, id);
      if (day19 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day19 = DayLayoutBinding.bind(day19);

      // day2 is reached only after day1 and day10 to day19 have all been found and bound.
      id = R.id.day2;
      View day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day2 = DayLayoutBinding.bind(day2);

      id = R.id.day20;
      View day20 = ViewBindings.findChildViewById(rootView, id);
      if (day20 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day20 = DayLayoutBinding.bind(day20);

      id = R.id.day21;
      View day21 = ViewBindings.findChildViewById(rootView, id);
      if (day21 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day21 = DayLayoutBinding.bind(day21);

      id = R.id.day22;
      View day22 = ViewBindings.findChildViewById(rootView, id);
      if (day22 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day22 = DayLayoutBinding.bind(day22);

      id = R.id.day23;
      View day23 = ViewBindings.findChildViewById(rootView, id);
      if (day23 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day23 = DayLayoutBinding.bind(day23);

      id = R.id.day24;
      View day24 = ViewBindings.findChildViewById(rootView, id);
      if (day24 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day24 = DayLayoutBinding.bind(day24);

      id = R.id.day25;
      View day25 = ViewBindings.findChildViewById(rootView, id);
      if (day25 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day25 = DayLayoutBinding.bind(day25);

      id = R.id.day26;
      View day26 = ViewBindings.findChildViewById(rootView, id);
      if (day26 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day26 = DayLayoutBinding.bind(day26);

      id = R.id.day27;
      View day27 = ViewBindings.findChildViewById(rootView, id);
      if (day27 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day27 = DayLayoutBinding.bind(day27);

      id = R.id.day28;
      View day28 = ViewBindings.findChildViewById(rootView, id);
      if (day28 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day28 = DayLayoutBinding.bind(day28);

      id = R.id.day29;
      View day29 = ViewBindings.findChildViewById(rootView, id);
      if (day29 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day29 = DayLayoutBinding.bind(day29);

      // day3 follows day29 and precedes day30, keeping the same string order used by the fields
      // and the constructor.
      id = R.id.day3;
      View day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day3 = DayLayoutBinding.bind(day3);

      id = R.id.day30;
      View day30 = ViewBindings.findChildViewById(rootView, id);
      if (day30 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day30 = DayLayoutBinding.bind(day30);

      id = R.id.day31;
      View day31 = ViewBindings.findChildViewById(rootView, id);
      if (day31 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day31 = DayLayoutBinding.bind(day31);

      id = R.id.day32;
      View day32 = ViewBindings.findChildViewById(rootView, id);
      if (day32 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day32 = DayLayoutBinding.bind(day32);

      id = R.id.day33;
      View day33 = ViewBindings.findChildViewById(rootView, id);
      if (day33 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day33 = DayLayoutBinding.bind(day33);

      id = R.id.day34;
      View day34 = ViewBindings.findChildViewById(rootView, id);
      if (day34 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day34 = DayLayoutBinding.bind(day34);

      id = R.id.day35;
      View day35 = ViewBindings.findChildViewById(rootView, id);
      if (day35 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day35 = DayLayoutBinding.bind(day35);

      id = R.id.day36;
      View day36 = ViewBindings.findChildViewById(rootView, id);
      if (day36 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day36 = DayLayoutBinding.bind(day36);

      id = R.id.day37;
      View day37 = ViewBindings.findChildViewById(rootView, id);
      if (day37 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day37 = DayLayoutBinding.bind(day37);

      id = R.id.day38;
      View day38 = ViewBindings.findChildViewById(rootView, id);
      if (day38 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day38 = DayLayoutBinding.bind(day38);

      id = R.id.day39;
      View day39 = ViewBindings.findChildViewById(rootView, id);
      if (day39 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day39 = DayLayoutBinding.bind(day39);

      id = R.id.day4;
      View day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day4 = DayLayoutBinding.bind(day4);

      id = R.id.day40;
      View day40 = ViewBindings.findChildViewById(rootView, id);
      if (day40 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day40 = DayLayoutBinding.bind(day40);

      id = R.id.day41;
      View day41 = ViewBindings.findChildViewById(rootView, id);
      if (day41 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day41 = DayLayoutBinding.bind(day41);

      // day42, the highest-numbered cell, is checked before day5 to day9 because of the string
      // order.
      id = R.id.day42;
      View day42 = ViewBindings.findChildViewById(rootView, id);
      if (day42 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day42 = DayLayoutBinding.bind(day42);

      id = R.id.day5;
      View day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day5 = DayLayoutBinding.bind(day5);

      id = R.id.day6;
      View day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day6 = DayLayoutBinding.bind(day6);

      id = R.id.day7;
      View day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day7 = DayLayoutBinding.bind(day7);

      id = R.id.day8;
      View day8 = ViewBindings.findChildViewById(rootView, id);
      if (day8 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day8 = DayLayoutBinding.bind(day8);

      // Last of the forty-two day lookups. After this, every DayLayoutBinding local below is
      // assigned.
      id = R.id.day9;
      View day9 = ViewBindings.findChildViewById(rootView, id);
      if (day9 == null) {
        break missingId;
      }
      DayLayoutBinding binding_day9 = DayLayoutBinding.bind(day9);

      // The two ImageViews are checked after all the day cells, so a layout missing both a day
      // cell and an arrow image reports the day cell.
      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrevius;
      ImageView imgPrevius = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevius == null) {
        break missingId;
      }

      // A missing txtDate is reported only when every container, every day cell and both images
      // were found.
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The day-name labels are checked in numeric order, 1 to 7, because their names are
      // single-digit and sort the same way.
      id = R.id.txtDayName1;
      TextView txtDayName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName1 == null) {
        break missingId;
      }

      id = R.id.txtDayName2;
      TextView txtDayName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName2 == null) {
        break missingId;
      }

      id = R.id.txtDayName3;
      TextView txtDayName3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName3 == null) {
        break missingId;
      }

      id = R.id.txtDayName4;
      TextView txtDayName4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName4 == null) {
        break missingId;
      }

      id = R.id.txtDayName5;
      TextView txtDayName5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName5 == null) {
        break missingId;
      }

      id = R.id.txtDayName6;
      TextView txtDayName6 = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName6 == null) {
        break missingId;
      }

      // The final check. If it passes, every local is non-null and the labeled block reaches its
      // return.
      id = R.id.txtDayName7;
      TextView txtDayName7 = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName7 == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view message. The arguments
      // must stay in the constructor's positional order.
      return new CalendarLayoutBinding((ConstraintLayout) rootView, cstrMonth, cstrNav, cstrWeek1,
          cstrWeek2, cstrWeek3, cstrWeek4, cstrWeek5, cstrWeek6, cstrWeekName, binding_day1,
          binding_day10, binding_day11, binding_day12, binding_day13, binding_day14, binding_day15,
          binding_day16, binding_day17, binding_day18, binding_day19, binding_day2, binding_day20,
          binding_day21, binding_day22, binding_day23, binding_day24, binding_day25, binding_day26,
          binding_day27, binding_day28, binding_day29, binding_day3, binding_day30, binding_day31,
          binding_day32, binding_day33, binding_day34, binding_day35, binding_day36, binding_day37,
          binding_day38, binding_day39, binding_day4, binding_day40, binding_day41, binding_day42,
          binding_day5, binding_day6, binding_day7, binding_day8, binding_day9, imgNext, imgPrevius,
          txtDate, txtDayName1, txtDayName2, txtDayName3, txtDayName4, txtDayName5, txtDayName6,
          txtDayName7);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName returns the
    // package:type/entry form, so a missing txtDate yields a name ending in id/txtDate. The lookup
    // needs the root's Resources to still resolve that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not a resource exception, so callers
    // that want to handle a layout without a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
