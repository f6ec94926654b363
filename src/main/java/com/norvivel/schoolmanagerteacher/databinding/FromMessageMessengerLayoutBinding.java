/*
 * Wraps the layout for an incoming text message, exposing its flexbox container, date text and
 * message text, with the root reused as constraintGroupFrom. Inflating from
 * R.layout.from_message_messenger_layout leads to bind. bind looks up the three children in order
 * and returns the binding, or throws naming the first one absent.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class FromMessageMessengerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, so this field and getRoot() are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintGroupFrom;

  @NonNull
  public final FlexboxLayout flexfrom;

  @NonNull
  public final TextView txtDateFromMessage;

  @NonNull
  public final TextView txtFromtextMessage;

  private FromMessageMessengerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintGroupFrom, @NonNull FlexboxLayout flexfrom,
      @NonNull TextView txtDateFromMessage, @NonNull TextView txtFromtextMessage) {
    this.rootView = rootView;
    this.constraintGroupFrom = constraintGroupFrom;
    this.flexfrom = flexfrom;
    this.txtDateFromMessage = txtDateFromMessage;
    this.txtFromtextMessage = txtFromtextMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromMessageMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromMessageMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.from_message_messenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromMessageMessengerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // As the first statement, this cast runs before any lookup. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      ConstraintLayout constraintGroupFrom = (ConstraintLayout) rootView;

      // For example, if flexfrom is found but txtDateFromMessage is not, id is left at
      // R.id.txtDateFromMessage and txtFromtextMessage is never searched.
      id = R.id.flexfrom;
      FlexboxLayout flexfrom = ViewBindings.findChildViewById(rootView, id);
      if (flexfrom == null) {
        break missingId;
      }

      id = R.id.txtDateFromMessage;
      TextView txtDateFromMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFromMessage == null) {
        break missingId;
      }

      id = R.id.txtFromtextMessage;
      TextView txtFromtextMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtFromtextMessage == null) {
        break missingId;
      }

      return new FromMessageMessengerLayoutBinding((ConstraintLayout) rootView,
          constraintGroupFrom, flexfrom, txtDateFromMessage, txtFromtextMessage);
    }
    // The failing id becomes a resource name so the exception text names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
