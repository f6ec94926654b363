/*
 * Wraps the ticket detail layout so callers get typed references to nineteen views at once. The
 * inflate overloads only inflate and optionally attach, then hand the root to bind, which checks
 * each required id in turn under a labelled block. The first missing view breaks out and ends in a
 * NullPointerException naming that id, so a binding is either complete or never built. Unlike the
 * creation screen, this layout has no included sub-layout, so every field is a direct view
 * reference. getRoot returns the CoordinatorLayout root.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.norvivel.schoolmanagerteacher.R;

public final class TicketInfoDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView crdAgent;

  @NonNull
  public final MaterialCardView cvCategory;

  @NonNull
  public final MaterialCardView cvClasification;

  @NonNull
  public final MaterialCardView cvDate;

  @NonNull
  public final MaterialCardView cvQualification;

  @NonNull
  public final ImageView imgQualificationBad;

  @NonNull
  public final ImageView imgQualificationGood;

  @NonNull
  public final ImageView imgQualificationNeutral;

  @NonNull
  public final TextView lblQualification;

  @NonNull
  public final TextView lblTicketCreateIn;

  @NonNull
  public final TextView lblTicketDate;

  @NonNull
  public final TextView lblTicketNameCategory;

  @NonNull
  public final TextView lblTicketNameClasification;

  @NonNull
  public final TextView lblTicketTitleAsing;

  @NonNull
  public final TextView lblTicketTitleCategory;

  @NonNull
  public final TextView lblTicketTitleClasification;

  @NonNull
  public final RecyclerView rvListAvatar;

  @NonNull
  public final MaterialToolbar tbrTicketInfoDetail;

  /**
   * Private, so bind is the only caller, and only after all nineteen lookups succeed; fields are
   * final and set once.
   */
  private TicketInfoDetailLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView crdAgent,
      @NonNull MaterialCardView cvCategory, @NonNull MaterialCardView cvClasification,
      @NonNull MaterialCardView cvDate, @NonNull MaterialCardView cvQualification,
      @NonNull ImageView imgQualificationBad, @NonNull ImageView imgQualificationGood,
      @NonNull ImageView imgQualificationNeutral, @NonNull TextView lblQualification,
      @NonNull TextView lblTicketCreateIn, @NonNull TextView lblTicketDate,
      @NonNull TextView lblTicketNameCategory, @NonNull TextView lblTicketNameClasification,
      @NonNull TextView lblTicketTitleAsing, @NonNull TextView lblTicketTitleCategory,
      @NonNull TextView lblTicketTitleClasification, @NonNull RecyclerView rvListAvatar,
      @NonNull MaterialToolbar tbrTicketInfoDetail) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.crdAgent = crdAgent;
    this.cvCategory = cvCategory;
    this.cvClasification = cvClasification;
    this.cvDate = cvDate;
    this.cvQualification = cvQualification;
    this.imgQualificationBad = imgQualificationBad;
    this.imgQualificationGood = imgQualificationGood;
    this.imgQualificationNeutral = imgQualificationNeutral;
    this.lblQualification = lblQualification;
    this.lblTicketCreateIn = lblTicketCreateIn;
    this.lblTicketDate = lblTicketDate;
    this.lblTicketNameCategory = lblTicketNameCategory;
    this.lblTicketNameClasification = lblTicketNameClasification;
    this.lblTicketTitleAsing = lblTicketTitleAsing;
    this.lblTicketTitleCategory = lblTicketTitleCategory;
    this.lblTicketTitleClasification = lblTicketTitleClasification;
    this.rvListAvatar = rvListAvatar;
    this.tbrTicketInfoDetail = tbrTicketInfoDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object that was inflated and passed to bind, already cast, so attaching it elsewhere
    // keeps these field references valid.
    return rootView;
  }

  @NonNull
  public static TicketInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach: the root is inflated detached and its XML layout
    // params are not resolved until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the inflater returns the layout's root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.ticket_info_detail_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInfoDetailLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no child of rootView carries this id, which is what
      // ends the block early.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.crdAgent;
      // crdAgent is typed CardView while the other cards are MaterialCardView; the unchecked cast
      // in findChildViewById means an id on the wrong class throws ClassCastException here instead
      // of reaching the missing-view error.
      CardView crdAgent = ViewBindings.findChildViewById(rootView, id);
      if (crdAgent == null) {
        break missingId;
      }

      id = R.id.cvCategory;
      MaterialCardView cvCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvCategory == null) {
        break missingId;
      }

      id = R.id.cvClasification;
      MaterialCardView cvClasification = ViewBindings.findChildViewById(rootView, id);
      if (cvClasification == null) {
        break missingId;
      }

      id = R.id.cvDate;
      MaterialCardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cvQualification;
      MaterialCardView cvQualification = ViewBindings.findChildViewById(rootView, id);
      if (cvQualification == null) {
        break missingId;
      }

      id = R.id.imgQualificationBad;
      // All three qualification images are required, so dropping any one of them from the layout
      // makes bind fail, even if the screen shows only one at a time.
      ImageView imgQualificationBad = ViewBindings.findChildViewById(rootView, id);
      if (imgQualificationBad == null) {
        break missingId;
      }

      id = R.id.imgQualificationGood;
      ImageView imgQualificationGood = ViewBindings.findChildViewById(rootView, id);
      if (imgQualificationGood == null) {
        break missingId;
      }

      id = R.id.imgQualificationNeutral;
      ImageView imgQualificationNeutral = ViewBindings.findChildViewById(rootView, id);
      if (imgQualificationNeutral == null) {
        break missingId;
      }

      id = R.id.lblQualification;
      TextView lblQualification = ViewBindings.findChildViewById(rootView, id);
      if (lblQualification == null) {
        break missingId;
      }

      id = R.id.lblTicketCreateIn;
      TextView lblTicketCreateIn = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketCreateIn == null) {
        break missingId;
      }

      id = R.id.lblTicketDate;
      TextView lblTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketDate == null) {
        break missingId;
      }

      id = R.id.lblTicketNameCategory;
      TextView lblTicketNameCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketNameCategory == null) {
        break missingId;
      }

      id = R.id.lblTicketNameClasification;
      TextView lblTicketNameClasification = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketNameClasification == null) {
        break missingId;
      }

      id = R.id.lblTicketTitleAsing;
      TextView lblTicketTitleAsing = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketTitleAsing == null) {
        break missingId;
      }

      id = R.id.lblTicketTitleCategory;
      TextView lblTicketTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketTitleCategory == null) {
        break missingId;
      }

      id = R.id.lblTicketTitleClasification;
      TextView lblTicketTitleClasification = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketTitleClasification == null) {
        break missingId;
      }

      id = R.id.rvListAvatar;
      // The RecyclerView is only located here; no adapter or layout manager is set, so those
      // remain for the caller.
      RecyclerView rvListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvListAvatar == null) {
        break missingId;
      }

      id = R.id.tbrTicketInfoDetail;
      MaterialToolbar tbrTicketInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbrTicketInfoDetail == null) {
        break missingId;
      }

      // Root cast to CoordinatorLayout happens last, after every child is found; a layout with a
      // different root type still fails here with ClassCastException.
      return new TicketInfoDetailLayoutBinding((CoordinatorLayout) rootView, appBarLayout, crdAgent,
          cvCategory, cvClasification, cvDate, cvQualification, imgQualificationBad,
          imgQualificationGood, imgQualificationNeutral, lblQualification, lblTicketCreateIn,
          lblTicketDate, lblTicketNameCategory, lblTicketNameClasification, lblTicketTitleAsing,
          lblTicketTitleCategory, lblTicketTitleClasification, rvListAvatar, tbrTicketInfoDetail);
    }
    // For a missing toolbar the name reads like
    // "com.norvivel.schoolmanagerteacher:id/tbrTicketInfoDetail", which points straight at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failed lookup, so the message names exactly one
    // view, the earliest one missing in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
