/*
 * Hosts the game on AndEngine and layers banner ads, interstitial ads and survey callbacks over
 * it. The engine calls onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene
 * in turn. These set up the camera, hand it and the other shared objects to resourceManager, then
 * build and load the menu through sceneManager. onSetContentView builds the view tree and uses
 * shared preferences to decide whether ads load. A completed survey stores a no-ads flag with a
 * timestamp, checkAdsTimeElapsed clears that flag three hours later, and the survey callbacks
 * update labels on the menu registered through setMenuScene.
 */
package com.fr.stickmanrunout;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.manager.sceneManager;
import com.fr.stickmanrunout.scenes.menuScene;
import com.fx.a.m;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;

import java.io.IOException;
import java.util.Date;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements MoPubInterstitial.InterstitialAdListener,PollfishSurveyCompletedListener,PollfishClosedListener
,PollfishSurveyReceivedListener,PollfishSurveyNotAvailableListener,PollfishUserNotEligibleListener
{

	private menuScene menu;
	private BoundCamera camera;
    /**
     * Holds the preference value passed to setAds; getAds reads shared preferences directly rather
     * than this field.
     */
    private boolean noAds;
	private String SurveyAvailable=null;
	/**
	 * Set to true by onPollfishSurveyReceived and read back through getPollFish.
	 */
	private boolean PollFishAvailable=false;

    private MoPubView moPubView;
	/**
	 * Public so that loadInterstitial can reach it through the activity reference kept by
	 * resourceManager.
	 */
	public MoPubInterstitial mInterstitial;

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps the engine's update rate at 60 frames per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		//ENGINE SETTING
		camera = new BoundCamera(0, 0, gameConstants.width,
				gameConstants.height);
		// FillResolutionPolicy stretches the 800 by 480 view to fill the whole screen in fixed
		// landscape.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				this.camera);
		//START WITH MUSIC
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions()
				.setRequestedMultiSampling(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		return engineOptions;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is forwarded to whichever scene sceneManager reports as current. Every key,
		// back included, then returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK
				) {
			sceneManager.getSceneManager().getCurrentScene()
					.onBackKeyPressed();
		}
		return false;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
					throws IOException {

        // Passes the engine, the activity, the camera, the vertex buffer manager and the banner
        // field assigned in onSetContentView into the shared resource manager, which scenes read
        // from later.
        resourceManager.loadResourceManager(mEngine, this, camera,
                getVertexBufferObjectManager(),moPubView);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		// Menu creation is delegated to sceneManager, which receives the callback and so must
		// report when the scene is created.
		sceneManager.getSceneManager().createMenuScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback)
					throws IOException {
		// Loads the menu into the created scene before signalling that population has finished.
		sceneManager.getSceneManager().loadMenuScene();
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

    @Override
    protected void onSetContentView() {



        // Runs before the preference is read so that a no-ads flag older than three hours is
        // already cleared when setAds and getAds see it.
        checkAdsTimeElapsed();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        setAds(preferences.getBoolean(gameConstants.noAds, false));


        m.getInstance(getApplicationContext());
        com.ose.a.m.getInstance(getApplicationContext());


        final FrameLayout mFrameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);

        // The render surface is added to the frame first, so views added later are drawn over the
        // game.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);

        final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
        mFrameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);


        // This activity is registered as listener, so onInterstitialLoaded shows the ad as soon as
        // any load() call completes.
        mInterstitial = new MoPubInterstitial(this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
        mInterstitial.setInterstitialAdListener(this);
        // getAds is true when no unexpired no-ads flag is stored, so ads load only for users who
        // have not earned removal.
        if(getAds()) {
            mInterstitial.load();
        }

        moPubView = new MoPubView(this);
        moPubView.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");
        if(getAds()) {
            moPubView.loadAd();
        }
        // The banner spans the full width with its own height and is anchored top-right on top of
        // the render surface.
        mFrameLayout.addView(moPubView, adViewLayoutParams);
        this.setContentView(mFrameLayout, frameLayoutLayoutParams);
    }
    public void checkAdsTimeElapsed(){
        Date currentDate = new Date();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        long adsTimer = preferences.getLong(gameConstants.adsTimeElapsed,0);
        // 3*60*60*1000 is 10,800,000 ms, three hours. If no timestamp is stored it defaults to 0,
        // so the difference is always larger and the flag is reset.
        if(currentDate.getTime()-adsTimer>3*60*60*1000){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(gameConstants.noAds, false);
            editor.commit();
        }
    }
    public boolean getAds(){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Inverts the stored flag: a stored true (no ads) gives false.
        return !preferences.getBoolean(gameConstants.noAds, false);
    }
    public void setAds(boolean value){
        noAds=value;
    }

    public MoPubView getMoPub(){return moPubView;}
	@Override
	public void onResume(){
		super.onResume();
		// Re-initialised on every resume at the bottom-left with padding 5, then hidden straight
		// away.
		PollFish.customInit(this,"YOUR_POLLFISH_API_KEY",Position.BOTTOM_LEFT,5);
		PollFish.hide();

	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial arg0) {}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial arg0) {}

	@Override
	public void onInterstitialFailed(MoPubInterstitial arg0, MoPubErrorCode arg1) {}

	/**
	 * Shows the interstitial the moment it loads, so each load call doubles as a display request.
	 */
	@Override
	public void onInterstitialLoaded(MoPubInterstitial arg0) {mInterstitial.show();}

	@Override
	public void onInterstitialShown(MoPubInterstitial arg0) {}

	//pollfish
	@Override
	public void onUserNotEligible() {}
	@Override
	public void onPollfishSurveyNotAvailable() {}
	@Override
	public void onPollfishSurveyReceived(boolean playEffect, int offerWallCredibility) {
        // Written through resourceManager's activity reference rather than this, so it only
        // reaches this instance if that reference points here.
        resourceManager.getInstance().activity.PollFishAvailable=true;
        // Dereferences menu, so setMenuScene must have been called before a survey arrives.
        menu.noAds.setText(getResources().getString(R.string.ads));
        menu.remove.setText(getResources().getString(R.string.removeAdsSurvey));
	}
	@Override
	public void onPollfishClosed() {
		
	}
	@Override
	public void onPollfishSurveyCompleted(boolean playEffect, int offerWallCredibility) {
        SharedPreferences preferences;
        Date currentDate = new Date();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // The flag and its timestamp are committed together, which starts the three-hour window
        // that checkAdsTimeElapsed measures.
        editor.putBoolean(gameConstants.noAds, true);
        editor.putLong(gameConstants.adsTimeElapsed,currentDate.getTime());
        editor.commit();
        menu.noAds.setText(getResources().getString(R.string.adsDisabled));
        // Hides the banner now. Whether ads load later is decided in onSetContentView from the
        // stored flag.
        moPubView.setVisibility(View.INVISIBLE);

	}

	public MoPubInterstitial getInterstitial() {return mInterstitial;}
	/**
	 * Reloads through the shared activity reference; with this activity as listener, a successful
	 * load leads straight to onInterstitialLoaded showing it.
	 */
	public void loadInterstitial(){resourceManager.getInstance().activity.mInterstitial.load();}
	public boolean getPollFish() { return PollFishAvailable; }
	public void setMenuScene(menuScene menu){
		this.menu=menu;
	}

}
