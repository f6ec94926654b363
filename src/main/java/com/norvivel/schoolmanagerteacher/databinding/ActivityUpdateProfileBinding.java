/*
 * Wraps the views of the activity_update_profile layout in one object so callers reach them
 * through typed fields instead of repeated lookups. Callers either inflate the layout, which ends
 * in bind, or pass an already inflated root to bind directly. bind resolves each required child
 * once and hands them all to the private constructor, and it builds the two card sections as
 * nested ProfileCardLayoutBinding objects from their included views.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvivel.schoolmanagerteacher.R;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileCardLayoutBinding addressLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProfileCardLayoutBinding basicInformationLayout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MaterialToolbar tbrProfile;

  private ActivityUpdateProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileCardLayoutBinding addressLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ProfileCardLayoutBinding basicInformationLayout, @NonNull LinearLayout main,
      @NonNull RecyclerView rvList, @NonNull MaterialToolbar tbrProfile) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.appBarLayout = appBarLayout;
    this.basicInformationLayout = basicInformationLayout;
    this.main = main;
    this.rvList = rvList;
    this.tbrProfile = tbrProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent, so the root element's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout attributes are read against it, and always passes
    // false so attaching is left to the flag below; attachToParent true with a null parent reaches
    // parent.addView on null.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so a break leaves id naming the
    // first view, in this order, that was not found.
    missingId: {
      id = R.id.addressLayout;
      View addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      // Only the included card's root is looked up here; checking its own children is left to
      // ProfileCardLayoutBinding.bind.
      ProfileCardLayoutBinding binding_addressLayout = ProfileCardLayoutBinding.bind(addressLayout);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basicInformationLayout;
      View basicInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicInformationLayout == null) {
        break missingId;
      }
      ProfileCardLayoutBinding binding_basicInformationLayout = ProfileCardLayoutBinding.bind(basicInformationLayout);

      // The root itself becomes the main field, so the layout's top element must be a LinearLayout
      // or this cast throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tbrProfile;
      MaterialToolbar tbrProfile = ViewBindings.findChildViewById(rootView, id);
      if (tbrProfile == null) {
        break missingId;
      }

      return new ActivityUpdateProfileBinding((LinearLayout) rootView, binding_addressLayout,
          appBarLayout, binding_basicInformationLayout, main, rvList, tbrProfile);
    }
    // getResourceName gives a full name such as "com.norvivel.schoolmanagerteacher:id/rvList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
