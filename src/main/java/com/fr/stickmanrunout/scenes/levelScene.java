/*
 * Shows the level-select screen: fifteen numbered level tiles over the night background, in three
 * rows of five. createScene reads the saved unlock count first, so that populateLevel can build
 * each tile enabled or locked, and then hides the banner ad. Each tile is attached and registered
 * for touches. Touch handling lives in the level sprite. Pressing back shows the banner again,
 * returns to the menu and unloads the level resources.
 */
package com.fr.stickmanrunout.scenes;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fr.stickmanrunout.base.BaseScene;
import com.fr.stickmanrunout.gameConstants;
import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.manager.sceneManager;
import com.fr.stickmanrunout.sprites.level;
import com.mopub.mobileads.MoPubView;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class levelScene extends BaseScene {
    //Variables
                   int         currentLevel = 0;

    @Override
    public void createScene() {
        // getCurrentLevel must run before populateLevel, because the enabled flags are computed
        // from currentLevel; the other way round, every tile would be locked.
        createBackground();
        getCurrentLevel();
        populateLevel();
        setAdInvisible();
    }


    private void createBackground() {
        setBackground(new SpriteBackground(new Sprite(400, 240, resourceManager.getInstance().nightBackgroundTxte, vbom)));
    }

    private void getCurrentLevel() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
        // Defaults to 1 when nothing is saved, so on first run only level 1 is playable.
        currentLevel = sharedPref.getInt(gameConstants.currentLevel, 1);
    }

    private void populateLevel() {
        boolean        levelEnable;

        int middleRowColumn = 0;
        int bottomRowColumn = 0;

        // Index x runs 0 to 14, and the tile number is x + 1. With currentLevel 3, x = 0, 1 and 2
        // pass the test below, so tiles 1 to 3 are enabled.
        for(int x = 0; x < 15; x++){
            if(x < currentLevel)
                levelEnable = true;
            else
                levelEnable = false;

            // Three rows of five at y 380, 230 and 80; the column index is x, then middleRowColumn,
            // then bottomRowColumn, each starting at 0 in its row.
            if(x < 5){
                // X is texture width × (0.75 + column) × 1.15. With a width of 100, column 0 gives
                // 86.25 and column 1 gives 201.25, so the step between tiles is 115.
                Sprite level = new level(resourceManager.getInstance().squareTxte.getWidth() * ((.75f + x) * 1.15f), 380, vbom, x+1, levelEnable);
                attachChild(level);
                registerTouchArea(level);
            }
            else if(x < 10){
                Sprite level = new level(resourceManager.getInstance().squareTxte.getWidth() * ((.75f + middleRowColumn) * 1.15f), 230, vbom, x + 1, levelEnable);
                attachChild(level);
                registerTouchArea(level);
                middleRowColumn++;
            }
            else {
                Sprite level = new level(resourceManager.getInstance().squareTxte.getWidth() * ((.75f + bottomRowColumn) * 1.15f), 80, vbom, x + 1, levelEnable);
                attachChild(level);
                registerTouchArea(level);
                bottomRowColumn++;
            }
        }
    }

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


    @Override
    public void onBackKeyPressed() {
        // The banner is shown again before the menu loads, because createScene hid it on entry.
        setAdVisible();
        sceneManager.getSceneManager().loadMenuScene();
        // Resources are unloaded after the switch to the menu has been requested.
        resourceManager.getInstance().unloadLevelResources();
    }

    @Override
    public sceneManager.sceneType getSceneType() {
        return sceneManager.sceneType.SCENE_LEVEL;
    }

    @Override
    public void disposeScene() {

    }

}
