/*
 * Builds KtShowsRepositoryImpl objects for Dagger. The factory keeps a ProductApi provider, and
 * get pulls an api from it and passes it to newInstance, which calls the constructor directly. The
 * static create method wraps a provider in a new factory.
 */
package com.example.ktshows.domain.Repository;

import com.example.ktshows.data.remote.ProductApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KtShowsRepositoryImpl_Factory implements Factory<KtShowsRepositoryImpl> {
  private final Provider<ProductApi> apiServiceProvider;

  public KtShowsRepositoryImpl_Factory(Provider<ProductApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public KtShowsRepositoryImpl get() {
    // The provider is asked on every get call, so whether the api instance is shared is up to that
    // provider's scoping, not this factory.
    return newInstance(apiServiceProvider.get());
  }

  public static KtShowsRepositoryImpl_Factory create(Provider<ProductApi> apiServiceProvider) {
    return new KtShowsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static KtShowsRepositoryImpl newInstance(ProductApi apiService) {
    return new KtShowsRepositoryImpl(apiService);
  }
}
