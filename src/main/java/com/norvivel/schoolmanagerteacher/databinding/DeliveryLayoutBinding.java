/*
 * Binds the delivery_layout resource to typed fields: a button, a chip, a save action button, two
 * recycler lists, a swipe-refresh container, a Lottie animation, a text view and a nested
 * LoadLayoutBinding for an included layout. The inflate overloads inflate the layout detached,
 * attach it to the parent only if asked, and pass the view to bind. bind resolves each child by id
 * in a fixed order and stops at the first missing one, throwing with its resource name. The root
 * itself must be a ConstraintLayout and is exposed twice, through getRoot and as main.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvivel.schoolmanagerteacher.R;

public final class DeliveryLayoutBinding implements ViewBinding {
@NonNull private final ConstraintLayout rootView;

@NonNull public final Button btnChecked;

@NonNull public final Chip cpNumberBiometric;

@NonNull public final FloatingActionButton fabSave;

/**
 * Binding for the included layout, built by LoadLayoutBinding.bind over the view found under
 * includeLoad.
 */
@NonNull public final LoadLayoutBinding includeLoad;

@NonNull public final LottieAnimationView lteLoadNotFound;

/**
 * Same object as rootView: bind assigns it from the cast root, not from a lookup.
 */
@NonNull public final ConstraintLayout main;

@NonNull public final RecyclerView rvList;

@NonNull public final RecyclerView rvListBiometric;

@NonNull public final SwipeRefreshLayout swipeRefresh;

@NonNull public final TextView txtDistance;

private DeliveryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChecked,
    @NonNull Chip cpNumberBiometric, @NonNull FloatingActionButton fabSave,
    @NonNull LoadLayoutBinding includeLoad, @NonNull LottieAnimationView lteLoadNotFound,
    @NonNull ConstraintLayout main, @NonNull RecyclerView rvList,
    @NonNull RecyclerView rvListBiometric, @NonNull SwipeRefreshLayout swipeRefresh,
    @NonNull TextView txtDistance) {
  this.rootView = rootView;
  this.btnChecked = btnChecked;
  this.cpNumberBiometric = cpNumberBiometric;
  this.fabSave = fabSave;
  this.includeLoad = includeLoad;
  this.lteLoadNotFound = lteLoadNotFound;
  this.main = main;
  this.rvList = rvList;
  this.rvListBiometric = rvListBiometric;
  this.swipeRefresh = swipeRefresh;
  this.txtDistance = txtDistance;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static DeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach stays false here so the returned view is the layout root, not parent; parent only
  // supplies layout parameters.
  View root = inflater.inflate(R.layout.delivery_layout, parent, false);
  if (attachToParent) {
    // Runs only when attachToParent is true, which then needs a non-null parent.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DeliveryLayoutBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be reported by name.
  int id;
  // The lookup order sets which id is reported when several views are missing; the first absent
  // one in this sequence wins.
  missingId: {
    id = R.id.btnChecked;
    Button btnChecked = ViewBindings.findChildViewById(rootView, id);
    if (btnChecked == null) {
      break missingId;
    }

    id = R.id.cpNumberBiometric;
    Chip cpNumberBiometric = ViewBindings.findChildViewById(rootView, id);
    if (cpNumberBiometric == null) {
      break missingId;
    }

    id = R.id.fabSave;
    FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
    if (fabSave == null) {
      break missingId;
    }

    id = R.id.includeLoad;
    View includeLoad = ViewBindings.findChildViewById(rootView, id);
    if (includeLoad == null) {
      break missingId;
    }
    // The included view is bound by its own binding class; anything thrown by that call propagates
    // directly rather than through the missingId path here.
    LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

    id = R.id.lteLoadNotFound;
    LottieAnimationView lteLoadNotFound = ViewBindings.findChildViewById(rootView, id);
    if (lteLoadNotFound == null) {
      break missingId;
    }

    // No lookup is needed for main since it is the root itself, so id is not updated and this step
    // cannot break out.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.rvList;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      break missingId;
    }

    id = R.id.rvListBiometric;
    RecyclerView rvListBiometric = ViewBindings.findChildViewById(rootView, id);
    if (rvListBiometric == null) {
      break missingId;
    }

    id = R.id.swipeRefresh;
    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
    if (swipeRefresh == null) {
      break missingId;
    }

    id = R.id.txtDistance;
    TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
    if (txtDistance == null) {
      break missingId;
    }

    return new DeliveryLayoutBinding((ConstraintLayout) rootView, btnChecked, cpNumberBiometric,
        fabSave, binding_includeLoad, lteLoadNotFound, main, rvList, rvListBiometric, swipeRefresh,
        txtDistance);
  }
  // id still holds the last id assigned before the break, which is the view that was not found.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
