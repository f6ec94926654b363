/*
 * Binds the notification_view_tab_ticket_layout resource to public fields. Its ConstraintLayout
 * root holds a filter card, a filter image, a floating action button, a RecyclerView, a
 * SwipeRefreshLayout and an included loading layout. bind resolves these by id in declaration
 * order and wraps the included view with LoadLayoutBinding.bind, so the loader's backdrop and
 * animation are reached through includeLoad. Any missing view, here or inside the include, ends in
 * a NullPointerException naming its id. inflate just builds the tree and calls bind.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvivel.schoolmanagerteacher.R;

public final class NotificationViewTabTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView crdFilter;

  @NonNull
  public final FloatingActionButton fabCreateTicket;

  @NonNull
  public final ImageView imgFilters;

  /**
   * This is a nested binding rather than a view. includeLoad.getRoot() and includeLoad.load are
   * the same included view, so showing or hiding either affects both.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private NotificationViewTabTicketLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView crdFilter,
      @NonNull FloatingActionButton fabCreateTicket,
      @NonNull ImageView imgFilters,
      @NonNull LoadLayoutBinding includeLoad,
      @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.crdFilter = crdFilter;
    this.fabCreateTicket = fabCreateTicket;
    this.imgFilters = imgFilters;
    this.includeLoad = includeLoad;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewTabTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationViewTabTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_view_tab_ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationViewTabTicketLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crdFilter;
      MaterialCardView crdFilter = ViewBindings.findChildViewById(rootView, id);
      if (crdFilter == null) {
        break missingId;
      }
      id = R.id.fabCreateTicket;
      FloatingActionButton fabCreateTicket = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateTicket == null) {
        break missingId;
      }
      id = R.id.imgFilters;
      ImageView imgFilters = ViewBindings.findChildViewById(rootView, id);
      if (imgFilters == null) {
        break missingId;
      }
      id = R.id.includeLoad;
      // This is found as a plain View since LoadLayoutBinding.bind casts it to ConstraintLayout
      // itself.
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // This runs before rvList and swipeRefresh are checked. A missing backdrop or lteLoad inside
      // the include therefore throws from LoadLayoutBinding.bind, naming that id, ahead of any
      // later outer id.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      // Reached only when all six lookups and the nested bind succeed.
      return new NotificationViewTabTicketLayoutBinding((ConstraintLayout) rootView, crdFilter, fabCreateTicket, imgFilters, binding_includeLoad, rvList, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
