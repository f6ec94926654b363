/*
 * Binds the vacation request list layout. It exposes its app bar, toolbar, a RecyclerView and a
 * loading include. inflate builds the tree from R.layout.vacation_list_request_layout and passes
 * it to bind, which checks the four ids in order and throws on the first absent one.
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
import com.norvivel.schoolmanagerteacher.R;

public final class VacationListRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding of the loading include, so its children are reached through this field rather
   * than looked up on the root.
   */
  @NonNull
  public final LoadLayoutBinding includeLoadCalendar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MaterialToolbar tbrApp;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private VacationListRequestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LoadLayoutBinding includeLoadCalendar,
      @NonNull RecyclerView rvList, @NonNull MaterialToolbar tbrApp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includeLoadCalendar = includeLoadCalendar;
    this.rvList = rvList;
    this.tbrApp = tbrApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacationListRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacationListRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.vacation_list_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacationListRequestLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.includeLoadCalendar;
      View includeLoadCalendar = ViewBindings.findChildViewById(rootView, id);
      if (includeLoadCalendar == null) {
        break missingId;
      }
      // The included layout's root is passed to LoadLayoutBinding.bind, so a missing include fails
      // on the check above before this nested bind is reached.
      LoadLayoutBinding binding_includeLoadCalendar = LoadLayoutBinding.bind(includeLoadCalendar);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new VacationListRequestLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          binding_includeLoadCalendar, rvList, tbrApp);
    }
    // The id left by the break is the one that failed, e.g. rvList if only the list is missing,
    // and it is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
