/*
 * Binds card_course_detail_menu_layout, a card with a menu group, six text labels and three
 * included menu items. bind resolves the eleven children in declaration order. Each of the three
 * includes, menuAssistance, menuCriteria and menuQualification, is found as a plain View and
 * wrapped by its own call to CardMenuCircleItemLayoutBinding.bind. The fields are final and set
 * once by the private constructor, so a binding always refers to the single view tree it was built
 * from. inflate only creates that tree and then calls bind.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class CardCourseDetailMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvListItemView;

  /**
   * Unlike grpItem in the card item bindings, grpMenu is a child found by id, not the root view
   * itself.
   */
  @NonNull
  public final ConstraintLayout grpMenu;

  @NonNull
  public final TextView lblCampus;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblInstitute;

  @NonNull
  public final TextView lblPlace;

  @NonNull
  public final TextView lblTeacherTeachesStatus;

  @NonNull
  public final TextView lblTitleTeacherTeaches;

  @NonNull
  public final CardMenuCircleItemLayoutBinding menuAssistance;

  @NonNull
  public final CardMenuCircleItemLayoutBinding menuCriteria;

  @NonNull
  public final CardMenuCircleItemLayoutBinding menuQualification;

  private CardCourseDetailMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvListItemView, @NonNull ConstraintLayout grpMenu,
      @NonNull TextView lblCampus, @NonNull TextView lblDate, @NonNull TextView lblInstitute,
      @NonNull TextView lblPlace, @NonNull TextView lblTeacherTeachesStatus,
      @NonNull TextView lblTitleTeacherTeaches,
      @NonNull CardMenuCircleItemLayoutBinding menuAssistance,
      @NonNull CardMenuCircleItemLayoutBinding menuCriteria,
      @NonNull CardMenuCircleItemLayoutBinding menuQualification) {
    this.rootView = rootView;
    this.cvListItemView = cvListItemView;
    this.grpMenu = grpMenu;
    this.lblCampus = lblCampus;
    this.lblDate = lblDate;
    this.lblInstitute = lblInstitute;
    this.lblPlace = lblPlace;
    this.lblTeacherTeachesStatus = lblTeacherTeachesStatus;
    this.lblTitleTeacherTeaches = lblTitleTeacherTeaches;
    this.menuAssistance = menuAssistance;
    this.menuCriteria = menuCriteria;
    this.menuQualification = menuQualification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCourseDetailMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching: the root gets no parameters from a
    // container until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCourseDetailMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.card_course_detail_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCourseDetailMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup that returns null ends the whole block, so the views after it are not
      // searched at all.
      id = R.id.cvListItemView;
      MaterialCardView cvListItemView = ViewBindings.findChildViewById(rootView, id);
      if (cvListItemView == null) {
        break missingId;
      }

      id = R.id.grpMenu;
      ConstraintLayout grpMenu = ViewBindings.findChildViewById(rootView, id);
      if (grpMenu == null) {
        break missingId;
      }

      id = R.id.lblCampus;
      TextView lblCampus = ViewBindings.findChildViewById(rootView, id);
      if (lblCampus == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblInstitute;
      TextView lblInstitute = ViewBindings.findChildViewById(rootView, id);
      if (lblInstitute == null) {
        break missingId;
      }

      id = R.id.lblPlace;
      TextView lblPlace = ViewBindings.findChildViewById(rootView, id);
      if (lblPlace == null) {
        break missingId;
      }

      id = R.id.lblTeacherTeachesStatus;
      TextView lblTeacherTeachesStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblTeacherTeachesStatus == null) {
        break missingId;
      }

      id = R.id.lblTitleTeacherTeaches;
      TextView lblTitleTeacherTeaches = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleTeacherTeaches == null) {
        break missingId;
      }

      id = R.id.menuAssistance;
      View menuAssistance = ViewBindings.findChildViewById(rootView, id);
      if (menuAssistance == null) {
        break missingId;
      }
      // Each include is bound separately. binding_menuAssistance, binding_menuCriteria and
      // binding_menuQualification are distinct objects over different subtrees, even though they
      // share one class.
      CardMenuCircleItemLayoutBinding binding_menuAssistance = CardMenuCircleItemLayoutBinding.bind(menuAssistance);

      id = R.id.menuCriteria;
      View menuCriteria = ViewBindings.findChildViewById(rootView, id);
      if (menuCriteria == null) {
        break missingId;
      }
      CardMenuCircleItemLayoutBinding binding_menuCriteria = CardMenuCircleItemLayoutBinding.bind(menuCriteria);

      id = R.id.menuQualification;
      View menuQualification = ViewBindings.findChildViewById(rootView, id);
      if (menuQualification == null) {
        break missingId;
      }
      CardMenuCircleItemLayoutBinding binding_menuQualification = CardMenuCircleItemLayoutBinding.bind(menuQualification);

      // rootView is cast without a check. The layout's root must be a ConstraintLayout, or this
      // line throws ClassCastException instead of the NullPointerException below.
      return new CardCourseDetailMenuLayoutBinding((ConstraintLayout) rootView, cvListItemView,
          grpMenu, lblCampus, lblDate, lblInstitute, lblPlace, lblTeacherTeachesStatus,
          lblTitleTeacherTeaches, binding_menuAssistance, binding_menuCriteria,
          binding_menuQualification);
    }
    // getResourceName turns the id of the failed lookup into a readable name. For example, a
    // missing menuCriteria leaves id at R.id.menuCriteria, so the message ends in id/menuCriteria.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
