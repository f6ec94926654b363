/*
 * Collects the views of the assistance detail screen into one typed holder: a toolbar inside an
 * app bar, a filter image, grouping and percentage sections, a list, several text fields and an
 * included loading layout bound as LoadLayoutBinding. Callers get an instance from inflate, which
 * creates the tree from assistance_detail_layout, or from bind when the tree already exists; both
 * paths end in bind. bind checks sixteen children one after another and builds the object only
 * when all of them are present, otherwise it throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvivel.schoolmanagerteacher.R;

public final class AssistanceDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutAssis;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clPercentages;

  /**
   * Declared as plain View, so bind accepts whatever widget type sits at that id.
   */
  @NonNull
  public final View divGroup;

  @NonNull
  public final ImageView imgFIlter;

  /**
   * Binding of the included loading layout, made by passing the view found under the includeLoad
   * id to LoadLayoutBinding.bind.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final MaterialToolbar mtAssis;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtAlumn;

  @NonNull
  public final TextView txtAssistanceColor;

  @NonNull
  public final TextView txtLackColor;

  @NonNull
  public final TextView txtPercentageAssist;

  @NonNull
  public final TextView txtPercentageLack;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final TextView txtUnitDates;

  @NonNull
  public final TextView txtUnitValue;

  /**
   * Takes the views in the same order bind finds them; private so an instance with unchecked views
   * cannot be built outside bind.
   */
  private AssistanceDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutAssis, @NonNull ConstraintLayout clGroup,
      @NonNull ConstraintLayout clPercentages, @NonNull View divGroup,
      @NonNull ImageView imgFIlter, @NonNull LoadLayoutBinding includeLoad,
      @NonNull MaterialToolbar mtAssis, @NonNull RecyclerView rvList, @NonNull TextView txtAlumn,
      @NonNull TextView txtAssistanceColor, @NonNull TextView txtLackColor,
      @NonNull TextView txtPercentageAssist, @NonNull TextView txtPercentageLack,
      @NonNull TextView txtUnit, @NonNull TextView txtUnitDates, @NonNull TextView txtUnitValue) {
    this.rootView = rootView;
    this.appBarLayoutAssis = appBarLayoutAssis;
    this.clGroup = clGroup;
    this.clPercentages = clPercentages;
    this.divGroup = divGroup;
    this.imgFIlter = imgFIlter;
    this.includeLoad = includeLoad;
    this.mtAssis = mtAssis;
    this.rvList = rvList;
    this.txtAlumn = txtAlumn;
    this.txtAssistanceColor = txtAssistanceColor;
    this.txtLackColor = txtLackColor;
    this.txtPercentageAssist = txtPercentageAssist;
    this.txtPercentageLack = txtPercentageLack;
    this.txtUnit = txtUnit;
    this.txtUnitDates = txtUnitDates;
    this.txtUnitValue = txtUnitValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistanceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null and attachToParent false, so the returned root is not attached anywhere
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistanceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked; attachToParent true with a
    // null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.assistance_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistanceDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups share one exit: any null breaks out of this block with id set to that
    // lookup. Example: if only txtUnitDates is absent, the first fourteen finds succeed, the
    // fifteenth breaks, and the throw below reports txtUnitDates while txtUnitValue is never
    // searched.
    missingId: {
      id = R.id.appBarLayoutAssis;
      AppBarLayout appBarLayoutAssis = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutAssis == null) {
        break missingId;
      }

      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.clPercentages;
      ConstraintLayout clPercentages = ViewBindings.findChildViewById(rootView, id);
      if (clPercentages == null) {
        break missingId;
      }

      id = R.id.divGroup;
      View divGroup = ViewBindings.findChildViewById(rootView, id);
      if (divGroup == null) {
        break missingId;
      }

      id = R.id.imgFIlter;
      ImageView imgFIlter = ViewBindings.findChildViewById(rootView, id);
      if (imgFIlter == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      // Found as a plain View and then wrapped by LoadLayoutBinding.bind, which handles the
      // included layout's own children.
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.mtAssis;
      MaterialToolbar mtAssis = ViewBindings.findChildViewById(rootView, id);
      if (mtAssis == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txtAlumn;
      TextView txtAlumn = ViewBindings.findChildViewById(rootView, id);
      if (txtAlumn == null) {
        break missingId;
      }

      id = R.id.txtAssistanceColor;
      TextView txtAssistanceColor = ViewBindings.findChildViewById(rootView, id);
      if (txtAssistanceColor == null) {
        break missingId;
      }

      id = R.id.txtLackColor;
      TextView txtLackColor = ViewBindings.findChildViewById(rootView, id);
      if (txtLackColor == null) {
        break missingId;
      }

      id = R.id.txtPercentageAssist;
      TextView txtPercentageAssist = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageAssist == null) {
        break missingId;
      }

      id = R.id.txtPercentageLack;
      TextView txtPercentageLack = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageLack == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.txtUnitDates;
      TextView txtUnitDates = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitDates == null) {
        break missingId;
      }

      id = R.id.txtUnitValue;
      TextView txtUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitValue == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new AssistanceDetailLayoutBinding((ConstraintLayout) rootView, appBarLayoutAssis,
          clGroup, clPercentages, divGroup, imgFIlter, binding_includeLoad, mtAssis, rvList,
          txtAlumn, txtAssistanceColor, txtLackColor, txtPercentageAssist, txtPercentageLack,
          txtUnit, txtUnitDates, txtUnitValue);
    }
    // Reached only through a break, with id holding the failed lookup. The message ends with a
    // name like "com.norvivel.schoolmanagerteacher:id/txtUnit".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
