/*
 * Binds the vacation request form from vacation_create_request_layout. inflate creates the tree,
 * and bind finds the app bar, toolbar, save button, two TextInputEditText fields with two
 * TextInputLayout fields, and an included layout. The include is wrapped in a LoadLayoutBinding,
 * so its children are reached through includeLoadCalendar. bind returns only when all eight
 * lookups succeed, and it is the only caller of the private constructor, so every public field is
 * non-null.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class VacationCreateRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabSave;

  /**
   * A nested binding over the included layout, not the included view itself. Its root comes from
   * includeLoadCalendar.getRoot().
   */
  @NonNull
  public final LoadLayoutBinding includeLoadCalendar;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final TextInputEditText txtDate;

  @NonNull
  public final TextInputLayout txtDateLayout;

  @NonNull
  public final TextInputEditText txtTypeRequest;

  @NonNull
  public final TextInputLayout txtTypeRequestLayout;

  /**
   * Private. Instances come only from bind, after every reference has been checked.
   */
  private VacationCreateRequestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabSave,
      @NonNull LoadLayoutBinding includeLoadCalendar, @NonNull MaterialToolbar tbrApp,
      @NonNull TextInputEditText txtDate, @NonNull TextInputLayout txtDateLayout,
      @NonNull TextInputEditText txtTypeRequest,
      @NonNull TextInputLayout txtTypeRequestLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabSave = fabSave;
    this.includeLoadCalendar = includeLoadCalendar;
    this.tbrApp = tbrApp;
    this.txtDate = txtDate;
    this.txtDateLayout = txtDateLayout;
    this.txtTypeRequest = txtTypeRequest;
    this.txtTypeRequestLayout = txtTypeRequestLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacationCreateRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacationCreateRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only shapes layout params.
    // attachToParent as true therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.vacation_create_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacationCreateRequestLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The found view is cast to the variable's type. A view with this id but of another class
      // gives ClassCastException, not the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabSave;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.includeLoadCalendar;
      // Looked up as a plain View first. A missing include stops here with its own id, before
      // LoadLayoutBinding is involved.
      View includeLoadCalendar = ViewBindings.findChildViewById(rootView, id);
      if (includeLoadCalendar == null) {
        break missingId;
      }
      // Runs before tbrApp and the text-field lookups, so the nested bind completes first.
      LoadLayoutBinding binding_includeLoadCalendar = LoadLayoutBinding.bind(includeLoadCalendar);

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextInputEditText txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateLayout;
      TextInputLayout txtDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtDateLayout == null) {
        break missingId;
      }

      id = R.id.txtTypeRequest;
      TextInputEditText txtTypeRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeRequest == null) {
        break missingId;
      }

      id = R.id.txtTypeRequestLayout;
      TextInputLayout txtTypeRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeRequestLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Arguments follow the
      // constructor's order, which matches the field order.
      return new VacationCreateRequestLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          fabSave, binding_includeLoadCalendar, tbrApp, txtDate, txtDateLayout, txtTypeRequest,
          txtTypeRequestLayout);
    }
    // For example, if only txtDateLayout is absent, the earlier lookups succeed, id is left at
    // R.id.txtDateLayout, and its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
