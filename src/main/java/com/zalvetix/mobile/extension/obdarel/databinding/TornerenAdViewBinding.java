/*
 * Wraps a torneren_ad_view layout whose single view is a BannerAdContainer, exposing that view
 * both as the root and as a public field. Both inflate overloads inflate the layout and delegate
 * to bind.
 */
package com.zalvetix.mobile.extension.obdarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvetix.mobile.extension.obdarel.R;
import com.torneren.ads.mediation.adbanner.BannerAdContainer;

/**
 * Binds torneren_ad_view, whose root is itself the BannerAdContainer; there are no children to look
 * up.
 */
public final class TornerenAdViewBinding implements ViewBinding {
  @NonNull
  private final BannerAdContainer rootView;

  @NonNull
  public final BannerAdContainer tornerenAdView;

  private TornerenAdViewBinding(@NonNull BannerAdContainer rootView,
      @NonNull BannerAdContainer tornerenAdView) {
    this.rootView = rootView;
    this.tornerenAdView = tornerenAdView;
  }

  @Override
  @NonNull
  public BannerAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static TornerenAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TornerenAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the container itself is returned; passing attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.torneren_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TornerenAdViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null view is stopped here by name;
    // a view of any class other than BannerAdContainer then fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tornerenAdView and the root are the same object, so both fields refer to one view.
    BannerAdContainer tornerenAdView = (BannerAdContainer) rootView;

    return new TornerenAdViewBinding((BannerAdContainer) rootView, tornerenAdView);
  }
}
