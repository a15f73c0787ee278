/*
 * Exposes the generated styleable arrays of the custom views as named constants. Each field is the
 * same array object as its R.styleable entry, not a copy.
 */
package app.di;

import com.fcm.R;

/**
 * Attribute arrays of the app's custom views (the styleables of res/values/attrs.xml). Each view
 * reads its attributes by index, in the order given there.
 */
public final class ResourceIds {

    public static final int[] menuItemAttrs = R.styleable.MenuItem;
    public static final int[] playerCardAttrs = R.styleable.CommonPlayerCard;
    public static final int[] commonSquadAttrs = R.styleable.CommonSquad;
    public static final int[] commonTextPairAttrs = R.styleable.CommonTextPair;
    public static final int[] commonTextAndIconAttrs = R.styleable.CommonTextAndIcon;
    public static final int[] commonPlayerStatWithImageAttrs = R.styleable.CommonPlayerStatWithImage;
    public static final int[] commonPlayerStatAttrs = R.styleable.CommonPlayerStat;
    public static final int[] commonProgressAttrs = R.styleable.CommonProgress;
    public static final int[] commonEditMinMaxAttrs = R.styleable.CommonEditMinMax;
    public static final int[] fixedHeightScrollViewAttrs = R.styleable.FixedHeightScrollView;

    /**
     * Private, so the class is never instantiated.
     */
    private ResourceIds() {
    }
}
