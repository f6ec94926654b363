/*
 * Binds the dialog_qualify_ticket_layout view tree and exposes twelve child views. There are three
 * groups named Happy, Neutral and Sad, each made of a ConstraintLayout, a CardView and an
 * ImageView, plus one more ConstraintLayout, a title TextView and an EditText. inflate builds the
 * tree from the layout resource and hands it to bind. bind looks up each child by id, casts it to
 * its declared type and stores them all in one immutable instance. A missing child stops binding
 * with a NullPointerException that names the missing resource entry.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class DialogQualifyTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainEmotionHappy;

  @NonNull
  public final ConstraintLayout constrainEmotionNeutral;

  @NonNull
  public final ConstraintLayout constrainEmotionSad;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final CardView crdEmotionHappy;

  @NonNull
  public final CardView crdEmotionNeutral;

  @NonNull
  public final CardView crdEmotionSad;

  @NonNull
  public final ImageView imgEmotionHappy;

  @NonNull
  public final ImageView imgEmotionNeutral;

  @NonNull
  public final ImageView imgEmotionSad;

  @NonNull
  public final TextView lblQualifyTitle;

  @NonNull
  public final EditText txtInputSendQualify;

  /**
   * Private, so instances come only from bind, after each of the twelve views has been found and
   * checked for null.
   */
  private DialogQualifyTicketLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainEmotionHappy,
      @NonNull ConstraintLayout constrainEmotionNeutral,
      @NonNull ConstraintLayout constrainEmotionSad, @NonNull ConstraintLayout constraintLayout6,
      @NonNull CardView crdEmotionHappy, @NonNull CardView crdEmotionNeutral,
      @NonNull CardView crdEmotionSad, @NonNull ImageView imgEmotionHappy,
      @NonNull ImageView imgEmotionNeutral, @NonNull ImageView imgEmotionSad,
      @NonNull TextView lblQualifyTitle, @NonNull EditText txtInputSendQualify) {
    this.rootView = rootView;
    this.constrainEmotionHappy = constrainEmotionHappy;
    this.constrainEmotionNeutral = constrainEmotionNeutral;
    this.constrainEmotionSad = constrainEmotionSad;
    this.constraintLayout6 = constraintLayout6;
    this.crdEmotionHappy = crdEmotionHappy;
    this.crdEmotionNeutral = crdEmotionNeutral;
    this.crdEmotionSad = crdEmotionSad;
    this.imgEmotionHappy = imgEmotionHappy;
    this.imgEmotionNeutral = imgEmotionNeutral;
    this.imgEmotionSad = imgEmotionSad;
    this.lblQualifyTitle = lblQualifyTitle;
    this.txtInputSendQualify = txtInputSendQualify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQualifyTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; parent only supplies layout params. When
   * attachToParent is true, the root is then added with addView before binding.
   */
  @NonNull
  public static DialogQualifyTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qualify_ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQualifyTicketLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Each step stores its id before the lookup, so on a break the id variable names the view that
    // failed. Falling through this block without a break is impossible, because it ends in a
    // return.
    missingId: {
      id = R.id.constrainEmotionHappy;
      // Each cast assumes the view found under the id has the declared class. A view of another
      // class throws ClassCastException, which is not turned into the named error below.
      ConstraintLayout constrainEmotionHappy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constrainEmotionHappy == null) {
        break missingId;
      }

      id = R.id.constrainEmotionNeutral;
      ConstraintLayout constrainEmotionNeutral = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constrainEmotionNeutral == null) {
        break missingId;
      }

      id = R.id.constrainEmotionSad;
      ConstraintLayout constrainEmotionSad = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constrainEmotionSad == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.crdEmotionHappy;
      CardView crdEmotionHappy = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (crdEmotionHappy == null) {
        break missingId;
      }

      id = R.id.crdEmotionNeutral;
      CardView crdEmotionNeutral = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (crdEmotionNeutral == null) {
        break missingId;
      }

      id = R.id.crdEmotionSad;
      CardView crdEmotionSad = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (crdEmotionSad == null) {
        break missingId;
      }

      id = R.id.imgEmotionHappy;
      ImageView imgEmotionHappy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmotionHappy == null) {
        break missingId;
      }

      id = R.id.imgEmotionNeutral;
      ImageView imgEmotionNeutral = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmotionNeutral == null) {
        break missingId;
      }

      id = R.id.imgEmotionSad;
      ImageView imgEmotionSad = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmotionSad == null) {
        break missingId;
      }

      id = R.id.lblQualifyTitle;
      TextView lblQualifyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblQualifyTitle == null) {
        break missingId;
      }

      id = R.id.txtInputSendQualify;
      EditText txtInputSendQualify = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtInputSendQualify == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It is cast directly, so the view given to bind
      // must be a ConstraintLayout.
      return new DialogQualifyTicketLayoutBinding((ConstraintLayout) rootView, constrainEmotionHappy,
          constrainEmotionNeutral, constrainEmotionSad, constraintLayout6, crdEmotionHappy,
          crdEmotionNeutral, crdEmotionSad, imgEmotionHappy, imgEmotionNeutral, imgEmotionSad,
          lblQualifyTitle, txtInputSendQualify);
    }
    // id still holds the entry whose lookup failed. For example, if txtInputSendQualify is the
    // first missing view, the eleven views before it are found and then discarded, and the message
    // names only that last entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
