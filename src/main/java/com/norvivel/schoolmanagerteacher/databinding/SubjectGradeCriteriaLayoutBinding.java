/*
 * Holds typed references to the views of the subject grade criteria layout, among them a toolbar,
 * a list with swipe refresh, a save button, a delete card and many label and value text views.
 * inflate always ends in bind, which checks twenty-six ids in a fixed order and throws on the
 * first one it cannot find. The included load section is not stored as a plain view. Its root is
 * found like any other child and then wrapped by LoadLayoutBinding.bind, so callers reach its
 * views through includeLoad. Once built, the binding's fields stay tied to the same view
 * instances.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvivel.schoolmanagerteacher.R;

public final class SubjectGradeCriteriaLayoutBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind casts the supplied root to ConstraintLayout once
   * every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Also a ConstraintLayout but a child found by id, distinct from rootView; the two share a type,
   * so swapping them would still compile.
   */
  @NonNull
  public final ConstraintLayout constFooter;

  @NonNull
  public final MaterialCardView crdDelete;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Typed as a nested binding built from the view found under the includeLoad id, so the included
   * layout's own children are reached through it rather than through fields here.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final TextView roundingApplied;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final TextView tvAlumn;

  @NonNull
  public final TextView tvAlumnValue;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvAverageValue;

  @NonNull
  public final TextView tvBaseRating;

  @NonNull
  public final TextView tvBaseRatingValue;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeValue;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupValue;

  @NonNull
  public final TextView tvSchoolSubject;

  @NonNull
  public final TextView tvSchoolSubjectValue;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvTotalValueBeforeRound;

  /**
   * Private; the parameter order mirrors the field order and the lookup order in bind. Sixteen of
   * its parameters are TextView, so swapping two of them would still compile but tie fields to the
   * wrong labels.
   */
  private SubjectGradeCriteriaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constFooter,
      @NonNull MaterialCardView crdDelete, @NonNull FloatingActionButton fabSave,
      @NonNull ImageView imgDelete, @NonNull LoadLayoutBinding includeLoad,
      @NonNull MaterialDivider materialDivider, @NonNull TextView roundingApplied,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar tbrApp, @NonNull TextView tvAlumn, @NonNull TextView tvAlumnValue,
      @NonNull TextView tvAverage, @NonNull TextView tvAverageValue,
      @NonNull TextView tvBaseRating, @NonNull TextView tvBaseRatingValue,
      @NonNull TextView tvGrade, @NonNull TextView tvGradeValue, @NonNull TextView tvGroup,
      @NonNull TextView tvGroupValue, @NonNull TextView tvSchoolSubject,
      @NonNull TextView tvSchoolSubjectValue, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalValue, @NonNull TextView tvTotalValueBeforeRound) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constFooter = constFooter;
    this.crdDelete = crdDelete;
    this.fabSave = fabSave;
    this.imgDelete = imgDelete;
    this.includeLoad = includeLoad;
    this.materialDivider = materialDivider;
    this.roundingApplied = roundingApplied;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tbrApp = tbrApp;
    this.tvAlumn = tvAlumn;
    this.tvAlumnValue = tvAlumnValue;
    this.tvAverage = tvAverage;
    this.tvAverageValue = tvAverageValue;
    this.tvBaseRating = tvBaseRating;
    this.tvBaseRatingValue = tvBaseRatingValue;
    this.tvGrade = tvGrade;
    this.tvGradeValue = tvGradeValue;
    this.tvGroup = tvGroup;
    this.tvGroupValue = tvGroupValue;
    this.tvSchoolSubject = tvSchoolSubject;
    this.tvSchoolSubjectValue = tvSchoolSubjectValue;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    this.tvTotalValueBeforeRound = tvTotalValueBeforeRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static SubjectGradeCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static SubjectGradeCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and attaches below. With true, LayoutInflater would
    // return the parent, and bind would search the parent instead of this layout's root; passing
    // parent still lets the root take layout params generated by that parent.
    View root = inflater.inflate(R.layout.subject_grade_criteria_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectGradeCriteriaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first null ends the block, so later ids are not searched
    // and at most one missing id is reported per call.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constFooter;
      ConstraintLayout constFooter = ViewBindings.findChildViewById(rootView, id);
      if (constFooter == null) {
        break missingId;
      }

      id = R.id.crdDelete;
      MaterialCardView crdDelete = ViewBindings.findChildViewById(rootView, id);
      if (crdDelete == null) {
        break missingId;
      }

      id = R.id.fabSave;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // Looked up as a plain View, since its concrete type is left to LoadLayoutBinding; only its
      // presence is checked here.
      id = R.id.includeLoad;
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // The nested bind runs before materialDivider and the lookups after it, so the included
      // layout is already bound even on a call that then fails on a missing view further down;
      // that nested binding is then discarded.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.roundingApplied;
      TextView roundingApplied = ViewBindings.findChildViewById(rootView, id);
      if (roundingApplied == null) {
        break missingId;
      }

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

      id = R.id.tvAlumn;
      TextView tvAlumn = ViewBindings.findChildViewById(rootView, id);
      if (tvAlumn == null) {
        break missingId;
      }

      id = R.id.tvAlumnValue;
      TextView tvAlumnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlumnValue == null) {
        break missingId;
      }

      id = R.id.tvAverage;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvAverageValue;
      TextView tvAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageValue == null) {
        break missingId;
      }

      id = R.id.tvBaseRating;
      TextView tvBaseRating = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseRating == null) {
        break missingId;
      }

      id = R.id.tvBaseRatingValue;
      TextView tvBaseRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseRatingValue == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvGradeValue;
      TextView tvGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeValue == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupValue;
      TextView tvGroupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupValue == null) {
        break missingId;
      }

      id = R.id.tvSchoolSubject;
      TextView tvSchoolSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolSubject == null) {
        break missingId;
      }

      id = R.id.tvSchoolSubjectValue;
      TextView tvSchoolSubjectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolSubjectValue == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvTotalValueBeforeRound;
      TextView tvTotalValueBeforeRound = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueBeforeRound == null) {
        break missingId;
      }

      // Reached only when all twenty-six ids were found; binding_includeLoad, not the raw included
      // view, is what goes into includeLoad.
      return new SubjectGradeCriteriaLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          constFooter, crdDelete, fabSave, imgDelete, binding_includeLoad, materialDivider,
          roundingApplied, rvList, swipeRefresh, tbrApp, tvAlumn, tvAlumnValue, tvAverage,
          tvAverageValue, tvBaseRating, tvBaseRatingValue, tvGrade, tvGradeValue, tvGroup,
          tvGroupValue, tvSchoolSubject, tvSchoolSubjectValue, tvTotal, tvTotalValue,
          tvTotalValueBeforeRound);
    }
    // If tvGroup were missing, the nineteen earlier lookups would have succeeded and id would
    // still hold R.id.tvGroup, so the message would name tvGroup in its full package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
