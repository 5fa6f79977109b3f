/*
 * Builds MemberDetailsViewModel instances for Dagger. The factory keeps a provider of
 * MemberDetailsRepository, and each get call goes through provideInstance, which asks that
 * provider for a repository and passes it to the view model constructor. create wraps a provider
 * in a new factory, while newMemberDetailsViewModel skips providers and takes a repository already
 * in hand.
 */
package com.evdedex.kasamba.android.memberdetails.presentation;

import com.evdedex.kasamba.android.memberdetails.repository.MemberDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberDetailsViewModel_Factory implements Factory<MemberDetailsViewModel> {
  /**
   * Stored unresolved and queried on every get, so whether view models share a repository depends
   * only on what this provider returns.
   */
  private final Provider<MemberDetailsRepository> memberDetailsRepositoryProvider;

  public MemberDetailsViewModel_Factory(
      Provider<MemberDetailsRepository> memberDetailsRepositoryProvider) {
    this.memberDetailsRepositoryProvider = memberDetailsRepositoryProvider;
  }

  @Override
  public MemberDetailsViewModel get() {
    return provideInstance(memberDetailsRepositoryProvider);
  }

  public static MemberDetailsViewModel provideInstance(
      Provider<MemberDetailsRepository> memberDetailsRepositoryProvider) {
    return new MemberDetailsViewModel(memberDetailsRepositoryProvider.get());
  }

  public static MemberDetailsViewModel_Factory create(
      Provider<MemberDetailsRepository> memberDetailsRepositoryProvider) {
    return new MemberDetailsViewModel_Factory(memberDetailsRepositoryProvider);
  }

  public static MemberDetailsViewModel newMemberDetailsViewModel(
      MemberDetailsRepository memberDetailsRepository) {
    return new MemberDetailsViewModel(memberDetailsRepository);
  }
}
