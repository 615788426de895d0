/*
 * Implements Dagger's MembersInjector for the fragment. It holds a Provider of
 * HomeGraphicPresenter, and on each injectMembers call it takes one presenter from that provider
 * and writes it into the fragment's package-private field.
 */
package com.quamelia.coreapp.appmodules.home.graphics;

import com.quamelia.coreapp.appmodules.home.graphics.presenter.HomeGraphicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGraphicFragment_MembersInjector implements MembersInjector<HomeGraphicFragment> {
    private final Provider<HomeGraphicPresenter> mHomeGraphicPresenterProvider;

    public HomeGraphicFragment_MembersInjector(Provider<HomeGraphicPresenter> mHomeGraphicPresenterProvider) {
        this.mHomeGraphicPresenterProvider = mHomeGraphicPresenterProvider;
    }

    public static MembersInjector<HomeGraphicFragment> create(Provider<HomeGraphicPresenter> mHomeGraphicPresenterProvider) {
        return new HomeGraphicFragment_MembersInjector(mHomeGraphicPresenterProvider);
    }

    @Override
    public void injectMembers(HomeGraphicFragment instance) {
        // get() is called on every injection, so whether the fragment gets a new or a shared
        // presenter depends on how the provider is bound.
        injectMHomeGraphicPresenter(instance, mHomeGraphicPresenterProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance. It works only because this
     * class shares the fragment's package.
     */
    public static void injectMHomeGraphicPresenter(HomeGraphicFragment instance, HomeGraphicPresenter mHomeGraphicPresenter) {
        instance.mHomeGraphicPresenter = mHomeGraphicPresenter;
    }
}
