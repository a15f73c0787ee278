/*
 * Shows the premium subscription screen: it loads a background and a logo image, fills the terms
 * text and the subscribe button from the AccountManager singleton, and starts a purchase when the
 * button is tapped. Dependencies are injected in the constructor and views are bound in
 * onCreateView. Only after that binding do the two update methods run, the purchase-state one last
 * so it can override the button text.
 */
package com.syrovik.app.mvp.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import account.AccountManager;
import base.BaseFragment;
import image.ImageLoader;
import app.navigation.ScreenNavigator;

public class PremiumFragment extends BaseFragment {
    ScreenNavigator presenter;
    ImageLoader imageLoader;

    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.text_terms)
    TextView textTerms;
    @BindView(R.id.text_subscribe)
    TextView textSubscribe;

    /**
     * Injection runs in the constructor so that imageLoader is already set when onCreateView uses
     * it.
     */
    public PremiumFragment(){
        App.getAppComponent().inject(this);
    }

    /**
     * Picks one of three texts. With no trial period it shows the no-trial terms with the price.
     * With a trial and a real price it shows the trial terms with the parsed trial days and the
     * price. With a trial and a price equal to the unavailable string, it shows a
     * cannot-be-purchased message and hides the button.
     */
    private void updatePriceText() {
        final String trialPeriod = AccountManager.getInstance().getTrialPeriod();

        if(trialPeriod == null) {
            textTerms.setText(
                    String.format(
                            App.getStringById(R.string.premium_terms_no_trial),
                            AccountManager.getInstance().getPrice()
                    )
            );

            textSubscribe.setText(App.getStringById(R.string.premium_subscribe));
            textSubscribe.setVisibility(View.VISIBLE);

            return;
        }

        // Unavailability is detected only by exact equality with the purchase_price_n_a string
        // resource.
        if(!AccountManager.getInstance().getPrice().equals(App.getStringById(R.string.purchase_price_n_a))) {
            textTerms.setText(
                    String.format(
                            App.getStringById(R.string.premium_terms),
                            AccountManager.parseTrialDays(trialPeriod),
                            AccountManager.getInstance().getPrice()
                    )
            );

            // Only visibility changes here, so the button keeps the text the layout gave it.
            textSubscribe.setVisibility(View.VISIBLE);
        } else {
            textTerms.setText(App.getStringById(R.string.premium_can_not_be_purchased));
            textSubscribe.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after updatePriceText so that a purchased account overrides the subscribe text; it does
     * nothing when nothing is purchased.
     */
    private void updatePurchasedState() {
        if(AccountManager.getInstance().isPurchased()) {
            textSubscribe.setText(App.getStringById(R.string.premium_purchased));
            // This has to come after ButterKnife.bind, because setting the click listener there
            // makes the view clickable again.
            textSubscribe.setClickable(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_premium, container, false);
        ButterKnife.bind(this, view);

        // The background name comes from the view's tag, set in the layout and cast to String.
        imageLoader.loadBackground(
                (String) imageBg.getTag(),
                imageBg
        );

        imageLoader.loadIcon(
                "fcm-logo-short.png",
                imageLogo
        );

        updatePriceText();
        updatePurchasedState();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.text_subscribe)
    void onSubscribe() {
        // Opens the purchase flow; the binding's click listener calls this for each accepted tap.
        AccountManager.getInstance().startPurchase();
    }
}
