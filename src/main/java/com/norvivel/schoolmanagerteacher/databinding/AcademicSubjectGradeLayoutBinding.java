/*
 * Binds the academic_subject_grade_layout resource, the largest of these screens, to twenty-four
 * typed public fields plus the private root. The inflate methods inflate the layout and defer to
 * bind. bind looks up every required child in a fixed order, wraps the included load layout in a
 * LoadLayoutBinding, and passes everything positionally to the private constructor. A single
 * missing view makes bind throw rather than return, so callers can use any field without null
 * checks.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class AcademicSubjectGradeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clAssistance;

  @NonNull
  public final ConstraintLayout clExtraordinary;

  @NonNull
  public final ConstraintLayout clFieldFormative;

  @NonNull
  public final ConstraintLayout clGroupNameSchoolSubject;

  @NonNull
  public final ConstraintLayout clNameSchoolSubject;

  @NonNull
  public final MaterialCardView crdAssistance;

  @NonNull
  public final MaterialCardView crdExtraordinary;

  @NonNull
  public final MaterialCardView crdFieldFormative;

  @NonNull
  public final ImageView imgEditCriteria;

  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final TextView tvAssistance;

  @NonNull
  public final TextView tvCaptureMassiveObs;

  @NonNull
  public final TextView tvExtraordinary;

  @NonNull
  public final TextView tvFieldFormative;

  @NonNull
  public final TextView tvNameSchoolSubject;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvUnityFinish;

  @NonNull
  public final TextInputLayout txtUnitLayout;

  @NonNull
  public final AutoCompleteTextView txtUnitSelect;

  @NonNull
  public final View view;

  /**
   * Arguments are positional, and many share a type: five ConstraintLayouts, three
   * MaterialCardViews and seven TextViews. Swapping two of the same type still compiles but
   * silently binds the wrong views, so the order must match the call in bind.
   */
  private AcademicSubjectGradeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clAssistance,
      @NonNull ConstraintLayout clExtraordinary, @NonNull ConstraintLayout clFieldFormative,
      @NonNull ConstraintLayout clGroupNameSchoolSubject,
      @NonNull ConstraintLayout clNameSchoolSubject, @NonNull MaterialCardView crdAssistance,
      @NonNull MaterialCardView crdExtraordinary, @NonNull MaterialCardView crdFieldFormative,
      @NonNull ImageView imgEditCriteria, @NonNull LoadLayoutBinding includeLoad,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar tbrApp, @NonNull TextView tvAssistance,
      @NonNull TextView tvCaptureMassiveObs, @NonNull TextView tvExtraordinary,
      @NonNull TextView tvFieldFormative, @NonNull TextView tvNameSchoolSubject,
      @NonNull TextView tvOrder, @NonNull TextView tvUnityFinish,
      @NonNull TextInputLayout txtUnitLayout, @NonNull AutoCompleteTextView txtUnitSelect,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clAssistance = clAssistance;
    this.clExtraordinary = clExtraordinary;
    this.clFieldFormative = clFieldFormative;
    this.clGroupNameSchoolSubject = clGroupNameSchoolSubject;
    this.clNameSchoolSubject = clNameSchoolSubject;
    this.crdAssistance = crdAssistance;
    this.crdExtraordinary = crdExtraordinary;
    this.crdFieldFormative = crdFieldFormative;
    this.imgEditCriteria = imgEditCriteria;
    this.includeLoad = includeLoad;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tbrApp = tbrApp;
    this.tvAssistance = tvAssistance;
    this.tvCaptureMassiveObs = tvCaptureMassiveObs;
    this.tvExtraordinary = tvExtraordinary;
    this.tvFieldFormative = tvFieldFormative;
    this.tvNameSchoolSubject = tvNameSchoolSubject;
    this.tvOrder = tvOrder;
    this.tvUnityFinish = tvUnityFinish;
    this.txtUnitLayout = txtUnitLayout;
    this.txtUnitSelect = txtUnitSelect;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicSubjectGradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicSubjectGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attach stays false, and attaching is done by
    // hand below. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.academic_subject_grade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicSubjectGradeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All twenty-four lookups sit inside this labeled block, and each failure breaks straight to
    // the throw after it. Checks run top to bottom and stop at the first miss, so a layout lacking
    // both tvOrder and view reports only tvOrder.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The five ConstraintLayout lookups are distinguished only by id; a view with a matching id
      // but a different class would fail the assignment's cast rather than this null check.
      id = R.id.clAssistance;
      ConstraintLayout clAssistance = ViewBindings.findChildViewById(rootView, id);
      if (clAssistance == null) {
        break missingId;
      }

      id = R.id.clExtraordinary;
      ConstraintLayout clExtraordinary = ViewBindings.findChildViewById(rootView, id);
      if (clExtraordinary == null) {
        break missingId;
      }

      id = R.id.clFieldFormative;
      ConstraintLayout clFieldFormative = ViewBindings.findChildViewById(rootView, id);
      if (clFieldFormative == null) {
        break missingId;
      }

      id = R.id.clGroupNameSchoolSubject;
      ConstraintLayout clGroupNameSchoolSubject = ViewBindings.findChildViewById(rootView, id);
      if (clGroupNameSchoolSubject == null) {
        break missingId;
      }

      id = R.id.clNameSchoolSubject;
      ConstraintLayout clNameSchoolSubject = ViewBindings.findChildViewById(rootView, id);
      if (clNameSchoolSubject == null) {
        break missingId;
      }

      // The card lookups follow the same rule: a null result means the id is absent under the
      // root.
      id = R.id.crdAssistance;
      MaterialCardView crdAssistance = ViewBindings.findChildViewById(rootView, id);
      if (crdAssistance == null) {
        break missingId;
      }

      id = R.id.crdExtraordinary;
      MaterialCardView crdExtraordinary = ViewBindings.findChildViewById(rootView, id);
      if (crdExtraordinary == null) {
        break missingId;
      }

      id = R.id.crdFieldFormative;
      MaterialCardView crdFieldFormative = ViewBindings.findChildViewById(rootView, id);
      if (crdFieldFormative == null) {
        break missingId;
      }

      id = R.id.imgEditCriteria;
      ImageView imgEditCriteria = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCriteria == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      // An included layout's root is fetched as a plain View and wrapped on the next line, so its
      // own inner views are bound by LoadLayoutBinding, not here.
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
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

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      id = R.id.tvAssistance;
      // Seven TextView lookups follow, all the same type, so only the id decides which field each
      // one fills.
      TextView tvAssistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistance == null) {
        break missingId;
      }

      id = R.id.tvCaptureMassiveObs;
      TextView tvCaptureMassiveObs = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureMassiveObs == null) {
        break missingId;
      }

      id = R.id.tvExtraordinary;
      TextView tvExtraordinary = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraordinary == null) {
        break missingId;
      }

      id = R.id.tvFieldFormative;
      TextView tvFieldFormative = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldFormative == null) {
        break missingId;
      }

      id = R.id.tvNameSchoolSubject;
      TextView tvNameSchoolSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSchoolSubject == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvUnityFinish;
      TextView tvUnityFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvUnityFinish == null) {
        break missingId;
      }

      id = R.id.txtUnitLayout;
      // The unit input field and its selector are looked up separately, and both must exist for
      // the binding to be built.
      TextInputLayout txtUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitLayout == null) {
        break missingId;
      }

      id = R.id.txtUnitSelect;
      AutoCompleteTextView txtUnitSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitSelect == null) {
        break missingId;
      }

      id = R.id.view;
      // Being typed as View, this lookup accepts any view with that id and fails only when the id
      // is absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter order. The cast also requires the
      // root to be a ConstraintLayout, or ClassCastException is thrown even though every child was
      // found.
      return new AcademicSubjectGradeLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          clAssistance, clExtraordinary, clFieldFormative, clGroupNameSchoolSubject,
          clNameSchoolSubject, crdAssistance, crdExtraordinary, crdFieldFormative, imgEditCriteria,
          binding_includeLoad, rvList, swipeRefresh, tbrApp, tvAssistance, tvCaptureMassiveObs,
          tvExtraordinary, tvFieldFormative, tvNameSchoolSubject, tvOrder, tvUnityFinish,
          txtUnitLayout, txtUnitSelect, view);
    }
    // Only a break reaches here, and id then still names the lookup that returned null, because
    // later assignments never ran.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view gives this same exception type. The message ends with the full resource
    // name, for example com.norvivel.schoolmanagerteacher:id/rvList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
