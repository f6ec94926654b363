/*
 * Binds the assistant_alumn_item_layout resource, giving typed access to a card, a name label and
 * a nested RecyclerView. inflate creates the tree and calls bind, which looks up the three
 * children in order and throws with the name of the first one that is absent; otherwise it wraps
 * them together with the root.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class AssistantAlumnItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvListItemView;

  @NonNull
  public final TextView lblAlumnName;

  /**
   * A RecyclerView inside this item view; the binding sets no adapter or layout manager on it, so
   * the caller must supply them.
   */
  @NonNull
  public final RecyclerView rvTypesAssistance;

  private AssistantAlumnItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvListItemView, @NonNull TextView lblAlumnName,
      @NonNull RecyclerView rvTypesAssistance) {
    this.rootView = rootView;
    this.cvListItemView = cvListItemView;
    this.lblAlumnName = lblAlumnName;
    this.rvTypesAssistance = rvTypesAssistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantAlumnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantAlumnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added with addView only when attachToParent is true, so
    // bind always receives this item's own root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.assistant_alumn_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantAlumnItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves id naming the first missing view: if lblAlumnName is absent,
    // rvTypesAssistance is never looked up and the message names lblAlumnName.
    missingId: {
      id = R.id.cvListItemView;
      MaterialCardView cvListItemView = ViewBindings.findChildViewById(rootView, id);
      if (cvListItemView == null) {
        break missingId;
      }

      id = R.id.lblAlumnName;
      TextView lblAlumnName = ViewBindings.findChildViewById(rootView, id);
      if (lblAlumnName == null) {
        break missingId;
      }

      id = R.id.rvTypesAssistance;
      RecyclerView rvTypesAssistance = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesAssistance == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new AssistantAlumnItemLayoutBinding((ConstraintLayout) rootView, cvListItemView,
          lblAlumnName, rvTypesAssistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
