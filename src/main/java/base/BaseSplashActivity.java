/*
 * Splash screen base that waits a fixed delay, then opens the wallpaper selection screen and
 * closes itself. onStartSplash starts push notifications, underlines the privacy link and posts
 * the navigation runnable on a Handler. Tapping the link cancels the pending runnable and shows
 * the privacy dialog. Confirming the dialog shortens the delay and calls onStartSplash again,
 * which posts a fresh runnable. admobFullScreen separately loads an interstitial and shows it as
 * soon as it loads.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.bratato.wallpapers.hd.R;
import com.bratato.wallpapers.hd.SelectWallpaperActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.library.PrivacyDialog;
import com.onesignal.OneSignal;

public class BaseSplashActivity extends Activity {
    /**
     * Static, so the shortened one-second value set after the privacy dialog stays in force for
     * later splashes in the same process.
     */
    private static int SPLASH_TIME_OUT = 3500;
    String adsType = "1";
    InterstitialAd adMob_interstitial;

    private Handler handler;
    private Runnable runnable;

    protected void onStartSplash() {
        OneSignal.startInit(this).init();
        final TextView tvPolicy = findViewById(R.id.tvPolicy);
        tvPolicy.setPaintFlags(tvPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(handler != null && runnable != null)
                    handler.removeCallbacks(runnable);

                PrivacyDialog.onShowPrivacy(BaseSplashActivity.this, new PrivacyDialog.OnPrivacyListenter() {
                    @Override
                    public void OnPrivacyReadOkayListener() {
                        SPLASH_TIME_OUT = 1000;
                        // Re-running the whole setup posts navigation again, now with the 1000 ms
                        // delay, so the next screen opens one second after the dialog is
                        // confirmed.
                        onStartSplash();
                    }
                });
            }
        });
        handler = new Handler();
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(BaseSplashActivity.this, SelectWallpaperActivity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    void admobFullScreen(){
        adMob_interstitial = new InterstitialAd(this);
        adMob_interstitial.setAdUnitId(getString(com.library.R.string.adMobUnitId_intersitial));
        AdRequest.Builder builder = new AdRequest.Builder();
        adMob_interstitial.loadAd(builder.build());
        adMob_interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                if(adMob_interstitial != null)
                    adMob_interstitial.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handler.removeCallbacks(runnable);
    }
}
