/*
 * Binds the request detail layout: an app bar, a scroll view, avatar, status and comment cards,
 * and several labels. inflate builds the tree from R.layout.vacation_request_detail_layout and
 * passes it to bind. bind resolves seventeen required ids in a fixed order and passes them to a
 * private constructor. No include is involved, so every field is a plain view found directly under
 * the root. A missing id stops the lookups and raises an error naming that id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvivel.schoolmanagerteacher.R;

public final class VacationRequestDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout authorizationInfo;

  @NonNull
  public final CardView crdAvatar;

  @NonNull
  public final CardView cvComment;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Seven of the fields are TextView, so the type alone does not tell them apart; each is matched
   * by its id.
   */
  @NonNull
  public final TextView lblAuthorization;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView lblCommentTitle;

  @NonNull
  public final TextView lblNameAvatar;

  @NonNull
  public final TextView lblPeriod;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final TextView lblTypeRequest;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ConstraintLayout sectionAvatar;

  @NonNull
  public final MaterialToolbar tbrApp;

  /**
   * Typed as plain View, so only methods of View are available on viewH without a cast.
   */
  @NonNull
  public final View viewH;

  /**
   * Eighteen positional parameters, seven of them TextView. Swapping two same-typed arguments in
   * the call from bind would still compile but would bind the labels to the wrong fields, so the
   * argument order there must track this list.
   */
  private VacationRequestDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout authorizationInfo,
      @NonNull CardView crdAvatar, @NonNull CardView cvComment, @NonNull CardView cvStatus,
      @NonNull ImageView imgAvatar, @NonNull TextView lblAuthorization, @NonNull TextView lblComment,
      @NonNull TextView lblCommentTitle, @NonNull TextView lblNameAvatar,
      @NonNull TextView lblPeriod, @NonNull TextView lblStatus, @NonNull TextView lblTypeRequest,
      @NonNull ScrollView scroll, @NonNull ConstraintLayout sectionAvatar,
      @NonNull MaterialToolbar tbrApp, @NonNull View viewH) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.authorizationInfo = authorizationInfo;
    this.crdAvatar = crdAvatar;
    this.cvComment = cvComment;
    this.cvStatus = cvStatus;
    this.imgAvatar = imgAvatar;
    this.lblAuthorization = lblAuthorization;
    this.lblComment = lblComment;
    this.lblCommentTitle = lblCommentTitle;
    this.lblNameAvatar = lblNameAvatar;
    this.lblPeriod = lblPeriod;
    this.lblStatus = lblStatus;
    this.lblTypeRequest = lblTypeRequest;
    this.scroll = scroll;
    this.sectionAvatar = sectionAvatar;
    this.tbrApp = tbrApp;
    this.viewH = viewH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacationRequestDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacationRequestDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. parent only supplies layout
    // params, and adding is done just below when asked for.
    View root = inflater.inflate(R.layout.vacation_request_detail_layout, parent, false);
    if (attachToParent) {
      // Added before bind, so the binding is created on a view already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacationRequestDetailLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup searches below rootView, and the result's type comes from the assignment, so
      // the view under this id must be an AppBarLayout.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.authorizationInfo;
      ConstraintLayout authorizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (authorizationInfo == null) {
        break missingId;
      }

      id = R.id.crdAvatar;
      CardView crdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crdAvatar == null) {
        break missingId;
      }

      id = R.id.cvComment;
      CardView cvComment = ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
        break missingId;
      }

      id = R.id.cvStatus;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lblAuthorization;
      TextView lblAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (lblAuthorization == null) {
        break missingId;
      }

      id = R.id.lblComment;
      TextView lblComment = ViewBindings.findChildViewById(rootView, id);
      if (lblComment == null) {
        break missingId;
      }

      id = R.id.lblCommentTitle;
      TextView lblCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCommentTitle == null) {
        break missingId;
      }

      id = R.id.lblNameAvatar;
      TextView lblNameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lblNameAvatar == null) {
        break missingId;
      }

      id = R.id.lblPeriod;
      TextView lblPeriod = ViewBindings.findChildViewById(rootView, id);
      if (lblPeriod == null) {
        break missingId;
      }

      id = R.id.lblStatus;
      TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.lblTypeRequest;
      TextView lblTypeRequest = ViewBindings.findChildViewById(rootView, id);
      if (lblTypeRequest == null) {
        break missingId;
      }

      // The ScrollView is looked up directly by its own id; the views inside it are found the same
      // way, since the search covers all descendants.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sectionAvatar;
      ConstraintLayout sectionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sectionAvatar == null) {
        break missingId;
      }

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      id = R.id.viewH;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException rather than the missing-view error.
      return new VacationRequestDetailLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          authorizationInfo, crdAvatar, cvComment, cvStatus, imgAvatar, lblAuthorization,
          lblComment, lblCommentTitle, lblNameAvatar, lblPeriod, lblStatus, lblTypeRequest, scroll,
          sectionAvatar, tbrApp, viewH);
    }
    // Only the first absent id is reported. If lblPeriod and viewH were both missing, the message
    // would name lblPeriod, as it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
