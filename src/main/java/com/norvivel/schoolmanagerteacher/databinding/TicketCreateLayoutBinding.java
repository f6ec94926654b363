/*
 * Wraps the ticket creation layout so callers get typed references to its views instead of looking
 * each one up by id. Both inflate overloads end in bind, which walks the root's children in a
 * fixed order and stops at the first required id it cannot find. Only a complete lookup reaches
 * the private constructor, so every public field of a built binding is non-null and final. The
 * included loading section is held as its own LoadLayoutBinding rather than a raw view. getRoot
 * hands back the CoordinatorLayout that the layout inflates to.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class TicketCreateLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final ImageView imgTicketAddAttachFile;

  @NonNull
  public final ImageView imgTicketAddImage;

  /**
   * Holds a nested binding, not a View, so callers reach the included loading layout's children
   * through includeLoad rather than searching for them by id.
   */
  @NonNull
  public final LoadLayoutBinding includeLoad;

  @NonNull
  public final TextView lblTitleFiles;

  @NonNull
  public final RecyclerView rvTicketFiles;

  @NonNull
  public final MaterialToolbar tbrTicketCreate;

  @NonNull
  public final AutoCompleteTextView txtTicketAgentsSelect;

  @NonNull
  public final TextInputLayout txtTicketAgentsSelectLayout;

  @NonNull
  public final AutoCompleteTextView txtTicketCategorySelect;

  @NonNull
  public final TextInputLayout txtTicketCategorySelectLayout;

  @NonNull
  public final AutoCompleteTextView txtTicketClasificationSelect;

  @NonNull
  public final TextInputLayout txtTicketClasificationSelectLayout;

  @NonNull
  public final TextInputEditText txtTicketMessage;

  @NonNull
  public final TextInputLayout txtTicketMessageLayout;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that bind is the only way to build one, and bind calls it only after all seventeen
   * lookups have returned non-null views.
   */
  private TicketCreateLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabSave,
      @NonNull ImageView imgTicketAddAttachFile, @NonNull ImageView imgTicketAddImage,
      @NonNull LoadLayoutBinding includeLoad, @NonNull TextView lblTitleFiles,
      @NonNull RecyclerView rvTicketFiles, @NonNull MaterialToolbar tbrTicketCreate,
      @NonNull AutoCompleteTextView txtTicketAgentsSelect,
      @NonNull TextInputLayout txtTicketAgentsSelectLayout,
      @NonNull AutoCompleteTextView txtTicketCategorySelect,
      @NonNull TextInputLayout txtTicketCategorySelectLayout,
      @NonNull AutoCompleteTextView txtTicketClasificationSelect,
      @NonNull TextInputLayout txtTicketClasificationSelectLayout,
      @NonNull TextInputEditText txtTicketMessage,
      @NonNull TextInputLayout txtTicketMessageLayout, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabSave = fabSave;
    this.imgTicketAddAttachFile = imgTicketAddAttachFile;
    this.imgTicketAddImage = imgTicketAddImage;
    this.includeLoad = includeLoad;
    this.lblTitleFiles = lblTitleFiles;
    this.rvTicketFiles = rvTicketFiles;
    this.tbrTicketCreate = tbrTicketCreate;
    this.txtTicketAgentsSelect = txtTicketAgentsSelect;
    this.txtTicketAgentsSelectLayout = txtTicketAgentsSelectLayout;
    this.txtTicketCategorySelect = txtTicketCategorySelect;
    this.txtTicketCategorySelectLayout = txtTicketCategorySelectLayout;
    this.txtTicketClasificationSelect = txtTicketClasificationSelect;
    this.txtTicketClasificationSelectLayout = txtTicketClasificationSelectLayout;
    this.txtTicketMessage = txtTicketMessage;
    this.txtTicketMessageLayout = txtTicketMessageLayout;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The root is kept as the CoordinatorLayout that bind cast it to, so callers can pass it
    // straight to setContentView or return it from a fragment without a cast.
    return rootView;
  }

  @NonNull
  public static TicketCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to generate layout params from, so the
    // root's XML layout attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, while attach stays false: with true
    // the inflater would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.ticket_create_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCreateLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches under rootView and returns null when no child has
      // this id, which triggers the break below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabSave;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.imgTicketAddAttachFile;
      ImageView imgTicketAddAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketAddAttachFile == null) {
        break missingId;
      }

      id = R.id.imgTicketAddImage;
      ImageView imgTicketAddImage = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketAddImage == null) {
        break missingId;
      }

      id = R.id.includeLoad;
      // The include tag's id lands on the included layout's root, so it is fetched as a plain View
      // and then turned into its own binding.
      View includeLoad = ViewBindings.findChildViewById(rootView, id);
      if (includeLoad == null) {
        break missingId;
      }
      // LoadLayoutBinding.bind runs its own lookups on the included root, so a fault inside the
      // included layout surfaces here, after the outer lookups above have already passed.
      LoadLayoutBinding binding_includeLoad = LoadLayoutBinding.bind(includeLoad);

      id = R.id.lblTitleFiles;
      TextView lblTitleFiles = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleFiles == null) {
        break missingId;
      }

      id = R.id.rvTicketFiles;
      RecyclerView rvTicketFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketFiles == null) {
        break missingId;
      }

      id = R.id.tbrTicketCreate;
      MaterialToolbar tbrTicketCreate = ViewBindings.findChildViewById(rootView, id);
      if (tbrTicketCreate == null) {
        break missingId;
      }

      id = R.id.txtTicketAgentsSelect;
      // The declared type drives an unchecked cast inside findChildViewById, so an id bound to a
      // different widget class fails with ClassCastException here, not with the missing-view
      // error.
      AutoCompleteTextView txtTicketAgentsSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketAgentsSelect == null) {
        break missingId;
      }

      id = R.id.txtTicketAgentsSelectLayout;
      TextInputLayout txtTicketAgentsSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketAgentsSelectLayout == null) {
        break missingId;
      }

      id = R.id.txtTicketCategorySelect;
      AutoCompleteTextView txtTicketCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCategorySelect == null) {
        break missingId;
      }

      id = R.id.txtTicketCategorySelectLayout;
      TextInputLayout txtTicketCategorySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCategorySelectLayout == null) {
        break missingId;
      }

      id = R.id.txtTicketClasificationSelect;
      AutoCompleteTextView txtTicketClasificationSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketClasificationSelect == null) {
        break missingId;
      }

      id = R.id.txtTicketClasificationSelectLayout;
      TextInputLayout txtTicketClasificationSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketClasificationSelectLayout == null) {
        break missingId;
      }

      id = R.id.txtTicketMessage;
      TextInputEditText txtTicketMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketMessage == null) {
        break missingId;
      }

      id = R.id.txtTicketMessageLayout;
      TextInputLayout txtTicketMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketMessageLayout == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // viewDivider is typed as plain View, so any widget class carrying this id satisfies the
      // lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here after every child was already found.
      return new TicketCreateLayoutBinding((CoordinatorLayout) rootView, appBarLayout, fabSave,
          imgTicketAddAttachFile, imgTicketAddImage, binding_includeLoad, lblTitleFiles,
          rvTicketFiles, tbrTicketCreate, txtTicketAgentsSelect, txtTicketAgentsSelectLayout,
          txtTicketCategorySelect, txtTicketCategorySelectLayout, txtTicketClasificationSelect,
          txtTicketClasificationSelectLayout, txtTicketMessage, txtTicketMessageLayout, viewDivider);
    }
    // getResourceName gives the full resource name, e.g.
    // "com.norvivel.schoolmanagerteacher:id/fabSave" when fabSave is absent. The message then
    // names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first missing id in lookup order: if both
    // fabSave and rvTicketFiles were absent, only fabSave is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
