/*
 * Binds the academic_fragment_layout resource, whose two required children are included layouts
 * that are each exposed as a CardItemConfigurationBinding. inflate passes the inflated root to
 * bind. bind finds each include by id, wraps it in its own binding, and builds an instance only
 * when both are present; otherwise it throws with the missing id's name.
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

import com.norvivel.schoolmanagerteacher.R;

public final class AcademicFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardItemConfigurationBinding itemConfigurationAcademic;

  @NonNull
  public final CardItemConfigurationBinding itemConfigurationSchedule;

  private AcademicFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemConfigurationBinding itemConfigurationAcademic,
      @NonNull CardItemConfigurationBinding itemConfigurationSchedule) {
    this.rootView = rootView;
    this.itemConfigurationAcademic = itemConfigurationAcademic;
    this.itemConfigurationSchedule = itemConfigurationSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below, so attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.academic_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // itemConfigurationAcademic is checked first, so if both includes were missing, the message
    // would name it. Its nested binding is built before the second lookup and is simply dropped if
    // that lookup fails.
    missingId: {
      id = R.id.itemConfigurationAcademic;
      View itemConfigurationAcademic = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigurationAcademic == null) {
        break missingId;
      }
      CardItemConfigurationBinding binding_itemConfigurationAcademic = CardItemConfigurationBinding.bind(itemConfigurationAcademic);

      id = R.id.itemConfigurationSchedule;
      View itemConfigurationSchedule = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigurationSchedule == null) {
        break missingId;
      }
      CardItemConfigurationBinding binding_itemConfigurationSchedule = CardItemConfigurationBinding.bind(itemConfigurationSchedule);

      // Casting the root requires the layout's top view to be a ConstraintLayout, or this throws
      // ClassCastException.
      return new AcademicFragmentLayoutBinding((ConstraintLayout) rootView,
          binding_itemConfigurationAcademic, binding_itemConfigurationSchedule);
    }
    // id here is the id of whichever lookup failed, because the break skips every assignment after
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
