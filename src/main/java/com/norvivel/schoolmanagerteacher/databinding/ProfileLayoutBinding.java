/*
 * Holds typed references to the views of a profile screen whose root is a ConstraintLayout.
 * Callers get an instance from inflate, which passes the inflated root to bind. bind resolves
 * fifteen ids in a fixed order and throws on the first that is missing, so an instance exists only
 * when every lookup succeeded. Four of those ids are included layouts: includeLoad and the three
 * item fields. Each of these is wrapped in its own nested binding, so callers reach their inner
 * views through that binding rather than by another lookup.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView crdTakePicture;

  @NonNull
  public final CardView crdvwAvatar;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgCamera;

  /**
   * Nested binding rather than a raw view: the views of the included layout are reached through
   * this object's own fields.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  /**
   * The three item fields share the ItemMenuOptionLayoutBinding type. Each one is bound from the
   * view found under its own id, so code must pick the field, not the type, to reach a given item.
   */
  @NonNull
  public final ItemMenuOptionLayoutBinding itemAcademicInformation;

  @NonNull
  public final ItemMenuOptionLayoutBinding itemDocumentation;

  @NonNull
  public final ItemMenuOptionLayoutBinding itemPersonalInformation;

  @NonNull
  public final TextView lblNameAvatar;

  @NonNull
  public final TextView lblRoleEmploye;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialToolbar tbrProfile;

  /**
   * Held only as a plain View, so no widget-specific methods are available through this field or
   * through viewH.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewH;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView crdTakePicture,
      @NonNull CardView crdvwAvatar, @NonNull ImageView imgAvatar, @NonNull ImageView imgCamera,
      @NonNull LoadLayoutBinding includeLoad,
      @NonNull ItemMenuOptionLayoutBinding itemAcademicInformation,
      @NonNull ItemMenuOptionLayoutBinding itemDocumentation,
      @NonNull ItemMenuOptionLayoutBinding itemPersonalInformation, @NonNull TextView lblNameAvatar,
      @NonNull TextView lblRoleEmploye, @NonNull LinearLayout linearLayout,
      @NonNull MaterialToolbar tbrProfile, @NonNull View view, @NonNull View viewH) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.crdTakePicture = crdTakePicture;
    this.crdvwAvatar = crdvwAvatar;
    this.imgAvatar = imgAvatar;
    this.imgCamera = imgCamera;
    this.includeLoad = includeLoad;
    this.itemAcademicInformation = itemAcademicInformation;
    this.itemDocumentation = itemDocumentation;
    this.itemPersonalInformation = itemPersonalInformation;
    this.lblNameAvatar = lblNameAvatar;
    this.lblRoleEmploye = lblRoleEmploye;
    this.linearLayout = linearLayout;
    this.tbrProfile = tbrProfile;
    this.view = view;
    this.viewH = viewH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated root rather than the parent, which is
    // needed because that root is what bind expects. With attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is assigned before each search, so a break leaves it holding the first id
    // that was not found. Lookups after that point are skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.crdTakePicture;
      CardView crdTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (crdTakePicture == null) {
        break missingId;
      }

      id = R.id.crdvwAvatar;
      CardView crdvwAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crdvwAvatar == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      // The included layout is found as a plain View and then handed to LoadLayoutBinding.bind to
      // resolve its own children. Because this happens before the next id is searched, any failure
      // from that nested bind surfaces before later views are checked.
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.itemAcademicInformation;
      View itemAcademicInformation = ViewBindings.findChildViewById(rootView, id);
      if (itemAcademicInformation == null) {
        break missingId;
      }
      // The found view is wrapped right away. The same find-then-bind pattern repeats for
      // itemDocumentation and itemPersonalInformation.
      ItemMenuOptionLayoutBinding binding_itemAcademicInformation = ItemMenuOptionLayoutBinding.bind(itemAcademicInformation);

      id = R.id.itemDocumentation;
      View itemDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentation == null) {
        break missingId;
      }
      ItemMenuOptionLayoutBinding binding_itemDocumentation = ItemMenuOptionLayoutBinding.bind(itemDocumentation);

      id = R.id.itemPersonalInformation;
      View itemPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalInformation == null) {
        break missingId;
      }
      ItemMenuOptionLayoutBinding binding_itemPersonalInformation = ItemMenuOptionLayoutBinding.bind(itemPersonalInformation);

      id = R.id.lblNameAvatar;
      TextView lblNameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lblNameAvatar == null) {
        break missingId;
      }

      id = R.id.lblRoleEmploye;
      TextView lblRoleEmploye = ViewBindings.findChildViewById(rootView, id);
      if (lblRoleEmploye == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tbrProfile;
      MaterialToolbar tbrProfile = ViewBindings.findChildViewById(rootView, id);
      if (tbrProfile == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewH;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Neighbouring parameters share
      // types (two CardViews, two ImageViews, three ItemMenuOptionLayoutBindings, two TextViews,
      // two Views), so a swapped pair would still compile and silently cross the fields. The root
      // cast also requires a ConstraintLayout root.
      return new ProfileLayoutBinding((ConstraintLayout) rootView, appBarLayout, crdTakePicture,
          crdvwAvatar, imgAvatar, imgCamera, binding_includeLoad, binding_itemAcademicInformation,
          binding_itemDocumentation, binding_itemPersonalInformation, lblNameAvatar, lblRoleEmploye,
          linearLayout, tbrProfile, view, viewH);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name such
    // as com.norvivel.schoolmanagerteacher:id/imgCamera for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
