package com.landezo.fullcomposition.application;

import android.app.Application;
import android.graphics.Typeface;

import com.landezo.fullcomposition.constants.Constants;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * The application object. INSTANCE is the process-wide Context for analytics, WeChat and fonts,
 * and is set before any activity starts.
 */
public class MainApplication extends Application {

    public static MainApplication INSTANCE;

    /**
     * Umeng keys of this app; placeholders until the real ones are filled in.
     */
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String UMENG_CHANNEL = "umeng";

    /**
     * QQ keys for sharing; placeholders.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * The three weights of the app font, read once from assets/fonts.
     */
    private Typeface typeface;
    private Typeface typefaceM;
    private Typeface typefaceB;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;

        typeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        typefaceM = Typeface.createFromAsset(getAssets(), "fonts/medium.ttf");
        typefaceB = Typeface.createFromAsset(getAssets(), "fonts/bold.ttf");

        // Analytics and push (MobclickAgent, PushAgent in BaseActivity) need this first.
        UMConfigure.init(this, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);

        // Keys of the platforms the share sheet offers (SHARE_MEDIA.WEIXIN and SHARE_MEDIA.QQ).
        PlatformConfig.setWeixin(Constants.WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
    }

    /**
     * Regular weight, for body text.
     */
    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Medium weight, for titles.
     */
    public Typeface getTypefaceM() {
        return typefaceM;
    }

    /**
     * Bold weight, for headings of cards.
     */
    public Typeface getTypefaceB() {
        return typefaceB;
    }
}
