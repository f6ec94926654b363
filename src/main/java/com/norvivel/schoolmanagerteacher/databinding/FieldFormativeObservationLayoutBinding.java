/*
 * Wraps the field formative observation screen's view tree, exposing its app bar, toolbar, create
 * button, student and capture text views, observation input and loading include. Either inflate
 * overload builds the tree from R.layout.field_formative_observation_layout and passes it to bind.
 * bind looks up nine children by id in the written order and reuses the root as main. It returns a
 * filled binding only when every lookup succeeds; otherwise it throws, naming the first missing
 * id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivel.schoolmanagerteacher.R;

public final class FieldFormativeObservationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabFieldFormativeObsCreate;

  /**
   * Built in bind by wrapping the include's root with LoadLayoutBinding.bind, so the loading views
   * are reached through this field.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  /**
   * Holds the root view itself, so main and getRoot() are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final TextView tvAlumn;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvCaptureNumberText;

  @NonNull
  public final TextView tvNameAlumn;

  @NonNull
  public final TextInputEditText txtObservation;

  private FieldFormativeObservationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton fabFieldFormativeObsCreate,
      @NonNull LoadLayoutBinding includeLoad, @NonNull ConstraintLayout main,
      @NonNull MaterialToolbar tbrApp, @NonNull TextView tvAlumn, @NonNull TextView tvCapture,
      @NonNull TextView tvCaptureNumberText, @NonNull TextView tvNameAlumn,
      @NonNull TextInputEditText txtObservation) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabFieldFormativeObsCreate = fabFieldFormativeObsCreate;
    this.includeLoad = includeLoad;
    this.main = main;
    this.tbrApp = tbrApp;
    this.tvAlumn = tvAlumn;
    this.tvCapture = tvCapture;
    this.tvCaptureNumberText = tvCaptureNumberText;
    this.tvNameAlumn = tvNameAlumn;
    this.txtObservation = txtObservation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldFormativeObservationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldFormativeObservationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to create layout params and never attaches. Attaching
    // happens below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.field_formative_observation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached after any attach, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FieldFormativeObservationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, if appBarLayout, fabFieldFormativeObsCreate and includeLoad are found but
      // tbrApp is not, id is left at R.id.tbrApp and the four text-view lookups are skipped.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabFieldFormativeObsCreate;
      FloatingActionButton fabFieldFormativeObsCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabFieldFormativeObsCreate == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      // Cast rather than searched. A root that is not a ConstraintLayout fails here with
      // ClassCastException, before tbrApp is checked, and the missing-view message is not used.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tvCapture;
      TextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tvCaptureNumberText;
      TextView tvCaptureNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureNumberText == null) {
        break missingId;
      }

      id = R.id.tvNameAlumn;
      TextView tvNameAlumn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAlumn == null) {
        break missingId;
      }

      id = R.id.txtObservation;
      TextInputEditText txtObservation = ViewBindings.findChildViewById(rootView, id);
      if (txtObservation == null) {
        break missingId;
      }

      // rootView and main are passed as the same object, cast a second time here.
      return new FieldFormativeObservationLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          fabFieldFormativeObsCreate, binding_includeLoad, main, tbrApp, tvAlumn, tvCapture,
          tvCaptureNumberText, tvNameAlumn, txtObservation);
    }
    // The id found missing is turned into its resource name, so the exception text identifies the
    // view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
