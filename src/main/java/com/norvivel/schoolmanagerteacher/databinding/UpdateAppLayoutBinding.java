/*
 * Wraps the card layout update_app_layout: the two inflate methods build its view tree and pass
 * the root to bind, which looks up a button, a logo image and two text views by id and stores them
 * in final fields. bind is the only path to the private constructor, so a caller holding an
 * instance has every field set, and getRoot gives the CardView to add or show.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class UpdateAppLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final ImageView imglogo;

  @NonNull
  public final TextView txtversionapp;

  @NonNull
  public final TextView txtversionupdate;

  /**
   * Private, so every argument has already passed a null check in bind.
   */
  private UpdateAppLayoutBinding(@NonNull CardView rootView, @NonNull Button btnAccept,
      @NonNull ImageView imglogo, @NonNull TextView txtversionapp,
      @NonNull TextView txtversionupdate) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.imglogo = imglogo;
    this.txtversionapp = txtversionapp;
    this.txtversionupdate = txtversionupdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Passing attachToParent
    // as true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.update_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.btnAccept;
      // The target type comes from the variable, so a view with this id but of another class ends
      // in a ClassCastException, not the missing-view error.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.imglogo;
      ImageView imglogo = ViewBindings.findChildViewById(rootView, id);
      if (imglogo == null) {
        break missingId;
      }

      id = R.id.txtversionapp;
      TextView txtversionapp = ViewBindings.findChildViewById(rootView, id);
      if (txtversionapp == null) {
        break missingId;
      }

      id = R.id.txtversionupdate;
      TextView txtversionupdate = ViewBindings.findChildViewById(rootView, id);
      if (txtversionupdate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView. Lookups run in field order, so a
      // layout lacking only imglogo gets past btnAccept and fails at the second check.
      return new UpdateAppLayoutBinding((CardView) rootView, btnAccept, imglogo, txtversionapp,
          txtversionupdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
