/*
 * Wraps the assistance_redisign_layout resource so callers get typed, non-null references to its
 * app bar and toolbar, list and refresh container, select-all and delete controls, date and order
 * labels, and an included load layout. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or they call bind directly on a tree that already exists. bind
 * resolves every ID in a fixed order, stops at the first one that is absent and throws, so a
 * constructed instance never holds a null field. All fields are final and set once by the private
 * constructor, so the binding reflects the tree as it was at bind time.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvivel.schoolmanagerteacher.R;

public final class AssistanceRedisignLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ConstraintLayout type
   * it was cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutAssis;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout crdCalendar;

  @NonNull
  public final MaterialCardView crdImgDelete;

  @NonNull
  public final ConstraintLayout crdSelectAll;

  @NonNull
  public final View divider5;

  @NonNull
  public final FloatingActionButton fabAssitanceCreate;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgInsignia;

  /**
   * Holds a nested binding rather than a raw View: bind finds the include's root by ID and passes
   * it to LoadLayoutBinding.bind, so the included children are reached through this object's own
   * fields.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipRefreshAssist;

  @NonNull
  public final MaterialToolbar tbrApp;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView txtAssistance;

  @NonNull
  public final TextView txtNInsignia;

  @NonNull
  public final TextView txtSelectAll;

  @NonNull
  public final TextView txtShowDate;

  /**
   * Private so that instances come only from bind, which passes a view for every parameter only
   * after each lookup has succeeded.
   */
  private AssistanceRedisignLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutAssis, @NonNull ConstraintLayout clGroup,
      @NonNull ConstraintLayout crdCalendar, @NonNull MaterialCardView crdImgDelete,
      @NonNull ConstraintLayout crdSelectAll, @NonNull View divider5,
      @NonNull FloatingActionButton fabAssitanceCreate, @NonNull ImageView imgCalendar,
      @NonNull ImageView imgDelete, @NonNull ImageView imgInsignia,
      @NonNull LoadLayoutBinding includeLoad, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipRefreshAssist, @NonNull MaterialToolbar tbrApp,
      @NonNull TextView tvOrder, @NonNull TextView txtAssistance, @NonNull TextView txtNInsignia,
      @NonNull TextView txtSelectAll, @NonNull TextView txtShowDate) {
    this.rootView = rootView;
    this.appBarLayoutAssis = appBarLayoutAssis;
    this.clGroup = clGroup;
    this.crdCalendar = crdCalendar;
    this.crdImgDelete = crdImgDelete;
    this.crdSelectAll = crdSelectAll;
    this.divider5 = divider5;
    this.fabAssitanceCreate = fabAssitanceCreate;
    this.imgCalendar = imgCalendar;
    this.imgDelete = imgDelete;
    this.imgInsignia = imgInsignia;
    this.includeLoad = includeLoad;
    this.rvList = rvList;
    this.swipRefreshAssist = swipRefreshAssist;
    this.tbrApp = tbrApp;
    this.tvOrder = tvOrder;
    this.txtAssistance = txtAssistance;
    this.txtNInsignia = txtNInsignia;
    this.txtSelectAll = txtSelectAll;
    this.txtShowDate = txtShowDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistanceRedisignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistanceRedisignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here, so inflate returns the new root and not the parent, and bind receives
    // the right view.
    View root = inflater.inflate(R.layout.assistance_redisign_layout, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistanceRedisignLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the error path below with id still set to the ID that was
    // not found; reaching the return means every view was found. For example, if imgDelete is
    // absent, the lookups stop there, id equals R.id.imgDelete, and later views such as rvList are
    // never looked up.
    missingId: {
      id = R.id.appBarLayoutAssis;
      AppBarLayout appBarLayoutAssis = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutAssis == null) {
        break missingId;
      }

      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.crdCalendar;
      ConstraintLayout crdCalendar = ViewBindings.findChildViewById(rootView, id);
      if (crdCalendar == null) {
        break missingId;
      }

      id = R.id.crdImgDelete;
      MaterialCardView crdImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (crdImgDelete == null) {
        break missingId;
      }

      id = R.id.crdSelectAll;
      ConstraintLayout crdSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (crdSelectAll == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.fabAssitanceCreate;
      FloatingActionButton fabAssitanceCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabAssitanceCreate == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgInsignia;
      ImageView imgInsignia = ViewBindings.findChildViewById(rootView, id);
      if (imgInsignia == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, before the remaining lookups run; an
      // exception from LoadLayoutBinding.bind propagates directly and not through the missingId
      // path below.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipRefreshAssist;
      SwipeRefreshLayout swipRefreshAssist = ViewBindings.findChildViewById(rootView, id);
      if (swipRefreshAssist == null) {
        break missingId;
      }

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.txtAssistance;
      TextView txtAssistance = ViewBindings.findChildViewById(rootView, id);
      if (txtAssistance == null) {
        break missingId;
      }

      id = R.id.txtNInsignia;
      TextView txtNInsignia = ViewBindings.findChildViewById(rootView, id);
      if (txtNInsignia == null) {
        break missingId;
      }

      id = R.id.txtSelectAll;
      TextView txtSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAll == null) {
        break missingId;
      }

      id = R.id.txtShowDate;
      TextView txtShowDate = ViewBindings.findChildViewById(rootView, id);
      if (txtShowDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new AssistanceRedisignLayoutBinding((ConstraintLayout) rootView, appBarLayoutAssis,
          clGroup, crdCalendar, crdImgDelete, crdSelectAll, divider5, fabAssitanceCreate,
          imgCalendar, imgDelete, imgInsignia, binding_includeLoad, rvList, swipRefreshAssist,
          tbrApp, tvOrder, txtAssistance, txtNInsignia, txtSelectAll, txtShowDate);
    }
    // Turns the numeric ID into its full resource name (package:type/entry) for the message; this
    // line is reached only through a break, so id is the ID of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets a NullPointerException whose message names
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
