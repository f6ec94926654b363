/*
 * Gives typed access to the views of the post_bottom_sheet_layout resource. The inflate methods
 * build the view tree and hand its root to bind, which looks up each required child by id and
 * passes them all to the private constructor. The lookups run in a fixed order. The first one that
 * returns null stops the search and throws a NullPointerException naming that id, so an instance
 * exists only when all 28 lookups succeed. Fields are final and set once, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class PostBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the nested load layout rather than the raw included view, so that
   * layout's children are reached through the nested binding's own fields.
   */
  @NonNull
  public final LoadLayoutBinding includeBottomLoad;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final SwitchMaterial switchComment;

  @NonNull
  public final SwitchMaterial toggleSendTutor;

  @NonNull
  public final AutoCompleteTextView txtAlumnDropdown;

  @NonNull
  public final TextInputLayout txtAlumnlayout;

  @NonNull
  public final AutoCompleteTextView txtCampusDropdown;

  @NonNull
  public final TextInputLayout txtCampusLayout;

  @NonNull
  public final AutoCompleteTextView txtCycleDropdown;

  @NonNull
  public final TextInputLayout txtCyclelayout;

  @NonNull
  public final AutoCompleteTextView txtDegreeDropdown;

  @NonNull
  public final TextInputLayout txtDegreeLayout;

  @NonNull
  public final AutoCompleteTextView txtDepartamentDropdown;

  @NonNull
  public final TextInputLayout txtDepartamentLayout;

  @NonNull
  public final AutoCompleteTextView txtDestinataryDropdown;

  @NonNull
  public final TextInputLayout txtDestinataryLayout;

  @NonNull
  public final AutoCompleteTextView txtFamilyDropdown;

  @NonNull
  public final TextInputLayout txtFamilyLayout;

  @NonNull
  public final AutoCompleteTextView txtGradeDropdown;

  @NonNull
  public final TextInputLayout txtGradelayout;

  @NonNull
  public final AutoCompleteTextView txtGroupDropdown;

  @NonNull
  public final TextInputLayout txtGrouplayout;

  @NonNull
  public final AutoCompleteTextView txtPeriodDropdown;

  @NonNull
  public final TextInputLayout txtPeriodlayout;

  @NonNull
  public final AutoCompleteTextView txtStatusDropdown;

  @NonNull
  public final TextInputLayout txtStatusLayout;

  @NonNull
  public final AutoCompleteTextView txtTeacherTeachesDropdown;

  @NonNull
  public final TextInputLayout txtTeacherTeacheslayout;

  private PostBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadLayoutBinding includeBottomLoad, @NonNull TextView lblTitle,
      @NonNull SwitchMaterial switchComment, @NonNull SwitchMaterial toggleSendTutor,
      @NonNull AutoCompleteTextView txtAlumnDropdown, @NonNull TextInputLayout txtAlumnlayout,
      @NonNull AutoCompleteTextView txtCampusDropdown, @NonNull TextInputLayout txtCampusLayout,
      @NonNull AutoCompleteTextView txtCycleDropdown, @NonNull TextInputLayout txtCyclelayout,
      @NonNull AutoCompleteTextView txtDegreeDropdown, @NonNull TextInputLayout txtDegreeLayout,
      @NonNull AutoCompleteTextView txtDepartamentDropdown,
      @NonNull TextInputLayout txtDepartamentLayout,
      @NonNull AutoCompleteTextView txtDestinataryDropdown,
      @NonNull TextInputLayout txtDestinataryLayout,
      @NonNull AutoCompleteTextView txtFamilyDropdown, @NonNull TextInputLayout txtFamilyLayout,
      @NonNull AutoCompleteTextView txtGradeDropdown, @NonNull TextInputLayout txtGradelayout,
      @NonNull AutoCompleteTextView txtGroupDropdown, @NonNull TextInputLayout txtGrouplayout,
      @NonNull AutoCompleteTextView txtPeriodDropdown, @NonNull TextInputLayout txtPeriodlayout,
      @NonNull AutoCompleteTextView txtStatusDropdown, @NonNull TextInputLayout txtStatusLayout,
      @NonNull AutoCompleteTextView txtTeacherTeachesDropdown,
      @NonNull TextInputLayout txtTeacherTeacheslayout) {
    this.rootView = rootView;
    this.includeBottomLoad = includeBottomLoad;
    this.lblTitle = lblTitle;
    this.switchComment = switchComment;
    this.toggleSendTutor = toggleSendTutor;
    this.txtAlumnDropdown = txtAlumnDropdown;
    this.txtAlumnlayout = txtAlumnlayout;
    this.txtCampusDropdown = txtCampusDropdown;
    this.txtCampusLayout = txtCampusLayout;
    this.txtCycleDropdown = txtCycleDropdown;
    this.txtCyclelayout = txtCyclelayout;
    this.txtDegreeDropdown = txtDegreeDropdown;
    this.txtDegreeLayout = txtDegreeLayout;
    this.txtDepartamentDropdown = txtDepartamentDropdown;
    this.txtDepartamentLayout = txtDepartamentLayout;
    this.txtDestinataryDropdown = txtDestinataryDropdown;
    this.txtDestinataryLayout = txtDestinataryLayout;
    this.txtFamilyDropdown = txtFamilyDropdown;
    this.txtFamilyLayout = txtFamilyLayout;
    this.txtGradeDropdown = txtGradeDropdown;
    this.txtGradelayout = txtGradelayout;
    this.txtGroupDropdown = txtGroupDropdown;
    this.txtGrouplayout = txtGrouplayout;
    this.txtPeriodDropdown = txtPeriodDropdown;
    this.txtPeriodlayout = txtPeriodlayout;
    this.txtStatusDropdown = txtStatusDropdown;
    this.txtStatusLayout = txtStatusLayout;
    this.txtTeacherTeachesDropdown = txtTeacherTeachesDropdown;
    this.txtTeacherTeacheslayout = txtTeacherTeacheslayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and the root stays detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is left false here and done by hand below, so bind always receives the inflated root rather
    // than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.post_bottom_sheet_layout, parent, false);
    // Nothing checks parent first, so attachToParent set to true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so when a break leaves the block it still
    // names the view that was missing.
    int id;
    // Labeled block: every break jumps past the return to the throw at the end, giving all lookups
    // one shared error path instead of a throw after each.
    missingId: {
      id = R.id.includeBottomLoad;
      // The view that the include tag creates is found by its own id. It is then handed to
      // LoadLayoutBinding.bind, which binds that nested layout's children before any further
      // lookup runs here.
      View includeBottomLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomLoad == null) {
        break missingId;
      }
      LoadLayoutBinding binding_includeBottomLoad = LoadLayoutBinding.bind(includeBottomLoad);

      // The lookups stop at the first null. If lblTitle and a later view are both absent, only
      // lblTitle is reported.
      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.switchComment;
      // findChildViewById's generic result is cast to the declared type on assignment, so a view
      // under this id that is not a SwitchMaterial fails with a ClassCastException instead of
      // being skipped.
      SwitchMaterial switchComment = ViewBindings.findChildViewById(rootView, id);
      if (switchComment == null) {
        break missingId;
      }

      id = R.id.toggleSendTutor;
      SwitchMaterial toggleSendTutor = ViewBindings.findChildViewById(rootView, id);
      if (toggleSendTutor == null) {
        break missingId;
      }

      // Each dropdown and its TextInputLayout are looked up separately by their own ids. The
      // binding stores both, and the absence of either one stops bind.
      id = R.id.txtAlumnDropdown;
      AutoCompleteTextView txtAlumnDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtAlumnDropdown == null) {
        break missingId;
      }

      id = R.id.txtAlumnlayout;
      TextInputLayout txtAlumnlayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAlumnlayout == null) {
        break missingId;
      }

      id = R.id.txtCampusDropdown;
      AutoCompleteTextView txtCampusDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCampusDropdown == null) {
        break missingId;
      }

      id = R.id.txtCampusLayout;
      TextInputLayout txtCampusLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtCampusLayout == null) {
        break missingId;
      }

      id = R.id.txtCycleDropdown;
      AutoCompleteTextView txtCycleDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCycleDropdown == null) {
        break missingId;
      }

      id = R.id.txtCyclelayout;
      TextInputLayout txtCyclelayout = ViewBindings.findChildViewById(rootView, id);
      if (txtCyclelayout == null) {
        break missingId;
      }

      id = R.id.txtDegreeDropdown;
      AutoCompleteTextView txtDegreeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtDegreeDropdown == null) {
        break missingId;
      }

      id = R.id.txtDegreeLayout;
      TextInputLayout txtDegreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtDegreeLayout == null) {
        break missingId;
      }

      id = R.id.txtDepartamentDropdown;
      AutoCompleteTextView txtDepartamentDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartamentDropdown == null) {
        break missingId;
      }

      id = R.id.txtDepartamentLayout;
      TextInputLayout txtDepartamentLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartamentLayout == null) {
        break missingId;
      }

      id = R.id.txtDestinataryDropdown;
      AutoCompleteTextView txtDestinataryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtDestinataryDropdown == null) {
        break missingId;
      }

      id = R.id.txtDestinataryLayout;
      TextInputLayout txtDestinataryLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtDestinataryLayout == null) {
        break missingId;
      }

      id = R.id.txtFamilyDropdown;
      AutoCompleteTextView txtFamilyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtFamilyDropdown == null) {
        break missingId;
      }

      id = R.id.txtFamilyLayout;
      TextInputLayout txtFamilyLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtFamilyLayout == null) {
        break missingId;
      }

      id = R.id.txtGradeDropdown;
      AutoCompleteTextView txtGradeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtGradeDropdown == null) {
        break missingId;
      }

      id = R.id.txtGradelayout;
      TextInputLayout txtGradelayout = ViewBindings.findChildViewById(rootView, id);
      if (txtGradelayout == null) {
        break missingId;
      }

      id = R.id.txtGroupDropdown;
      AutoCompleteTextView txtGroupDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupDropdown == null) {
        break missingId;
      }

      id = R.id.txtGrouplayout;
      TextInputLayout txtGrouplayout = ViewBindings.findChildViewById(rootView, id);
      if (txtGrouplayout == null) {
        break missingId;
      }

      id = R.id.txtPeriodDropdown;
      AutoCompleteTextView txtPeriodDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodDropdown == null) {
        break missingId;
      }

      id = R.id.txtPeriodlayout;
      TextInputLayout txtPeriodlayout = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodlayout == null) {
        break missingId;
      }

      id = R.id.txtStatusDropdown;
      AutoCompleteTextView txtStatusDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDropdown == null) {
        break missingId;
      }

      id = R.id.txtStatusLayout;
      TextInputLayout txtStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLayout == null) {
        break missingId;
      }

      id = R.id.txtTeacherTeachesDropdown;
      AutoCompleteTextView txtTeacherTeachesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherTeachesDropdown == null) {
        break missingId;
      }

      id = R.id.txtTeacherTeacheslayout;
      TextInputLayout txtTeacherTeacheslayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherTeacheslayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // still passes all the lookups and then fails here with a ClassCastException, not with the
      // missing-view error.
      return new PostBottomSheetLayoutBinding((ConstraintLayout) rootView,
          binding_includeBottomLoad, lblTitle, switchComment, toggleSendTutor, txtAlumnDropdown,
          txtAlumnlayout, txtCampusDropdown, txtCampusLayout, txtCycleDropdown, txtCyclelayout,
          txtDegreeDropdown, txtDegreeLayout, txtDepartamentDropdown, txtDepartamentLayout,
          txtDestinataryDropdown, txtDestinataryLayout, txtFamilyDropdown, txtFamilyLayout,
          txtGradeDropdown, txtGradelayout, txtGroupDropdown, txtGrouplayout, txtPeriodDropdown,
          txtPeriodlayout, txtStatusDropdown, txtStatusLayout, txtTeacherTeachesDropdown,
          txtTeacherTeacheslayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing lblTitle gives a message ending in id/lblTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
