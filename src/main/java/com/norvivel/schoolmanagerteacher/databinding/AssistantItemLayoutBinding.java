/*
 * Binds the assistant_item_layout resource, whose only required child is a Chip; bind finds it
 * under a ConstraintLayout root or throws with its ID, and inflate builds the tree before calling
 * bind.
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

import com.google.android.material.chip.Chip;
import com.norvivel.schoolmanagerteacher.R;

public final class AssistantItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip cpAssitanceItem;

  private AssistantItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip cpAssitanceItem) {
    this.rootView = rootView;
    this.cpAssitanceItem = cpAssitanceItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind gets the inflated root and not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.assistant_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantItemLayoutBinding bind(@NonNull View rootView) {
    // The looked-up ID is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // id is assigned inside the call argument, so it is set before the lookup and still holds
      // this ID if the break below runs.
      Chip cpAssitanceItem = ViewBindings.findChildViewById(rootView, id = R.id.cpAssitanceItem);
      if (cpAssitanceItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new AssistantItemLayoutBinding((ConstraintLayout) rootView, cpAssitanceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
