/*
 * Binds the item_workschedule_witget_layout resource to public fields; its ConstraintLayout root
 * holds a CardView, a RecyclerView and two TextViews. inflate turns the resource into a view tree
 * and passes its root to bind. bind resolves the four children in a fixed order and builds the
 * binding only when every one is present; otherwise it throws with the missing id's resource name.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvivel.schoolmanagerteacher.R;

public final class ItemWorkscheduleWitgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdToDay;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvPendingConfig;

  @NonNull
  public final TextView txtTitle;

  private ItemWorkscheduleWitgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdToDay,
      @NonNull RecyclerView rvList,
      @NonNull TextView tvPendingConfig,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdToDay = crdToDay;
    this.rvList = rvList;
    this.tvPendingConfig = tvPendingConfig;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkscheduleWitgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkscheduleWitgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only. The view joins it on the next line
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_workschedule_witget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkscheduleWitgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run crdToDay, rvList, tvPendingConfig, txtTitle. If several are missing, only the
    // first in this order is reported, since each break ends the search.
    missingId: {
      id = R.id.crdToDay;
      CardView crdToDay = ViewBindings.findChildViewById(rootView, id);
      if (crdToDay == null) {
        break missingId;
      }
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.tvPendingConfig;
      TextView tvPendingConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingConfig == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so bind throws ClassCastException for a view of
      // another type even when all children exist.
      return new ItemWorkscheduleWitgetLayoutBinding((ConstraintLayout) rootView, crdToDay, rvList, tvPendingConfig, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
