/*
 * Holds typed references to the views of capture_observation_general_layout: a save button, a drag
 * handle, two text views, a text input field and an included section wrapped in its own
 * LoadLayoutBinding. inflate creates the tree and delegates to bind. bind looks up the six
 * children in a fixed order and either builds the binding or throws, naming the first id it could
 * not find. All fields are final and set once by the private constructor.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivel.schoolmanagerteacher.R;

public final class CaptureObservationGeneralLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveCaptureObservation;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final TextView lblNameAlumn;

  @NonNull
  public final LoadLayoutBinding loadInclude;

  @NonNull
  public final TextView txtCaptureObservation;

  @NonNull
  public final TextInputEditText txtFieldCaptureUnity;

  private CaptureObservationGeneralLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSaveCaptureObservation, @NonNull BottomSheetDragHandleView handle,
      @NonNull TextView lblNameAlumn, @NonNull LoadLayoutBinding loadInclude,
      @NonNull TextView txtCaptureObservation, @NonNull TextInputEditText txtFieldCaptureUnity) {
    this.rootView = rootView;
    this.btnSaveCaptureObservation = btnSaveCaptureObservation;
    this.handle = handle;
    this.lblNameAlumn = lblNameAlumn;
    this.loadInclude = loadInclude;
    this.txtCaptureObservation = txtCaptureObservation;
    this.txtFieldCaptureUnity = txtFieldCaptureUnity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureObservationGeneralLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters come from no container, and the caller must
    // add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureObservationGeneralLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.capture_observation_general_layout, parent, false);
    // Attaching here rather than through the inflater keeps the returned root as the layout's own
    // view. With attachToRoot true, LayoutInflater would return the parent, and bind would then
    // search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureObservationGeneralLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSaveCaptureObservation;
      Button btnSaveCaptureObservation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCaptureObservation == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.lblNameAlumn;
      TextView lblNameAlumn = ViewBindings.findChildViewById(rootView, id);
      if (lblNameAlumn == null) {
        break missingId;
      }

      id = R.id.loadInclude;
      View loadInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadInclude == null) {
        break missingId;
      }
      // loadInclude is assigned the binding of the included layout, not the View found above, so
      // this class has no field for the include's own root.
      LoadLayoutBinding binding_loadInclude = LoadLayoutBinding.bind(loadInclude);

      id = R.id.txtCaptureObservation;
      TextView txtCaptureObservation = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptureObservation == null) {
        break missingId;
      }

      id = R.id.txtFieldCaptureUnity;
      TextInputEditText txtFieldCaptureUnity = ViewBindings.findChildViewById(rootView, id);
      if (txtFieldCaptureUnity == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The return leaves the method, so the throw
      // below runs only after a break.
      return new CaptureObservationGeneralLayoutBinding((ConstraintLayout) rootView,
          btnSaveCaptureObservation, handle, lblNameAlumn, binding_loadInclude,
          txtCaptureObservation, txtFieldCaptureUnity);
    }
    // If txtFieldCaptureUnity is absent, id still holds R.id.txtFieldCaptureUnity. getResourceName
    // turns it into its package:id/txtFieldCaptureUnity form, and the message is "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
