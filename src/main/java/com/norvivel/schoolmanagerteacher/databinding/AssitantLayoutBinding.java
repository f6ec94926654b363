/*
 * Binds the assitant_layout resource into typed references to an app bar and toolbar, a create
 * button, a calendar group with its image and date label, a class picker made of a text input
 * layout and an auto-complete field, a refreshable list, a plain view and an included load layout.
 * inflate builds the tree and passes it to bind, which resolves the IDs in a fixed order, binds
 * the include through LoadLayoutBinding and throws at the first missing view. Every field is final
 * and set once by the private constructor, so a returned binding is fully populated.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class AssitantLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabAssitanceCreate;

  @NonNull
  public final ConstraintLayout grpCalendar;

  @NonNull
  public final ImageView imgClaendar;

  /**
   * A nested binding built in bind from the include's root view, so the included children are
   * reached as fields of includeLoad rather than directly from this class.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar tbrAssitant;

  @NonNull
  public final TextView txtCalendarDateTitle;

  /**
   * txtClassLayout and txtClassSelect are bound as two separate fields, and the binding sets no
   * link between them; any adapter or listener for the selection must be attached by the caller.
   */
  @NonNull
  public final TextInputLayout txtClassLayout;

  @NonNull
  public final AutoCompleteTextView txtClassSelect;

  /**
   * Holds a plain View with ID R.id.view; bind checks only that it exists and does not narrow its
   * type.
   */
  @NonNull
  public final View view;

  private AssitantLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabAssitanceCreate,
      @NonNull ConstraintLayout grpCalendar, @NonNull ImageView imgClaendar,
      @NonNull LoadLayoutBinding includeLoad, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar tbrAssitant,
      @NonNull TextView txtCalendarDateTitle, @NonNull TextInputLayout txtClassLayout,
      @NonNull AutoCompleteTextView txtClassSelect, @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabAssitanceCreate = fabAssitanceCreate;
    this.grpCalendar = grpCalendar;
    this.imgClaendar = imgClaendar;
    this.includeLoad = includeLoad;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tbrAssitant = tbrAssitant;
    this.txtCalendarDateTitle = txtCalendarDateTitle;
    this.txtClassLayout = txtClassLayout;
    this.txtClassSelect = txtClassSelect;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssitantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssitantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is this layout's root, which bind
    // requires; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.assitant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssitantLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id still set; for example, a layout lacking swipeRefresh
    // stops right after rvList, so tbrAssitant and the later IDs are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabAssitanceCreate;
      FloatingActionButton fabAssitanceCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabAssitanceCreate == null) {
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
      // The include is bound right after its root is found and before rvList is looked up; an
      // exception from LoadLayoutBinding.bind propagates as it is, not through the missingId path.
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

      id = R.id.tbrAssitant;
      MaterialToolbar tbrAssitant = ViewBindings.findChildViewById(rootView, id);
      if (tbrAssitant == null) {
        break missingId;
      }

      id = R.id.txtCalendarDateTitle;
      TextView txtCalendarDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendarDateTitle == null) {
        break missingId;
      }

      id = R.id.txtClassLayout;
      TextInputLayout txtClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtClassLayout == null) {
        break missingId;
      }

      id = R.id.txtClassSelect;
      AutoCompleteTextView txtClassSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtClassSelect == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root cast requires a
      // ConstraintLayout.
      return new AssitantLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          fabAssitanceCreate, grpCalendar, imgClaendar, binding_includeLoad, rvList, swipeRefresh,
          tbrAssitant, txtCalendarDateTitle, txtClassLayout, txtClassSelect, view);
    }
    // Resolves the numeric id, the first one not found, to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
