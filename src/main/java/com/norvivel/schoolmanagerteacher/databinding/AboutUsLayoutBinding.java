/*
 * Gives typed access to the views of the about_us_layout resource. The inflate methods build the
 * view tree without attaching it, add the root to parent only when asked, and pass that root to
 * bind. bind looks up eighteen child views by id in a fixed order and either returns a binding
 * holding all of them or throws naming the first id it could not find. The root must be a
 * ConstraintLayout. Every field is final and set once by the private constructor, so a binding
 * never changes after bind returns.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.norvivel.schoolmanagerteacher.R;

/**
 * Wrapper class for the resources needed to inflate the layout
 */
public final class AboutUsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView crvLogo;

  @NonNull
  public final ConstraintLayout ctrDocument;

  @NonNull
  public final ConstraintLayout ctrMySchool;

  @NonNull
  public final ConstraintLayout grpHelp;

  @NonNull
  public final ConstraintLayout grpPrivacyPolicy;

  @NonNull
  public final ImageView imgAboutUs;

  @NonNull
  public final ImageView imgArrowHelp;

  @NonNull
  public final ImageView imgArrowPrivacyPolicy;

  @NonNull
  public final TextView lblHelp;

  @NonNull
  public final TextView lblInstitution;

  @NonNull
  public final TextView lblMySchool;

  @NonNull
  public final TextView lblPrivacyPolicy;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListItems;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final MaterialToolbar tbrApp;

  /**
   * Typed as plain View, so the child with id view matches whatever widget class the layout
   * declares.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of these fields ever
   * holds null.
   */
  private AboutUsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView crvLogo,
      @NonNull ConstraintLayout ctrDocument, @NonNull ConstraintLayout ctrMySchool,
      @NonNull ConstraintLayout grpHelp, @NonNull ConstraintLayout grpPrivacyPolicy,
      @NonNull ImageView imgAboutUs, @NonNull ImageView imgArrowHelp,
      @NonNull ImageView imgArrowPrivacyPolicy, @NonNull TextView lblHelp,
      @NonNull TextView lblInstitution, @NonNull TextView lblMySchool,
      @NonNull TextView lblPrivacyPolicy, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvListItems, @NonNull ScrollView scrollView3,
      @NonNull MaterialToolbar tbrApp, @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.crvLogo = crvLogo;
    this.ctrDocument = ctrDocument;
    this.ctrMySchool = ctrMySchool;
    this.grpHelp = grpHelp;
    this.grpPrivacyPolicy = grpPrivacyPolicy;
    this.imgAboutUs = imgAboutUs;
    this.imgArrowHelp = imgArrowHelp;
    this.imgArrowPrivacyPolicy = imgArrowPrivacyPolicy;
    this.lblHelp = lblHelp;
    this.lblInstitution = lblInstitution;
    this.lblMySchool = lblMySchool;
    this.lblPrivacyPolicy = lblPrivacyPolicy;
    this.rvList = rvList;
    this.rvListItems = rvListItems;
    this.scrollView3 = scrollView3;
    this.tbrApp = tbrApp;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree, and without a parent the root's layout_
    // attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns parent
    // instead of the layout's root and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.about_us_layout, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout; any other View type gets past all
   * eighteen lookups and then fails the cast with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static AboutUsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block has one normal exit, the return; each break skips it and lands on the
    // throw below.
    missingId: {
      // The lookup order decides which id is reported when several views are missing: appBarLayout
      // is checked first and view last.
      id = R.id.appBarLayout;
      // findChildViewById returns null when the id is not found; id is assigned before the lookup
      // so the throw below can name it.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.crvLogo;
      MaterialCardView crvLogo = ViewBindings.findChildViewById(rootView, id);
      if (crvLogo == null) {
        break missingId;
      }

      id = R.id.ctrDocument;
      ConstraintLayout ctrDocument = ViewBindings.findChildViewById(rootView, id);
      if (ctrDocument == null) {
        break missingId;
      }

      id = R.id.ctrMySchool;
      ConstraintLayout ctrMySchool = ViewBindings.findChildViewById(rootView, id);
      if (ctrMySchool == null) {
        break missingId;
      }

      id = R.id.grpHelp;
      ConstraintLayout grpHelp = ViewBindings.findChildViewById(rootView, id);
      if (grpHelp == null) {
        break missingId;
      }

      id = R.id.grpPrivacyPolicy;
      ConstraintLayout grpPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (grpPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.imgAboutUs;
      ImageView imgAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutUs == null) {
        break missingId;
      }

      id = R.id.imgArrowHelp;
      ImageView imgArrowHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowHelp == null) {
        break missingId;
      }

      id = R.id.imgArrowPrivacyPolicy;
      ImageView imgArrowPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.lblHelp;
      TextView lblHelp = ViewBindings.findChildViewById(rootView, id);
      if (lblHelp == null) {
        break missingId;
      }

      id = R.id.lblInstitution;
      TextView lblInstitution = ViewBindings.findChildViewById(rootView, id);
      if (lblInstitution == null) {
        break missingId;
      }

      id = R.id.lblMySchool;
      TextView lblMySchool = ViewBindings.findChildViewById(rootView, id);
      if (lblMySchool == null) {
        break missingId;
      }

      id = R.id.lblPrivacyPolicy;
      TextView lblPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lblPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvListItems;
      RecyclerView rvListItems = ViewBindings.findChildViewById(rootView, id);
      if (rvListItems == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; several neighbours
      // share a type, so swapping lblHelp and lblInstitution would still compile but bind the
      // wrong views.
      return new AboutUsLayoutBinding((ConstraintLayout) rootView, appBarLayout, crvLogo,
          ctrDocument, ctrMySchool, grpHelp, grpPrivacyPolicy, imgAboutUs, imgArrowHelp,
          imgArrowPrivacyPolicy, lblHelp, lblInstitution, lblMySchool, lblPrivacyPolicy, rvList,
          rvListItems, scrollView3, tbrApp, view);
    }
    // id holds the last id tried, which is the first one missing. getResourceName gives the
    // package:type/entry form, so a missing rvList yields
    // com.norvivel.schoolmanagerteacher:id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with absent views; the
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
