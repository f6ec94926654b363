/*
 * Binds the day_layout resource to typed fields for a card view and two text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each view by id and
 * either builds the binding or throws naming the first id it could not find.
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

public final class DayLayoutBinding implements ViewBinding {
@NonNull private final ConstraintLayout rootView;

@NonNull public final MaterialCardView cvItem;

@NonNull public final TextView title;

@NonNull public final TextView titleSimple;

private DayLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvItem,
    @NonNull TextView title, @NonNull TextView titleSimple) {
  this.rootView = rootView;
  this.cvItem = cvItem;
  this.title = title;
  this.titleSimple = titleSimple;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static DayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DayLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach false returns the layout's own root rather than the parent, which is
  // what bind expects; parent still supplies layout parameters.
  View root = inflater.inflate(R.layout.day_layout, parent, false);
  if (attachToParent) {
    // Reached only when attachToParent is true, so parent must then be non-null.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DayLayoutBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.cvItem;
    MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
    if (cvItem == null) {
      // Leaving the block keeps id at the failed lookup: if cvItem is found but title is not, id
      // holds R.id.title and the message names it.
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    id = R.id.titleSimple;
    TextView titleSimple = ViewBindings.findChildViewById(rootView, id);
    if (titleSimple == null) {
      break missingId;
    }

    return new DayLayoutBinding((ConstraintLayout) rootView, cvItem, title, titleSimple);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
