/*
 * Typed view holder for the topic_headline layout, exposing the following-indicator text, the
 * image and the title inside a themeable constraint layout root. bind finds each child by id in a
 * fixed order and fails on the first missing one, so all three must be present for a binding to
 * exist.
 */
package com.zalvetix.mobile.livecontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvetix.mobile.livecontent.R;

import se.obnetor.iap.theme.view.ThemeableConstraintLayout;
import se.obnetor.iap.theme.view.ThemeableImageView;
import se.obnetor.iap.theme.view.ThemeableTextView;

public final class TopicHeadlineBinding implements ViewBinding {
  @NonNull
  private final ThemeableConstraintLayout rootView;

  @NonNull
  public final ThemeableTextView followingIndicator;

  @NonNull
  public final ThemeableImageView image;

  @NonNull
  public final ThemeableTextView title;

  private TopicHeadlineBinding(@NonNull ThemeableConstraintLayout rootView,
      @NonNull ThemeableTextView followingIndicator, @NonNull ThemeableImageView image,
      @NonNull ThemeableTextView title) {
    this.rootView = rootView;
    this.followingIndicator = followingIndicator;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ThemeableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation and is required only when attachToParent is
    // true, where addView attaches the inflated root.
    View root = inflater.inflate(R.layout.topic_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicHeadlineBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, which names its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was missing;
    // with image absent, the message names R.id.image even if title is also absent.
    missingId: {
      id = R.id.followingIndicator;
      ThemeableTextView followingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (followingIndicator == null) {
        break missingId;
      }

      id = R.id.image;
      ThemeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      ThemeableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ThemeableConstraintLayout, or the cast throws ClassCastException.
      return new TopicHeadlineBinding((ThemeableConstraintLayout) rootView, followingIndicator,
          image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that want to handle a missing
    // child must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
