/*
 * Gives typed access to the views of post_news_item_mood_layout, whose root is a LinearLayout. The
 * inflate overloads create the tree and pass it to bind, which looks up each required child by ID
 * and builds the instance through the private constructor. If any child is missing, bind throws
 * NullPointerException naming the first one absent, so a returned binding has all fields non-null.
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

import com.norvivel.schoolmanagerteacher.R;

public final class PostNewsItemMoodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crdvwAvatar;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView lblPostUser;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final ConstraintLayout sectionHead;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private PostNewsItemMoodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView crdvwAvatar, @NonNull ImageView imgAvatar, @NonNull TextView lblPostUser,
      @NonNull ImageView likeImg, @NonNull ConstraintLayout sectionHead) {
    this.rootView = rootView;
    this.crdvwAvatar = crdvwAvatar;
    this.imgAvatar = imgAvatar;
    this.lblPostUser = lblPostUser;
    this.likeImg = likeImg;
    this.sectionHead = sectionHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostNewsItemMoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostNewsItemMoodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.post_news_item_mood_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostNewsItemMoodLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID the error names: if both imgAvatar and likeImg are
    // absent, imgAvatar is found missing first and the break skips the rest.
    missingId: {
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

      id = R.id.lblPostUser;
      TextView lblPostUser = ViewBindings.findChildViewById(rootView, id);
      if (lblPostUser == null) {
        break missingId;
      }

      id = R.id.likeImg;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.sectionHead;
      ConstraintLayout sectionHead = ViewBindings.findChildViewById(rootView, id);
      if (sectionHead == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a root of another type shows up as
      // ClassCastException only once every child was found.
      return new PostNewsItemMoodLayoutBinding((LinearLayout) rootView, crdvwAvatar, imgAvatar,
          lblPostUser, likeImg, sectionHead);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
