/*
 * Base activity that adds AdMob advertising and a rate-me prompt to screens extending it. A
 * subclass calls initAdsService once its layout is set. That places a smart banner in the adsBox
 * container, may show the rating dialog, and starts loading an interstitial. The interstitial's
 * listener sets isLoaded, which subclasses check before showing the ad, and the banner is paused
 * and resumed with the activity.
 */
package base;

import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.library.OnRatingListener;
import com.library.R;
import com.library.RateMeDialog;
import com.library.RateMeDialogTimer;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class BaseMainActivity extends FragmentActivity {

    protected static int positionShow = 0;
    protected AdView adMob_smart;
    protected InterstitialAd adMob_interstitial;
    protected String adsType = "1";
    protected RevMob revmob;
    protected RevMobBanner banner;
    protected RevMobFullscreen fullscreen;
    protected StartAppAd startAppAd;
    protected LinearLayout boxAction;

    /**
     * Set by the interstitial listener once an ad has loaded; it is not reset after the ad is
     * shown.
     */
    protected boolean isLoaded = false;

    protected void initAdsService() {
        adMob_smart = new AdView(this);
        adMob_smart.setAdUnitId(getString(R.string.adMobUnitId_banner));
        adMob_smart.setAdSize(AdSize.SMART_BANNER);
        // findViewById needs the content view, so this must run after setContentView with a layout
        // holding adsBox.
        ViewGroup layout = findViewById(R.id.adsBox);
        layout.addView(adMob_smart);
        AdRequest.Builder builder = new AdRequest.Builder();
        adMob_smart.loadAd(builder.build());
        // The threshold comes from a string resource, so it must be a plain integer or parseInt
        // throws NumberFormatException.
        int launchTimes = Integer.parseInt(getString(R.string.launchTimes));
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(this, 2, launchTimes))
            showCustomRateMeDialog();
        showInterstitial();
    }

    public void showInterstitial() {
        getString(R.string.typeAds);
        // Each call builds a new InterstitialAd and replaces the one held before; it is only
        // loaded here, not shown.
        adMob_interstitial = new InterstitialAd(this);
        adMob_interstitial.setAdUnitId(getString(R.string.adMobUnitId_intersitial));
        AdRequest.Builder builder = new AdRequest.Builder();
        adMob_interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                isLoaded = true;
            }
        });
        adMob_interstitial.loadAd(builder.build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner exists only after initAdsService has run, so this check covers a resume that
        // comes before it.
        if (adMob_smart != null)
            adMob_smart.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adMob_smart != null)
            adMob_smart.pause();
    }

    private void showCustomRateMeDialog() {
        new RateMeDialog.Builder(getPackageName(), getString(com.bratato.wallpapers.hd.R.string.app_name))
                .showAppIcon(com.bratato.wallpapers.hd.R.drawable.ic_launcher)
                .setShowShareButton(true)
                .setOnRatingListener(new OnRatingListener() {
                    public void onRating(RatingAction action, float rating) {
                        // A rating of 3.5 or below shows a thank-you toast, so a 3-star rating
                        // shows it and a 4-star rating does nothing here.
                        if (rating <= 3.5) {
                            Toast.makeText(BaseMainActivity.this, getString(R.string.rateAppThankyou), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {

                    }
                }).build().show(getFragmentManager(), "custom-dialog");
    }
}
