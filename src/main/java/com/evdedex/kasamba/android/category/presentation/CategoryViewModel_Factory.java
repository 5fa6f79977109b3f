/*
 * Supplies CategoryViewModel objects to Dagger. Each get() call runs provideInstance, which pulls
 * a CategoryRepository from the stored provider and passes it to a new view model. create only
 * wraps the provider, and newCategoryViewModel skips the provider for callers that already hold a
 * repository.
 */
package com.evdedex.kasamba.android.category.presentation;

import com.evdedex.kasamba.android.category.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CategoryViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CategoryViewModel get() {
    return provideInstance(categoryRepositoryProvider);
  }

  public static CategoryViewModel provideInstance(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    // Nothing is cached here, so two get() calls give two distinct view models.
    return new CategoryViewModel(categoryRepositoryProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategoryViewModel_Factory(categoryRepositoryProvider);
  }

  public static CategoryViewModel newCategoryViewModel(CategoryRepository categoryRepository) {
    return new CategoryViewModel(categoryRepository);
  }
}
