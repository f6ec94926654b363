/*
 * Wraps the observation bottom sheet's view tree, rooted at a CoordinatorLayout, exposing its save
 * button, drag handle, text view, observation input and the loading include as a
 * LoadLayoutBinding. Inflating from R.layout.field_formative_observation_bottom_sheet_layout leads
 * straight to bind. bind looks up the five required children in order and either returns the
 * filled binding or throws, naming the first one absent.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivel.schoolmanagerteacher.R;

public final class FieldFormativeObservationBottomSheetLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field exposes the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSaveObservation;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final TextView tvObservationMassive;

  @NonNull
  public final TextInputEditText txtObservation;

  private FieldFormativeObservationBottomSheetLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSaveObservation, @NonNull BottomSheetDragHandleView handle,
      @NonNull LoadLayoutBinding includeLoad, @NonNull TextView tvObservationMassive,
      @NonNull TextInputEditText txtObservation) {
    this.rootView = rootView;
    this.btnSaveObservation = btnSaveObservation;
    this.handle = handle;
    this.includeLoad = includeLoad;
    this.tvObservationMassive = tvObservationMassive;
    this.txtObservation = txtObservation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldFormativeObservationBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldFormativeObservationBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.field_formative_observation_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldFormativeObservationBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, if btnSaveObservation and handle are found but includeLoad is not, the break
      // leaves id at R.id.includeLoad and LoadLayoutBinding.bind never runs.
      id = R.id.btnSaveObservation;
      Button btnSaveObservation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveObservation == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // The nested bind only ever receives a view that passed the null check above.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.tvObservationMassive;
      TextView tvObservationMassive = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationMassive == null) {
        break missingId;
      }

      id = R.id.txtObservation;
      TextInputEditText txtObservation = ViewBindings.findChildViewById(rootView, id);
      if (txtObservation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a CoordinatorLayout;
      // this happens only after all five lookups have passed.
      return new FieldFormativeObservationBottomSheetLayoutBinding((CoordinatorLayout) rootView,
          btnSaveObservation, handle, binding_includeLoad, tvObservationMassive, txtObservation);
    }
    // The resource name, not the raw int, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
