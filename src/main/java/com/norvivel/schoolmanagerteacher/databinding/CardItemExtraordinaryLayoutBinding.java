/*
 * Binds the extraordinary item card layout to twelve child views: four nested ConstraintLayouts, a
 * MaterialCardView, two ImageViews, two TextInputEditTexts and three TextViews. Unlike the other
 * cards it has no grpItem, so the root is reachable only through getRoot. inflate creates the tree
 * and calls bind, which looks each view up in field order and returns a binding only when all
 * twelve are found. The first absent view ends the search and is named in a NullPointerException.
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

public final class CardItemExtraordinaryLayoutBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id like the three ConstraintLayouts after it, not cast from the root, so each
   * must exist as a child in the layout.
   */
  @NonNull
  public final ConstraintLayout constCriteria;

  @NonNull
  public final ConstraintLayout constDate;

  @NonNull
  public final ConstraintLayout constImgEdit;

  @NonNull
  public final ConstraintLayout constSubjectGrade;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextInputEditText inputDate;

  @NonNull
  public final TextInputEditText inputValue;

  @NonNull
  public final TextView tvExtraordinaryOpport;

  @NonNull
  public final TextView tvSubjectGrade;

  @NonNull
  public final TextView tvSubjectGradeValue;

  /**
   * Thirteen parameters in field order; swapping two arguments of the same type, such as inputDate
   * and inputValue, would still compile and would cross the fields.
   */
  private CardItemExtraordinaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constCriteria, @NonNull ConstraintLayout constDate,
      @NonNull ConstraintLayout constImgEdit, @NonNull ConstraintLayout constSubjectGrade,
      @NonNull MaterialCardView cvItem, @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull TextInputEditText inputDate, @NonNull TextInputEditText inputValue,
      @NonNull TextView tvExtraordinaryOpport, @NonNull TextView tvSubjectGrade,
      @NonNull TextView tvSubjectGradeValue) {
    this.rootView = rootView;
    this.constCriteria = constCriteria;
    this.constDate = constDate;
    this.constImgEdit = constImgEdit;
    this.constSubjectGrade = constSubjectGrade;
    this.cvItem = cvItem;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.inputDate = inputDate;
    this.inputValue = inputValue;
    this.tvExtraordinaryOpport = tvExtraordinaryOpport;
    this.tvSubjectGrade = tvSubjectGrade;
    this.tvSubjectGradeValue = tvSubjectGradeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemExtraordinaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemExtraordinaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout params, while attaching stays under the
    // attachToParent check; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item_extraordinary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemExtraordinaryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // First of twelve checks; each assigns id before its lookup, so an exit carries the right id
      // out of the block.
      id = R.id.constCriteria;
      ConstraintLayout constCriteria = ViewBindings.findChildViewById(rootView, id);
      if (constCriteria == null) {
        break missingId;
      }

      id = R.id.constDate;
      ConstraintLayout constDate = ViewBindings.findChildViewById(rootView, id);
      if (constDate == null) {
        break missingId;
      }

      id = R.id.constImgEdit;
      ConstraintLayout constImgEdit = ViewBindings.findChildViewById(rootView, id);
      if (constImgEdit == null) {
        break missingId;
      }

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

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // Generic lookup: a view with this id that is not a TextInputEditText throws
      // ClassCastException at this assignment instead of reaching the null check.
      id = R.id.inputDate;
      TextInputEditText inputDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDate == null) {
        break missingId;
      }

      id = R.id.inputValue;
      TextInputEditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.tvExtraordinaryOpport;
      TextView tvExtraordinaryOpport = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraordinaryOpport == null) {
        break missingId;
      }

      id = R.id.tvSubjectGrade;
      TextView tvSubjectGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectGrade == null) {
        break missingId;
      }

      id = R.id.tvSubjectGradeValue;
      TextView tvSubjectGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectGradeValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new CardItemExtraordinaryLayoutBinding((ConstraintLayout) rootView, constCriteria,
          constDate, constImgEdit, constSubjectGrade, cvItem, imgDelete, imgEdit, inputDate,
          inputValue, tvExtraordinaryOpport, tvSubjectGrade, tvSubjectGradeValue);
    }
    // Example: if tvSubjectGrade is absent, the ten lookups before it succeed, the block exits
    // with id equal to R.id.tvSubjectGrade, and tvSubjectGradeValue is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
