/*
 * Wraps the field formative screen's view tree in one object whose final fields hold its app bar,
 * toolbar, capture selector, list, scroll view, observation card and loading include, so callers
 * reach them without repeated lookups. Both inflate overloads build the tree from
 * R.layout.field_formative_layout and pass it to bind. bind can also be called on a tree inflated
 * elsewhere. It looks up each required child in a fixed order and either returns the filled
 * binding or throws, naming the first child it could not find. Once built, the object only holds
 * references.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class FieldFormativeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clObservationMassive;

  @NonNull
  public final MaterialCardView crdObservationMassive;

  /**
   * Nested binding built in bind from the include's root view, so the loading layout's own views
   * are reached through this field.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final View lineDesli;

  /**
   * Not looked up by id: bind assigns the root itself here, so main and getRoot() refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final TextView tvObservationMassive;

  @NonNull
  public final TextInputLayout txtCaptureLayout;

  @NonNull
  public final AutoCompleteTextView txtCaptureSelect;

  private FieldFormativeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clObservationMassive,
      @NonNull MaterialCardView crdObservationMassive, @NonNull LoadLayoutBinding includeLoad,
      @NonNull View lineDesli, @NonNull ConstraintLayout main, @NonNull RecyclerView rvList,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar tbrApp,
      @NonNull TextView tvObservationMassive, @NonNull TextInputLayout txtCaptureLayout,
      @NonNull AutoCompleteTextView txtCaptureSelect) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clObservationMassive = clObservationMassive;
    this.crdObservationMassive = crdObservationMassive;
    this.includeLoad = includeLoad;
    this.lineDesli = lineDesli;
    this.main = main;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.tbrApp = tbrApp;
    this.tvObservationMassive = tvObservationMassive;
    this.txtCaptureLayout = txtCaptureLayout;
    this.txtCaptureSelect = txtCaptureSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldFormativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldFormativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root matching layout params; attaching is
    // done below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.field_formative_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root stays added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FieldFormativeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, if appBarLayout and clObservationMassive are found but crdObservationMassive
      // is not, the break leaves id equal to R.id.crdObservationMassive and no later lookup runs.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clObservationMassive;
      ConstraintLayout clObservationMassive = ViewBindings.findChildViewById(rootView, id);
      if (clObservationMassive == null) {
        break missingId;
      }

      id = R.id.crdObservationMassive;
      MaterialCardView crdObservationMassive = ViewBindings.findChildViewById(rootView, id);
      if (crdObservationMassive == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // Wrapping happens only after the include's root is found. Any exception from
      // LoadLayoutBinding.bind propagates from here, not through the missing-id message.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.lineDesli;
      View lineDesli = ViewBindings.findChildViewById(rootView, id);
      if (lineDesli == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a ConstraintLayout throws
      // ClassCastException here, before rvList is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      id = R.id.tvObservationMassive;
      TextView tvObservationMassive = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationMassive == null) {
        break missingId;
      }

      id = R.id.txtCaptureLayout;
      TextInputLayout txtCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptureLayout == null) {
        break missingId;
      }

      id = R.id.txtCaptureSelect;
      AutoCompleteTextView txtCaptureSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptureSelect == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new FieldFormativeLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          clObservationMassive, crdObservationMassive, binding_includeLoad, lineDesli, main, rvList,
          scrollView, tbrApp, tvObservationMassive, txtCaptureLayout, txtCaptureSelect);
    }
    // getResourceName turns the int id into a package:type/entry string, e.g. one ending in
    // id/crdObservationMassive, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
