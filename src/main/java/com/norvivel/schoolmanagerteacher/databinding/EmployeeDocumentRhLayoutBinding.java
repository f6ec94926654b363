/*
 * Binds the employee_document_rh_layout view tree. It holds an AppBarLayout, a MaterialToolbar, a
 * RecyclerView and an included loading layout bound as a LoadLayoutBinding under the id
 * includeLoadDocument. inflate creates the views and calls bind. bind checks the four ids in order
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvivel.schoolmanagerteacher.R;

public final class EmployeeDocumentRhLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LoadLayoutBinding includeLoadDocument;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MaterialToolbar tbrApp;

  private EmployeeDocumentRhLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LoadLayoutBinding includeLoadDocument,
      @NonNull RecyclerView rvList, @NonNull MaterialToolbar tbrApp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includeLoadDocument = includeLoadDocument;
    this.rvList = rvList;
    this.tbrApp = tbrApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeDocumentRhLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeDocumentRhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching happens separately below and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.employee_document_rh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeDocumentRhLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // A null result from any lookup jumps past the return to the throw. Reaching the return
    // therefore means all four children were found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.includeLoadDocument;
      // Kept as a plain View because its contents are bound as a whole by LoadLayoutBinding.bind
      // rather than cast to one widget type.
      View includeLoadDocument = ViewBindings.findChildViewById(rootView, id);
      if (includeLoadDocument == null) {
        break missingId;
      }
      LoadLayoutBinding binding_includeLoadDocument = LoadLayoutBinding.bind(includeLoadDocument);

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tbrApp;
      MaterialToolbar tbrApp = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbrApp == null) {
        break missingId;
      }

      // The root is cast without a lookup, so bind needs a ConstraintLayout root or it fails with
      // ClassCastException.
      return new EmployeeDocumentRhLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          binding_includeLoadDocument, rvList, tbrApp);
    }
    // For example, if rvList is the first id missing, appBarLayout and the include are bound and
    // then discarded, and the message names rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
