/*
 * Wraps one inflated dialog_consent layout, keeping its ThemeableFrameLayout root and seven child
 * views as public fields: a RecyclerView, three buttons, a text view inside a NestedScrollView,
 * and a ViewFlipper. Inflating and binding follow one path, with both inflate overloads ending in
 * bind. bind looks the children up one by one and builds the object only when every lookup
 * succeeds. The first view that cannot be found stops the lookups, and its resource name goes into
 * a NullPointerException, so a layout change that drops or renames an id fails at bind time, not
 * at first use.
 */
package com.zalvetix.mobile.extension.obdarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvetix.mobile.extension.obdarel.R;

import se.obnetor.iap.theme.view.ThemeableFrameLayout;
import se.obnetor.iap.theme.view.ThemeableMaterialButton;
import se.obnetor.iap.theme.view.ThemeableTextView;

public final class DialogConsentBinding implements ViewBinding {
  @NonNull
  private final ThemeableFrameLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ThemeableMaterialButton confirmButton;

  @NonNull
  public final ThemeableTextView consentMessage;

  @NonNull
  public final NestedScrollView consentMessageContainer;

  @NonNull
  public final ThemeableMaterialButton happyButton;

  @NonNull
  public final ThemeableMaterialButton manageButton;

  @NonNull
  public final ViewFlipper viewFlipper;

  private DialogConsentBinding(@NonNull ThemeableFrameLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull ThemeableMaterialButton confirmButton,
      @NonNull ThemeableTextView consentMessage,
      @NonNull NestedScrollView consentMessageContainer,
      @NonNull ThemeableMaterialButton happyButton,
      @NonNull ThemeableMaterialButton manageButton, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.confirmButton = confirmButton;
    this.consentMessage = consentMessage;
    this.consentMessageContainer = consentMessageContainer;
    this.happyButton = happyButton;
    this.manageButton = manageButton;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ThemeableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to make layout params from, so the root's
    // layout_ attributes go unused until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The seven lookups run in the same order as the constructor arguments, and each null check
    // breaks straight to the error path, so views after the first missing one are never searched.
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ThemeableMaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.consent_message;
      ThemeableTextView consentMessage = ViewBindings.findChildViewById(rootView, id);
      if (consentMessage == null) {
        break missingId;
      }

      id = R.id.consent_message_container;
      NestedScrollView consentMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentMessageContainer == null) {
        break missingId;
      }

      id = R.id.happy_button;
      ThemeableMaterialButton happyButton = ViewBindings.findChildViewById(rootView, id);
      if (happyButton == null) {
        break missingId;
      }

      id = R.id.manage_button;
      ThemeableMaterialButton manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root must be a ThemeableFrameLayout, or this cast throws ClassCastException even when
      // all children were found.
      return new DialogConsentBinding((ThemeableFrameLayout) rootView, categoryList,
          confirmButton, consentMessage, consentMessageContainer, happyButton, manageButton,
          viewFlipper);
    }
    // getResourceName gives the full package:type/entry form, so a missing view_flipper is
    // reported with its package prefix and id/view_flipper, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
