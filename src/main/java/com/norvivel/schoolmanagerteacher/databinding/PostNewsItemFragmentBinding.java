/*
 * Holds typed references to the views of the post_news_item_fragment layout, so callers use fields
 * instead of looking views up by ID. Either inflate overload builds the view tree from that layout
 * and passes it to bind. bind finds each required child, wraps the included media preview in its
 * own ImagePreviewPostBinding, and only then calls the private constructor. If a required child is
 * absent, bind throws before any instance exists, so a returned binding has every public field
 * set. getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class PostNewsItemFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAttach;

  @NonNull
  public final CardView crdvwAvatar;

  @NonNull
  public final ConstraintLayout ctrAttach;

  @NonNull
  public final LinearLayout ctrComentary;

  @NonNull
  public final LinearLayout ctrMood;

  @NonNull
  public final LinearLayout ctrShare;

  @NonNull
  public final ImageView imgAttach;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final ImageButton imgMood;

  @NonNull
  public final TextView lblCountComentary;

  @NonNull
  public final TextView lblCountMood;

  @NonNull
  public final TextView lblPostText;

  @NonNull
  public final TextView lblPostTime;

  @NonNull
  public final TextView lblPostUser;

  @NonNull
  public final ConstraintLayout postInfo;

  /**
   * Holds a child binding rather than a View: the view with ID postMediaContainer is handed to
   * ImagePreviewPostBinding.bind, and the included layout's own views are reached through that
   * object instead of through fields here.
   */
  @NonNull
  public final ImagePreviewPostBinding postMediaContainer;

  @NonNull
  public final FlexboxLayout sectionLikeComment;

  @NonNull
  public final CardView singleImageCard;

  @NonNull
  public final ImageView singleImageView;

  @NonNull
  public final FlexboxLayout userProfile;

  @NonNull
  public final View viewSecond;

  /**
   * Private, so the only way to get an instance is through bind, and bind calls this only after
   * every lookup has returned a non-null view.
   */
  private PostNewsItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAttach, @NonNull CardView crdvwAvatar,
      @NonNull ConstraintLayout ctrAttach, @NonNull LinearLayout ctrComentary,
      @NonNull LinearLayout ctrMood, @NonNull LinearLayout ctrShare, @NonNull ImageView imgAttach,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgComment, @NonNull ImageView imgDot,
      @NonNull ImageView imgEvent, @NonNull ImageButton imgMood,
      @NonNull TextView lblCountComentary, @NonNull TextView lblCountMood,
      @NonNull TextView lblPostText, @NonNull TextView lblPostTime, @NonNull TextView lblPostUser,
      @NonNull ConstraintLayout postInfo, @NonNull ImagePreviewPostBinding postMediaContainer,
      @NonNull FlexboxLayout sectionLikeComment, @NonNull CardView singleImageCard,
      @NonNull ImageView singleImageView, @NonNull FlexboxLayout userProfile,
      @NonNull View viewSecond) {
    this.rootView = rootView;
    this.cardAttach = cardAttach;
    this.crdvwAvatar = crdvwAvatar;
    this.ctrAttach = ctrAttach;
    this.ctrComentary = ctrComentary;
    this.ctrMood = ctrMood;
    this.ctrShare = ctrShare;
    this.imgAttach = imgAttach;
    this.imgAvatar = imgAvatar;
    this.imgComment = imgComment;
    this.imgDot = imgDot;
    this.imgEvent = imgEvent;
    this.imgMood = imgMood;
    this.lblCountComentary = lblCountComentary;
    this.lblCountMood = lblCountMood;
    this.lblPostText = lblPostText;
    this.lblPostTime = lblPostTime;
    this.lblPostUser = lblPostUser;
    this.postInfo = postInfo;
    this.postMediaContainer = postMediaContainer;
    this.sectionLikeComment = sectionLikeComment;
    this.singleImageCard = singleImageCard;
    this.singleImageView = singleImageView;
    this.userProfile = userProfile;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters from the XML are not resolved against any
   * container and the view is left detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PostNewsItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostNewsItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, while
    // attaching is always refused here and done by hand below. When attachToParent is true, parent
    // must be non-null or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.post_news_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required child is missing the exception is
    // thrown while the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static PostNewsItemFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each lookup stores its ID in id before searching and breaks out on null, so
    // after the block id holds the first missing view in this order; the return inside is the only
    // normal way out.
    missingId: {
      id = R.id.cardAttach;
      // findChildViewById searches the views beneath rootView and returns null when nothing
      // matches, which is what triggers the break below.
      CardView cardAttach = ViewBindings.findChildViewById(rootView, id);
      if (cardAttach == null) {
        break missingId;
      }

      id = R.id.crdvwAvatar;
      CardView crdvwAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crdvwAvatar == null) {
        break missingId;
      }

      id = R.id.ctrAttach;
      ConstraintLayout ctrAttach = ViewBindings.findChildViewById(rootView, id);
      if (ctrAttach == null) {
        break missingId;
      }

      id = R.id.ctrComentary;
      LinearLayout ctrComentary = ViewBindings.findChildViewById(rootView, id);
      if (ctrComentary == null) {
        break missingId;
      }

      id = R.id.ctrMood;
      LinearLayout ctrMood = ViewBindings.findChildViewById(rootView, id);
      if (ctrMood == null) {
        break missingId;
      }

      id = R.id.ctrShare;
      LinearLayout ctrShare = ViewBindings.findChildViewById(rootView, id);
      if (ctrShare == null) {
        break missingId;
      }

      id = R.id.imgAttach;
      ImageView imgAttach = ViewBindings.findChildViewById(rootView, id);
      if (imgAttach == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgComment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.imgDot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.imgEvent;
      ImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.imgMood;
      ImageButton imgMood = ViewBindings.findChildViewById(rootView, id);
      if (imgMood == null) {
        break missingId;
      }

      id = R.id.lblCountComentary;
      TextView lblCountComentary = ViewBindings.findChildViewById(rootView, id);
      if (lblCountComentary == null) {
        break missingId;
      }

      id = R.id.lblCountMood;
      TextView lblCountMood = ViewBindings.findChildViewById(rootView, id);
      if (lblCountMood == null) {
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

      id = R.id.postInfo;
      ConstraintLayout postInfo = ViewBindings.findChildViewById(rootView, id);
      if (postInfo == null) {
        break missingId;
      }

      id = R.id.postMediaContainer;
      // Looked up as a plain View because its type is not needed here; it is handed straight to
      // the nested binding on the next line.
      View postMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (postMediaContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at this point, before
      // sectionLikeComment and the later views are checked, so a fault inside the included layout
      // is reported ahead of later gaps in this one.
      ImagePreviewPostBinding binding_postMediaContainer = ImagePreviewPostBinding.bind(postMediaContainer);

      id = R.id.sectionLikeComment;
      FlexboxLayout sectionLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (sectionLikeComment == null) {
        break missingId;
      }

      id = R.id.singleImageCard;
      CardView singleImageCard = ViewBindings.findChildViewById(rootView, id);
      if (singleImageCard == null) {
        break missingId;
      }

      id = R.id.singleImageView;
      ImageView singleImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleImageView == null) {
        break missingId;
      }

      id = R.id.userProfile;
      FlexboxLayout userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only when every lookup succeeded.
      return new PostNewsItemFragmentBinding((ConstraintLayout) rootView, cardAttach, crdvwAvatar,
          ctrAttach, ctrComentary, ctrMood, ctrShare, imgAttach, imgAvatar, imgComment, imgDot,
          imgEvent, imgMood, lblCountComentary, lblCountMood, lblPostText, lblPostTime, lblPostUser,
          postInfo, binding_postMediaContainer, sectionLikeComment, singleImageCard, singleImageView,
          userProfile, viewSecond);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to catch a layout
    // mismatch from bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
