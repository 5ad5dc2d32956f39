/*
 * Typed view holder for the compose_kt_shows_layout layout. inflate expands the layout, and bind
 * checks that the kt_shows_view child exists and wraps it with the ConstraintLayout root. Callers
 * use ktShowsView to host Compose content and getRoot to attach the whole tree.
 */
package com.zalvetix.mobile.ktshows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvetix.mobile.ktshows.R;

public final class ComposeKtShowsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView ktShowsView;

  private ComposeKtShowsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView ktShowsView) {
    this.rootView = rootView;
    this.ktShowsView = ktShowsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeKtShowsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeKtShowsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the explicit
    // addView attaches the view afterwards; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.compose_kt_shows_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeKtShowsLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.kt_shows_view;
      ComposeView ktShowsView = ViewBindings.findChildViewById(rootView, id);
      if (ktShowsView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ComposeKtShowsLayoutBinding((ConstraintLayout) rootView, ktShowsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
