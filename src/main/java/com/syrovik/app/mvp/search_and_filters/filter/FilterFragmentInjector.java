/*
 * Assigns FilterFragment's two package-visible injected fields from outside the instance, with one
 * static setter each and no checks.
 */
package com.syrovik.app.mvp.search_and_filters.filter;

import app.prefs.AppRepository;
import dialogs.DialogManager;

public final class FilterFragmentInjector
{
    public static void injectFavoritesPresenter(FilterFragment instance, AppRepository favoritesPresenter) {
        instance.favoritesPresenter = favoritesPresenter;
    }

    public static void injectDialogHelper(FilterFragment instance, DialogManager dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }
}
