/*
 * Binds card_item_subject_grade_criteria_layout, a card with two nested constraint groups, two
 * images, a text input and six text labels. inflate creates the tree detached and optionally adds
 * it to a parent before handing it to bind. bind searches for each of the eleven children in a
 * fixed order and throws on the first absent one; otherwise every field refers to a view inside
 * the given root. None of the fields is the root itself, which is kept privately and exposed
 * through getRoot.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivel.schoolmanagerteacher.R;

public final class CardItemSubjectGradeCriteriaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID beneath the root, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constCriteria;

  /**
   * Also a nested group; bind fails if either constCriteria or constSubjectGrade is missing.
   */
  @NonNull
  public final ConstraintLayout constSubjectGrade;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final ImageView imgAssistanceDetail;

  @NonNull
  public final ImageView imgWarning;

  /**
   * Typed as the Material TextInputEditText, so a layout that declares a different widget under
   * this ID would not match the expected type.
   */
  @NonNull
  public final TextInputEditText inputValue;

  @NonNull
  public final TextView txtCriteria;

  @NonNull
  public final TextView txtPercentageCriteria;

  @NonNull
  public final TextView txtPercentageCriteriaValue;

  /**
   * Paired with txtValueCalculateBeforeRound; each is a separate view that bind requires
   * independently.
   */
  @NonNull
  public final TextView txtValueCalculate;

  @NonNull
  public final TextView txtValueCalculateBeforeRound;

  @NonNull
  public final TextView txtValueCriteria;

  private CardItemSubjectGradeCriteriaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constCriteria, @NonNull ConstraintLayout constSubjectGrade,
      @NonNull MaterialCardView cvItem, @NonNull ImageView imgAssistanceDetail,
      @NonNull ImageView imgWarning, @NonNull TextInputEditText inputValue,
      @NonNull TextView txtCriteria, @NonNull TextView txtPercentageCriteria,
      @NonNull TextView txtPercentageCriteriaValue, @NonNull TextView txtValueCalculate,
      @NonNull TextView txtValueCalculateBeforeRound, @NonNull TextView txtValueCriteria) {
    this.rootView = rootView;
    this.constCriteria = constCriteria;
    this.constSubjectGrade = constSubjectGrade;
    this.cvItem = cvItem;
    this.imgAssistanceDetail = imgAssistanceDetail;
    this.imgWarning = imgWarning;
    this.inputValue = inputValue;
    this.txtCriteria = txtCriteria;
    this.txtPercentageCriteria = txtPercentageCriteria;
    this.txtPercentageCriteriaValue = txtPercentageCriteriaValue;
    this.txtValueCalculate = txtValueCalculate;
    this.txtValueCalculateBeforeRound = txtValueCalculateBeforeRound;
    this.txtValueCriteria = txtValueCriteria;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemSubjectGradeCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned binding's root is standalone until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemSubjectGradeCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps root as the layout's own top view, so bind casts and
    // searches that view rather than the parent.
    View root = inflater.inflate(R.layout.card_item_subject_grade_criteria_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemSubjectGradeCriteriaLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id always holds the most recently searched ID. A break from any later check therefore
      // reports that view: if only txtValueCriteria were absent, the ten earlier lookups would
      // succeed and the message would name txtValueCriteria.
      id = R.id.constCriteria;
      ConstraintLayout constCriteria = ViewBindings.findChildViewById(rootView, id);
      if (constCriteria == null) {
        break missingId;
      }

      // Lookup order matches the field and constructor order. When several views are absent, the
      // earliest in this sequence is reported.
      id = R.id.constSubjectGrade;
      ConstraintLayout constSubjectGrade = ViewBindings.findChildViewById(rootView, id);
      if (constSubjectGrade == null) {
        break missingId;
      }

      id = R.id.cvItem;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.imgAssistanceDetail;
      ImageView imgAssistanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistanceDetail == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.inputValue;
      // The found view is assigned to a TextInputEditText variable. A view with this ID of another
      // class would fail the type cast rather than return null.
      TextInputEditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.txtCriteria;
      TextView txtCriteria = ViewBindings.findChildViewById(rootView, id);
      if (txtCriteria == null) {
        break missingId;
      }

      id = R.id.txtPercentageCriteria;
      TextView txtPercentageCriteria = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageCriteria == null) {
        break missingId;
      }

      id = R.id.txtPercentageCriteriaValue;
      TextView txtPercentageCriteriaValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageCriteriaValue == null) {
        break missingId;
      }

      id = R.id.txtValueCalculate;
      TextView txtValueCalculate = ViewBindings.findChildViewById(rootView, id);
      if (txtValueCalculate == null) {
        break missingId;
      }

      id = R.id.txtValueCalculateBeforeRound;
      TextView txtValueCalculateBeforeRound = ViewBindings.findChildViewById(rootView, id);
      if (txtValueCalculateBeforeRound == null) {
        break missingId;
      }

      id = R.id.txtValueCriteria;
      TextView txtValueCriteria = ViewBindings.findChildViewById(rootView, id);
      if (txtValueCriteria == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all eleven lookups. A root of another
      // type passes them and then throws ClassCastException here.
      return new CardItemSubjectGradeCriteriaLayoutBinding((ConstraintLayout) rootView,
          constCriteria, constSubjectGrade, cvItem, imgAssistanceDetail, imgWarning, inputValue,
          txtCriteria, txtPercentageCriteria, txtPercentageCriteriaValue, txtValueCalculate,
          txtValueCalculateBeforeRound, txtValueCriteria);
    }
    // Reached only through a break; the resource name makes the failure readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
