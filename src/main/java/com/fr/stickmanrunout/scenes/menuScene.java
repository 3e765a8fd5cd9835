/*
 * Builds and runs the main menu. It sets up a parallax night sky with drifting clouds, a music
 * toggle saved in preferences, the title, two looping running animations, a Play button that opens
 * level select, and a button that shows a survey or a video ad. createScene calls these builders
 * in order and ends by setting this scene as the video SDK's event listener. A menu-started video
 * view arrives through onVungleView and is counted down from three. At zero, completeIncVungleView
 * destroys the banner and saves the no-ads flag with a timestamp. Banner and ad calls are posted
 * to the Android UI thread with runOnUiThread.
 */
package com.fr.stickmanrunout.scenes;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.fr.stickmanrunout.R;
import com.fr.stickmanrunout.base.BaseScene;
import com.fr.stickmanrunout.gameConstants;
import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.manager.sceneManager;
import com.mopub.mobileads.MoPubView;
import com.pollfish.main.PollFish;
import com.vungle.sdk.VunglePub;

import java.util.Date;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.background.SingleParallaxEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.debug.Debug;

public class menuScene extends BaseScene implements VunglePub.EventListener{

    //  Variables
    Sprite        sMute;
    /**
     * Status line under the buttons. It is rewritten by onVungleView as videos are counted.
     */
    public  Text          noAds;
    public Text remove;
    /**
     * Views still needed to turn ads off. It is held only in this instance and starts at 3.
     */
    int           numVideoWatch = 3;
    /**
     * Set when the Remove button starts a video, so onVungleView counts only those views.
     * onVungleView clears it after each counted view.
     */
    boolean videoAdsfromMenu = false;

    @Override
    public void createScene() {
        createBackground();
        createMusic();
        createAnimations();
        createButtons();
        createAds();

    }

    private void createBackground()
    {
        // Hands this scene to the activity.
        resourceManager.getInstance().activity.setMenuScene(this);
        // The last argument is the parallax speed. The background layer has factor 0 and stays
        // still. The cloud layers have negative factors, so the -3 cloud drifts three times as
        // fast as the -1 clouds.
        AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(400, 240, resourceManager.getInstance().nightBackgroundTxte, vbom)));
        autoParallaxBackground.attachParallaxEntity(new SingleParallaxEntity(-1.0f, 5, new Sprite(800, 400, resourceManager.getInstance().cloud2Txte, vbom), true));
        autoParallaxBackground.attachParallaxEntity(new SingleParallaxEntity(-1.0f, 5, new Sprite(400, 380, resourceManager.getInstance().cloud2Txte, vbom), true));
        autoParallaxBackground.attachParallaxEntity(new SingleParallaxEntity(-3.0f, 5, new Sprite(800, 350, resourceManager.getInstance().cloud1Txte, vbom), true));
        autoParallaxBackground.attachParallaxEntity(new SingleParallaxEntity(-2.0f, 5, new Sprite(450, 450, resourceManager.getInstance().cloud1Txte, vbom), true));
        setBackground(autoParallaxBackground);
    }

    private void createMusic(){
        // Music starts before the saved setting is read; the branch at the end then mutes or
        // enables it.
        resourceManager.getInstance().music1.play();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean musicEnabled = sharedPref.getBoolean(gameConstants.musicEnabled, true);

        // sEnable and sMute sit at the same spot, and only one is attached at a time. Pressing one
        // mutes or enables audio, attaches and registers the other sprite, removes itself, and
        // saves the choice with a synchronous commit.
        sEnable = new Sprite(756, 436, resourceManager.getInstance().enableMusicTxte, vbom){
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                if(pSceneTouchEvent.isActionDown()){
                    resourceManager.getInstance().muteMusicAndSounds();
                    menuScene.this.attachChild(sMute);
                    registerTouchArea(sMute);
                    unregisterTouchArea(this);
                    menuScene.this.detachChild(this);

                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(resourceManager.getInstance().activity);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean(gameConstants.musicEnabled, false);
                    editor.commit();
                }
                return true;
            }
        };

        sMute = new Sprite(756, 436, resourceManager.getInstance().muteMusicTxte, vbom){
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                if(pSceneTouchEvent.isActionDown()){
                    resourceManager.getInstance().enableMusicAndSounds();
                    menuScene.this.attachChild(sEnable);
                    registerTouchArea(sEnable);
                    unregisterTouchArea(this);
                    menuScene.this.detachChild(this);

                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(resourceManager.getInstance().activity);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean(gameConstants.musicEnabled, true);
                    editor.commit();
                }

                return true;
            }
        };

        // The saved setting picks which toggle sprite is shown at start and applies the matching
        // audio state.
        if(musicEnabled){
            attachChild(sEnable);
            registerTouchArea(sEnable);
            resourceManager.getInstance().enableMusicAndSounds();
        }
        else {
            attachChild(sMute);
            registerTouchArea(sMute);
            resourceManager.getInstance().muteMusicAndSounds();
        }
    }

    private void createAnimations(){
        Text sTitle = new Text(300, 430, resourceManager.getInstance().menuFont, resourceManager.getInstance().activity.getResources().getString(R.string.app_name), vbom);
        sTitle.setColor(0, 0, 0);
        attachChild(sTitle);

        AnimatedSprite sMonster = new AnimatedSprite(0, 0, resourceManager.getInstance().monsterTxte, vbom){
            @Override
            public void onManagedUpdate(float pSecondsElapsed){
                super.onManagedUpdate(pSecondsElapsed);

                // The move modifier ends at x = width + sprite width, so this test fires once a
                // pass is over. It then resets the sprite to x 0 and starts a new 5.2 s pass,
                // which loops the animation across the screen.
                if(this.getX() >= this.getWidth() + gameConstants.width){
                    this.setPosition(0, this.getHeight());
                    this.registerEntityModifier(new MoveModifier(5.2f, 0, this.getHeight(), this.getWidth() + gameConstants.width, this.getHeight()));
                }
            }
        };

        sMonster.registerEntityModifier(new MoveModifier(5.2f, 0, sMonster.getHeight(), gameConstants.width + sMonster.getWidth(), sMonster.getHeight()));

        // Display time in milliseconds for each of the six animation frames.
        long MONSTER_ANIMATE[] = {125, 150, 125, 125, 125, 125};
        sMonster.animate(MONSTER_ANIMATE);

        attachChild(sMonster);

        AnimatedSprite sKid = new AnimatedSprite(100, 0, resourceManager.getInstance().babyTxte, vbom){
            @Override
            public void onManagedUpdate(float pSecondsElapsed){
                super.onManagedUpdate(pSecondsElapsed);

                if(this.getX() >= this.getWidth() + gameConstants.width){
                    this.setPosition(0, this.getHeight());
                    this.registerEntityModifier(new MoveModifier(5.0f, 0, this.getHeight(), this.getWidth() + gameConstants.width, this.getHeight()));
                }
            }
        };

        // The first pass starts at x 100. Later passes restart from 0 in onManagedUpdate and take
        // 5.0 s, slightly faster than the monster's 5.2 s.
        sKid.registerEntityModifier(new MoveModifier(5.0f, 100, sKid.getHeight(), gameConstants.width + sKid.getWidth(), sKid.getHeight()));

        long KID_ANIMATE[] = {0, 0, 0, 125, 125, 125};
        sKid.animate(KID_ANIMATE);

        attachChild(sKid);
    }

    private void createButtons(){
        Sprite sPlay = new Sprite(400, 240, resourceManager.getInstance().playTxte, vbom)
        {
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                // Runs on every touch action, so the banner is hidden before the level select loads.
                setAdInvisible();
                if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                    resourceManager.getInstance().button.play();
                    // All steps run inside one touch callback, so only the last value, about 1.4,
                    // takes effect on press.
                    for(float i = 0; i < 1.5f; i = i + .1f){
                        setScale(i);
                    }
                }

                if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
                    // The level select is built and shown on release, not on press.
                    sceneManager.getSceneManager().createLevelScene();
                    sceneManager.getSceneManager().loadLevelScene();

                    for(float i = 1.5f; i > 1; i = i - .1f){
                        setScale(i);
                    }
                    return true;
                }

                return true;
            }
        };

        Text sPlayText = new Text(0, 0, resourceManager.getInstance().levelFont, resourceManager.getInstance().activity.getResources().getString(R.string.play), vbom);
        sPlayText.setPosition(sPlay.getWidth()/2, sPlay.getHeight()/2);
        sPlay.attachChild(sPlayText);


        // Second button, below Play at y 148. It shares the Play texture, so the label can be
        // centred with Play's size.
        Sprite sRemove = new Sprite(400, 148, resourceManager.getInstance().playTxte, vbom)
        {
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
                // On press, the ad work is posted to the UI thread. If the activity reports a
                // survey, the survey is shown. Otherwise a video plays, and videoAdsfromMenu marks
                // it so its view is counted.
                if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(resourceManager.getInstance().activity.getPollFish()) {
                                            PollFish.show();
                                        }
                                        else {
                                            VunglePub.displayAdvert();
                                            videoAdsfromMenu = true;
                                        }
                                    }
                                });
                    resourceManager.getInstance().button.play();
                    for(float i = 0; i < 1.5f; i = i + .1f){
                        setScale(i);
                    }
                }

                if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
                    for(float i = 1.5f; i >= 1; i = i - .1f){
                        setScale(i);
                    }
                    return true;
                }

                return true;
            }
        };

        // The long starting string sets the Text's character capacity, so the longer localized
        // text set next fits.
        remove = new Text(0, 0, resourceManager.getInstance().levelFont, "******************************************************", vbom);
        remove.setText(resourceManager.getInstance().activity.getResources().getString(R.string.removeAdsVideo));
        remove.setPosition(sPlay.getWidth()/2, sPlay.getHeight()/2);
        sRemove.attachChild(remove);


        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
        // The saved no-ads flag decides whether the status line shows the video prompt or the
        // ads-disabled message.
        boolean adsDisabled = sharedPref.getBoolean(gameConstants.noAds, false);

        // Uses the same capacity trick as remove, since onVungleView later writes a counted
        // message here.
        noAds = new Text(400, 100, resourceManager.getInstance().levelFont, "00000000000000000000000000000000000000000000000000000000000000000000000000000000000", vbom);
        noAds.setText(resourceManager.getInstance().activity.getResources().getString(R.string.videoAds));
        noAds.setScale(.6f);
        noAds.setColor(.5f,1,.5f);
        if(adsDisabled)
            noAds.setText(resourceManager.getInstance().activity.getResources().getString(R.string.adsDisabled));


        attachChild(noAds);
        // Both buttons are registered for touches; noAds is display only.
        registerTouchArea(sPlay);
        attachChild(sPlay);
        registerTouchArea(sRemove);
        attachChild(sRemove);
    }

    @Override
    public void onBackKeyPressed() {
        // Back on the menu ends the whole process rather than returning to another scene.
        System.exit(0);
    }

    @Override
    public sceneManager.sceneType getSceneType() {
        return sceneManager.sceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
        dispose();
    }

    Sprite sEnable;

    //Create Ads
    public void createAds(){
        // Looper.prepare throws if the calling thread already has a Looper, and that exception is
        // swallowed. Otherwise it gives the engine thread a Looper for the SDK's init.
        try
        {
            Looper.prepare();
        }
        catch(Exception e) { }
        VunglePub.init(activity, "YOUR_VUNGLE_APP_ID");
        VunglePub.setEventListener(this);
    }

    /**
     * Called once the counter reaches 0. The banner view is destroyed on the UI thread. noAds and
     * the current time in milliseconds are committed, so other code reading these preferences can
     * tell ads are off and since when.
     */
    public void completeIncVungleView(){
        Date date = new Date();

        Debug.d("AdColony Success");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resourceManager.getInstance().activity.getMoPub().destroy();
            }
        });

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(resourceManager.getInstance().activity);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(gameConstants.noAds, true);
        editor.putLong(gameConstants.adsTimeElapsed, date.getTime());
        editor.commit();
    }

    // VunglePub.EventListener callbacks
    public void onVungleAdEnd()
    {
    }

    public void onVungleAdStart()
    {
    }

    /**
     * The SDK calls this after a view. Views not started from the Remove button are ignored, and
     * watchedSeconds is not checked. With numVideoWatch 3, a counted view leaves 2 and shows
     * "Watch 2 videos to remove Ads". At 0, the ads-disabled text replaces it and
     * completeIncVungleView runs.
     */
    public void onVungleView(double watchedSeconds,
                             double totalAdsSeconds)
    {
        if(videoAdsfromMenu) {
            videoAdsfromMenu = false;
            Debug.d("AdColony Shown Success");
            numVideoWatch--;
            noAds.setText("Watch " + numVideoWatch + " videos to remove Ads");
            if(numVideoWatch == 0){
                noAds.setText(resourceManager.getInstance().activity.getResources().getString(R.string.adsDisabled));
                completeIncVungleView();
            }
        }
    }

    /**
     * The banner is an Android view, so its visibility is changed on the UI thread, not the engine
     * thread that handles scene touches.
     */
    public void setAdVisible(){
        resourceManager.getInstance().activity.runOnUiThread(new Runnable() {
            public void run() {
                resourceManager.getInstance().moPubView.setVisibility(MoPubView.VISIBLE);
            }
        });
    }

    public void setAdInvisible(){
        resourceManager.getInstance().activity.runOnUiThread(new Runnable() {
            public void run() {
                resourceManager.getInstance().moPubView.setVisibility(MoPubView.INVISIBLE);
            }
        });
    }
}
