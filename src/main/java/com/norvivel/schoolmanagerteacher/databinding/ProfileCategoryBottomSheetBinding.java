/*
 * Gives typed access to the views of profile_category_bottom_sheet, whose root is a
 * CoordinatorLayout holding a drag handle, an info section, a RecyclerView, a button and a title.
 * The inflate overloads create the tree and pass it to bind, which looks up each required child by
 * ID and builds the instance through the private constructor. If any child is absent, bind throws
 * NullPointerException naming the first missing ID, so a returned binding never has a null field.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.norvivel.schoolmanagerteacher.R;

public final class ProfileCategoryBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CoordinatorLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final LinearLayout infoCategory;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView titleCategory;

  /**
   * Private, so the only path to an instance is bind, after all lookups returned views.
   */
  private ProfileCategoryBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetDragHandleView handle, @NonNull LinearLayout infoCategory,
      @NonNull RecyclerView rvList, @NonNull Button save, @NonNull TextView titleCategory) {
    this.rootView = rootView;
    this.handle = handle;
    this.infoCategory = infoCategory;
    this.rvList = rvList;
    this.save = save;
    this.titleCategory = titleCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters; attaching happens below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_category_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCategoryBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID is reported: with both rvList and save missing, the
    // message names rvList because the break skips later checks.
    missingId: {
      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.infoCategory;
      LinearLayout infoCategory = ViewBindings.findChildViewById(rootView, id);
      if (infoCategory == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.titleCategory;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type is reported only after every child was
      // found.
      return new ProfileCategoryBottomSheetBinding((CoordinatorLayout) rootView, handle,
          infoCategory, rvList, save, titleCategory);
    }
    // Reached only by a break; getResourceName turns the failed ID into the name shown in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
