/*
 * Application subclass that stores itself in a static instance so static helpers can read
 * resources, colours, dimensions and strings anywhere in the app. onCreate runs in this order: it
 * sets the server URLs from the stored host, builds the dependency component and injects into this
 * object, then applies the language-wrapped context. Consent callbacks from AdManager start crash
 * reporting, logging and ads once, then open the global screen through the registered
 * AgreementActivity. When ad initialization completes, the interstitial helper is created and an
 * AdsLoadedEvent is posted on the adLoader bus. Every static helper needs onCreate to have run
 * first.
 */
package com.syrovik.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import androidx.multidex.MultiDex;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.ads.InterstitialManager;
import eventbus.EventBus;
import context.ContextHolder;
import app.di.ComponentInjector;
import events.AdsLoadedEvent;
import app.fifa.AppInit;
import app.prefs.PrefsStore;
import app.util.LanguageManager;
import app.util.Tracer;

import com.fcm.R;
import com.syrovik.app.mvp.agreement.AgreementActivity;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class App extends Application {

    /**
     * Assigned in onCreate; static helpers dereference it, so calling them earlier throws
     * NullPointerException.
     */
    private static App instance;

    /**
     * Language-wrapped context used for string lookups; replaced by initSettings and
     * updateContext, while the other helpers read the plain application context.
     */
    private Context appContext;

    /**
     * Package-visible so AppSetters can assign it; initAds posts AdsLoadedEvent on it, so it must
     * be set before ad initialization completes.
     */
    EventBus adLoader;

    /**
     * Built in onCreate and null before it; views such as AdsItemViewHolder call inject on it.
     */
    private static ComponentInjector appComponent;

    public static ComponentInjector getAppComponent() {
        return appComponent;
    }

    /**
     * Held weakly so it does not keep a finished activity alive; get returns null once the
     * activity is collected.
     */
    private static WeakReference<GlobalActivity> currentActivity;

    private AgreementActivity agreementActivity;

    private boolean servicesInitialized = false;

    private void initServicesOnce() {
        if(servicesInitialized) {
            //called from several consent callbacks,
            //so, prevent initializing it twice
            return;
        }

        enableCrashReporting();
        initLogging();
        initAds();
        servicesInitialized = true;
    }

    private void initLogging() {
    }

    private void enableCrashReporting() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    /**
     * getDimension gives pixels, and dividing by density converts them to dp, truncated by the
     * cast: 48px at density 2.0 gives 24, and 50px at 3.0 gives 16.67, which becomes 16.
     */
    public static int dimenToDp(int resId) {
        return (int) ((instance.getApplicationContext().getResources().getDimension(resId)) /
                instance.getApplicationContext().getResources().getDisplayMetrics().density);
    }

    public static GlobalActivity getCurrentActivity() {
        if (currentActivity == null) return null;
        return currentActivity.get();
    }

    /**
     * Resources.getIdentifier returns 0 when no id resource has that name, so callers get 0 for an
     * unknown name.
     */
    public static int getIdByName(String idName) {
        String packageName = instance.getApplicationContext().getPackageName();
        return instance.getApplicationContext().getResources().getIdentifier(idName, "id", packageName);
    }

    /**
     * Returns null for an unknown name; otherwise it resolves through getStringById, so the text
     * follows the wrapped language.
     */
    public static String getStringByName(String idName) {
        String packageName = instance.getApplicationContext().getPackageName();
        int result = instance.getApplicationContext().getResources().getIdentifier(idName, "string", packageName);
        if (result == 0) {
            return null;
        }
        return getStringById(result);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/syrovik/app/App;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // Set right after super.onCreate so everything below, and the injected objects, can use
        // the static helpers.
        instance = this;

        applyServerUrls();

        App.this.appContext = this;

        // The component gets a ContextHolder for this App, and inject then fills this object's
        // injected members.
        appComponent = ComponentInjectorImpl.builder().contextHolder(new ContextHolder(this)).build();
        appComponent.inject(this);

        initSettings();
    }

    /**
     * The default language must be applied before wrapping so the wrapped context picks it up.
     */
    public void initSettings() {
        LanguageManager.applyDefaultLanguage();

        appContext = LanguageManager.wrapContext(App.this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageManager.wrapContext(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base is wrapped before it is attached, so application-level resources follow the
        // chosen language; MultiDex is installed only after attaching.
        super.attachBaseContext(LanguageManager.wrapContext(base));
        MultiDex.install(this);
    }

    public void updateContext() {
        appContext = LanguageManager.wrapContext(this);
    }


    /**
     * The withheld, not-required and obtained callbacks start services once and open the global
     * screen. onError opens the screen without starting services. onConsentRequired and
     * onConsentObtained also schedule a consent edit when the just-revoked flag is set.
     */
    private AdManager.ConsentCallback consentListener = new AdManager.ConsentCallback() {
        @Override
        public void onConsentRequired() {
            Tracer.trace("consent -> onConsentRequired");
            if (PrefsStore.isUsersContentAgreementJustRevoked()) {
                scheduleConsentDismiss();
            }
        }

        @Override
        public void onConsentWithheld() {
            Tracer.trace("consent -> onConsentDeclined");
            initServicesOnce();
            if (App.this.agreementActivity != null) {
                App.this.agreementActivity.openGlobalActivity();
            }
        }

        @Override
        public void onConsentNotRequired() {
            Tracer.trace("consent -> onConsentNotNeeded");
            initServicesOnce();
            if (App.this.agreementActivity != null) {
                App.this.agreementActivity.openGlobalActivity();
            }
        }

        @Override
        public void onConsentObtained() {
            Tracer.trace("consent -> onConsentObtained");
            initServicesOnce();
            if (App.this.agreementActivity != null) {
                App.this.agreementActivity.openGlobalActivity();
            }
            if (PrefsStore.isUsersContentAgreementJustRevoked()) {
                scheduleConsentDismiss();
            }
        }

        @Override
        public void onError(String error) {
            Tracer.trace("consent -> onError ");
            if (App.this.agreementActivity != null) {
                App.this.agreementActivity.openGlobalActivity();
            }
        }
    };

    /**
     * For a stored host H, siteUrl becomes "H/" and apiUrl becomes "H/api/".
     */
    private void applyServerUrls() {
        AppInit.siteUrl = PrefsStore.getMainHost() + "/";
        AppInit.apiUrl = PrefsStore.getMainHost() + "/api/";
    }

    private AdManager consentManager;

    /**
     * The first call creates the manager through getInstance, and later calls reconfigure it with
     * the new activity and the same listener. Without a network, the global screen opens straight
     * away instead of waiting for a consent callback.
     */
    public void showConsent(AppCompatActivity activity) {
        if (consentManager == null) {
            consentManager = AdManager.getInstance(activity, consentListener);
        } else {
            consentManager.reconfigure(activity, consentListener);
        }

        if (!isNetworkConnected()) {
            if (agreementActivity != null) {
                agreementActivity.openGlobalActivity();
            }
        }
    }

    /**
     * The just-revoked flag is cleared before editConsent, so a later onConsentRequired or
     * onConsentObtained does not schedule another dismiss.
     */
    private void dismissConsent() {
        if(consentManager != null) {
            PrefsStore.saveUsersContentAgreementJustRevoked(false);
            consentManager.editConsent();
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on a thread with one;
     * dismissConsent runs 3000 ms later.
     */
    private void scheduleConsentDismiss() {
        new Handler().postDelayed(this::dismissConsent, 3000);
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * -1 is a sentinel that means no colour, and it is mapped to the transparent colour resource.
     */
    public static int getColorOrTransparent(int id) {
        if(id == -1) {
            id = R.color.transparent;
        }
        return ContextCompat.getColor(instance.getApplicationContext(), id);
    }

    public static int getDimensionPixelSize(int id) {
        return instance.getApplicationContext().getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawableById(int id) {
        return ContextCompat.getDrawable(instance.getApplicationContext(), id);
    }

    public static App getInstance() {
        return instance;
    }

    public static int getIntegerById(int id) {
        return instance.getApplicationContext().getResources().getInteger(id);
    }

    public static String getStringById(int id) {
        return instance.appContext.getString(id);
    }

    /**
     * Any exception, for example a missing resource or arguments that do not fit the format,
     * yields an empty string rather than propagating.
     */
    public static String getStringFormatted(int id, Object... args) {
        try {
            return instance.appContext.getResources().getString(id, args);
        } catch(Exception e) {
            return "";
        }
    }

    public static String[] getStringArrayById(int id) {
        return instance.appContext.getResources().getStringArray(id);
    }

    public static void setCurrentActivity(GlobalActivity globalActivity) {
        currentActivity =  new WeakReference<>(globalActivity);
    }

    private boolean adsInitialized = false;

    public boolean isAdsInitialized() {
        return adsInitialized;
    }

    /**
     * The completion callback sets adsInitialized, creates the interstitial helper and then posts
     * AdsLoadedEvent, so subscribers see the flag already true.
     */
    public void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                adsInitialized = true;

                initAdsHelper();
                adLoader.post(new AdsLoadedEvent());
            }
        });

    }

    private InterstitialManager adsHelper;

    public void initAdsHelper() {
        adsHelper = InterstitialManager.getInstance(this);
    }

    public void setAgreementActivity(AgreementActivity aa) {
        this.agreementActivity = aa;
    }

    public AdManager getConsentManager() {
        return consentManager;
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when there is no
     * connectivity service, the array is null or no entry is connected.
     */
    public static boolean isNetworkConnected(){
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                NetworkInfo info[] = cm.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            }catch (Exception e){
                //state unreadable, assume connected
                return true;
            }
        }else
            return false;

        return false;
    }
}
