/*
 * Wraps one inflated consent_category_item layout, keeping its ConstraintLayout root plus a switch
 * and two text views as typed public fields. Both inflate overloads inflate the layout and hand
 * the result to bind, so every instance is built by bind. bind returns an object only after all
 * three children are found, and otherwise throws with the missing view's resource name.
 */
package com.zalvetix.mobile.extension.obdarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalvetix.mobile.extension.obdarel.R;

import se.obnetor.iap.theme.view.ThemeableTextView;

public final class ConsentCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial consentSwitch;

  @NonNull
  public final ThemeableTextView description;

  @NonNull
  public final ThemeableTextView title;

  private ConsentCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial consentSwitch, @NonNull ThemeableTextView description,
      @NonNull ThemeableTextView title) {
    this.rootView = rootView;
    this.consentSwitch = consentSwitch;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.consent_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentCategoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first null leaves the labeled block, so only the earliest
    // missing view is reported; if the switch is found but description is not, id still holds
    // R.id.description when the message is built.
    missingId: {
      id = R.id.consent_switch;
      SwitchMaterial consentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (consentSwitch == null) {
        break missingId;
      }

      id = R.id.description;
      ThemeableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      ThemeableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ConsentCategoryItemBinding((ConstraintLayout) rootView, consentSwitch,
          description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
