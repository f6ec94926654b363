/*
 * Binds the post_news_item_file_layout resource, a ConstraintLayout root with two ImageViews, a
 * TextView and a nested ConstraintLayout. inflate creates the tree and passes it to bind. bind
 * looks the four views up in order and builds the object only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class PostNewsItemFileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final TextView lblPostFile;

  @NonNull
  public final ConstraintLayout sectionHead;

  private PostNewsItemFileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgEvent, @NonNull TextView lblPostFile,
      @NonNull ConstraintLayout sectionHead) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgEvent = imgEvent;
    this.lblPostFile = lblPostFile;
    this.sectionHead = sectionHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostNewsItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostNewsItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_news_item_file_layout, parent, false);
    // Adds root as the last child of parent, since addView is called without an index.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostNewsItemFileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // imgAvatar is checked first, so a layout missing both imgAvatar and lblPostFile reports
      // only imgAvatar.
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

      id = R.id.lblPostFile;
      TextView lblPostFile = ViewBindings.findChildViewById(rootView, id);
      if (lblPostFile == null) {
        break missingId;
      }

      id = R.id.sectionHead;
      ConstraintLayout sectionHead = ViewBindings.findChildViewById(rootView, id);
      if (sectionHead == null) {
        break missingId;
      }

      return new PostNewsItemFileLayoutBinding((ConstraintLayout) rootView, imgAvatar, imgEvent,
          lblPostFile, sectionHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
