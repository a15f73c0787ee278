/*
 * Static setters that write the fragment's three package-visible injected fields directly, so code
 * in this package can swap the dialog manager, version repository and image loader without the app
 * component.
 */
package com.syrovik.app.mvp.calculator;

import app.prefs.AppRepository;
import dialogs.DialogManager;
import image.ImageLoader;

public final class CalculatorFragmentAccessor {

    public static void setDialogController(CalculatorFragment fragment, DialogManager dialogController) {
        fragment.dialogController = dialogController;
    }

    public static void setFifaVersionSource(CalculatorFragment fragment, AppRepository fifaVersionSource) {
        fragment.fifaVersionSource = fifaVersionSource;
    }

    public static void setImageLoader(CalculatorFragment fragment, ImageLoader imageLoader) {
        fragment.imageLoader = imageLoader;
    }

}
