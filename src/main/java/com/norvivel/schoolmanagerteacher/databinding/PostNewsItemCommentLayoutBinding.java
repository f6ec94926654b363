/*
 * Binds the post_news_item_comment_layout resource, a ConstraintLayout root with eight required
 * views: a CardView, a FlexboxLayout, two ImageViews, three TextViews and a nested
 * ConstraintLayout. inflate creates the tree and hands it to bind. bind finds each view under the
 * root in the order they are declared and constructs the object only when all eight resolve. The
 * first missing id ends the search with a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class PostNewsItemCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdvwAvatar;

  @NonNull
  public final FlexboxLayout ctrUserProfile;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final TextView lblPostText;

  @NonNull
  public final TextView lblPostTime;

  @NonNull
  public final TextView lblPostUser;

  @NonNull
  public final ConstraintLayout sectionHead;

  private PostNewsItemCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdvwAvatar, @NonNull FlexboxLayout ctrUserProfile,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgEvent, @NonNull TextView lblPostText,
      @NonNull TextView lblPostTime, @NonNull TextView lblPostUser,
      @NonNull ConstraintLayout sectionHead) {
    this.rootView = rootView;
    this.crdvwAvatar = crdvwAvatar;
    this.ctrUserProfile = ctrUserProfile;
    this.imgAvatar = imgAvatar;
    this.imgEvent = imgEvent;
    this.lblPostText = lblPostText;
    this.lblPostTime = lblPostTime;
    this.lblPostUser = lblPostUser;
    this.sectionHead = sectionHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostNewsItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the root
    // gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostNewsItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_news_item_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostNewsItemCommentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All eight lookups share the single id variable, so after any break it holds exactly the id
    // that failed, and none of the locals declared inside the block are in scope afterwards.
    missingId: {
      id = R.id.crdvwAvatar;
      CardView crdvwAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crdvwAvatar == null) {
        break missingId;
      }

      id = R.id.ctrUserProfile;
      FlexboxLayout ctrUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ctrUserProfile == null) {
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

      id = R.id.lblPostText;
      TextView lblPostText = ViewBindings.findChildViewById(rootView, id);
      if (lblPostText == null) {
        break missingId;
      }

      id = R.id.lblPostTime;
      TextView lblPostTime = ViewBindings.findChildViewById(rootView, id);
      if (lblPostTime == null) {
        break missingId;
      }

      id = R.id.lblPostUser;
      TextView lblPostUser = ViewBindings.findChildViewById(rootView, id);
      if (lblPostUser == null) {
        break missingId;
      }

      id = R.id.sectionHead;
      ConstraintLayout sectionHead = ViewBindings.findChildViewById(rootView, id);
      if (sectionHead == null) {
        break missingId;
      }

      // Every local passed here has been checked for null above; a root that is not a
      // ConstraintLayout still fails here with a ClassCastException, after all eight lookups
      // succeeded.
      return new PostNewsItemCommentLayoutBinding((ConstraintLayout) rootView, crdvwAvatar,
          ctrUserProfile, imgAvatar, imgEvent, lblPostText, lblPostTime, lblPostUser, sectionHead);
    }
    // getResourceName yields the package:type/entry form, for example ending in id/lblPostTime
    // when that TextView is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
