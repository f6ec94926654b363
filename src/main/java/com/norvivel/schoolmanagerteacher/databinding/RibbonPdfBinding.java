/*
 * Binds the ribbon_pdf layout, a FrameLayout root holding an ImageView and a TextView with id
 * pdf_info. The layout is either inflated here or given to bind as an existing root. bind resolves
 * both children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class RibbonPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView pdfInfo;

  private RibbonPdfBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView pdfInfo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pdfInfo = pdfInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibbonPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibbonPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the result is the FrameLayout root itself; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.ribbon_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibbonPdfBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The resource id is pdf_info while the field is pdfInfo; renaming one in the layout does
      // not rename the other.
      id = R.id.pdf_info;
      TextView pdfInfo = ViewBindings.findChildViewById(rootView, id);
      if (pdfInfo == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new RibbonPdfBinding((FrameLayout) rootView, imageView, pdfInfo);
    }
    // id still holds whichever of the two ids failed. For example, it is R.id.pdf_info when only
    // the text view is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
