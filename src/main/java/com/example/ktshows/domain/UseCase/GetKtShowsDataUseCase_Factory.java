/*
 * Builds GetKtShowsDataUseCase objects for Dagger from a KtShowsRepository provider. create stores
 * the provider in a new factory. Each get call resolves a repository from the provider and hands
 * it to newInstance, which calls the use case constructor directly.
 */
package com.example.ktshows.domain.UseCase;

import com.example.ktshows.domain.Repository.KtShowsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKtShowsDataUseCase_Factory implements Factory<GetKtShowsDataUseCase> {
  private final Provider<KtShowsRepository> videoRepositoryProvider;

  public GetKtShowsDataUseCase_Factory(Provider<KtShowsRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public GetKtShowsDataUseCase get() {
    // No instance is cached here, so every get call yields a new use case, even when the provider
    // returns the same repository each time.
    return newInstance(videoRepositoryProvider.get());
  }

  public static GetKtShowsDataUseCase_Factory create(
      Provider<KtShowsRepository> videoRepositoryProvider) {
    return new GetKtShowsDataUseCase_Factory(videoRepositoryProvider);
  }

  public static GetKtShowsDataUseCase newInstance(KtShowsRepository videoRepository) {
    return new GetKtShowsDataUseCase(videoRepository);
  }
}
