/*
 * Binds the post_news_fragment resource: its ConstraintLayout root holds eleven required views,
 * which become public final fields. They are a SwipeRefreshLayout, a RecyclerView, a
 * FloatingActionButton, two CardViews, two nested ConstraintLayouts, three ImageViews and a
 * TextView. inflate creates the tree with LayoutInflater and passes it to bind, and bind can also
 * be called on a tree the caller already has. Lookups run in a fixed order, and the first absent
 * id aborts construction with a NullPointerException naming it, so an instance exists only when
 * all eleven views were found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvivel.schoolmanagerteacher.R;

public final class PostNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdvwAvatar;

  @NonNull
  public final ConstraintLayout ctrHeadNewsPost;

  @NonNull
  public final ConstraintLayout ctrMyPost;

  @NonNull
  public final FloatingActionButton fabAction;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final ImageView imgFilters;

  @NonNull
  public final TextView lblPostUser;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CardView sectionHead;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private PostNewsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdvwAvatar, @NonNull ConstraintLayout ctrHeadNewsPost,
      @NonNull ConstraintLayout ctrMyPost, @NonNull FloatingActionButton fabAction,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgEvent, @NonNull ImageView imgFilters,
      @NonNull TextView lblPostUser, @NonNull RecyclerView rvList, @NonNull CardView sectionHead,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.crdvwAvatar = crdvwAvatar;
    this.ctrHeadNewsPost = ctrHeadNewsPost;
    this.ctrMyPost = ctrMyPost;
    this.fabAction = fabAction;
    this.imgAvatar = imgAvatar;
    this.imgEvent = imgEvent;
    this.imgFilters = imgFilters;
    this.lblPostUser = lblPostUser;
    this.rvList = rvList;
    this.sectionHead = sectionHead;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostNewsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks start with crdvwAvatar and end with swipeRefresh; for instance, a layout lacking
      // only fabAction passes the first three checks and reports the fabAction resource name.
      id = R.id.crdvwAvatar;
      CardView crdvwAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crdvwAvatar == null) {
        break missingId;
      }

      id = R.id.ctrHeadNewsPost;
      ConstraintLayout ctrHeadNewsPost = ViewBindings.findChildViewById(rootView, id);
      if (ctrHeadNewsPost == null) {
        break missingId;
      }

      id = R.id.ctrMyPost;
      ConstraintLayout ctrMyPost = ViewBindings.findChildViewById(rootView, id);
      if (ctrMyPost == null) {
        break missingId;
      }

      id = R.id.fabAction;
      FloatingActionButton fabAction = ViewBindings.findChildViewById(rootView, id);
      if (fabAction == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgEvent;
      ImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.imgFilters;
      ImageView imgFilters = ViewBindings.findChildViewById(rootView, id);
      if (imgFilters == null) {
        break missingId;
      }

      id = R.id.lblPostUser;
      TextView lblPostUser = ViewBindings.findChildViewById(rootView, id);
      if (lblPostUser == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sectionHead;
      CardView sectionHead = ViewBindings.findChildViewById(rootView, id);
      if (sectionHead == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several neighbours share a
      // type (three ImageViews, two CardViews, two ConstraintLayouts), so a swap would still
      // compile but bind fields to the wrong views.
      return new PostNewsFragmentBinding((ConstraintLayout) rootView, crdvwAvatar, ctrHeadNewsPost,
          ctrMyPost, fabAction, imgAvatar, imgEvent, imgFilters, lblPostUser, rvList, sectionHead,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so callers that want
    // to catch a missing-view failure have to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
