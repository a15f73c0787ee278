/*
 * Writes injected dependencies into the presenter's package-private fields, so it must stay in the
 * same package.
 */
package app.filter.saved;

import app.prefs.AppRepository;

import dialogs.DialogManager;

/**
 * Field injection helpers for {@link SavedFiltersPresenter}.
 */
public final class SavedFiltersBinder {

    public static void setRepository(SavedFiltersPresenter obj, AppRepository dependency) {
        obj.repository = dependency;
    }

    public static void setDialogs(SavedFiltersPresenter obj, DialogManager dependency) {
        obj.dialogs = dependency;
    }

}
