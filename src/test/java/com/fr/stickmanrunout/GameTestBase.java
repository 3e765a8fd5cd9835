package com.fr.stickmanrunout;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fr.stickmanrunout.base.BaseScene;
import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.manager.sceneManager;
import com.fr.stickmanrunout.sprites.monster;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the game as Android does and plays it as a user would: taps on the render surface view at
 * camera coordinates (800x480, y up) and time passed on the main looper. sceneManager keeps the
 * engine of the first GameActivity of its JVM, so a test class starts the game once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public abstract class GameTestBase {
	protected GameActivity activity;
	protected View view;

	protected static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	protected void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	protected void tap(float x, float y) {
		float px = x / gameConstants.width * view.getWidth(), py = (1 - y / gameConstants.height) * view.getHeight();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
	}

	/** Taps the level-select tile of level n (three rows of five). */
	protected void tapTile(int n) {
		tap(100 * (.75f + (n - 1) % 5) * 1.15f, 380 - 150 * ((n - 1) / 5));
	}

	/** From the menu, Play and the tile of level n open the game at that level. */
	protected void openLevel(int n) {
		tap(400, 240);
		tapTile(n);
	}

	protected static void idle(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/** Lets the game run, a frame at a time, until the condition holds; fails after the given seconds. */
	protected static void runUntil(BooleanSupplier condition, float seconds) {
		for (int frame = 0; !condition.getAsBoolean(); frame++) {
			if (frame * 16 > seconds * 1000) {
				throw new AssertionError("Condition not met in " + seconds + " s");
			}
			idle(16);
		}
	}

	protected static BaseScene scene() {
		return sceneManager.getSceneManager().getCurrentScene();
	}

	protected static sceneManager.sceneType sceneType() {
		return sceneManager.getSceneManager().getCurrentSceneType();
	}

	protected static HUD hud() {
		return resourceManager.getInstance().camera.getHUD();
	}

	protected static <T> List<T> all(Entity parent, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i))) {
				found.add(type.cast(parent.getChildByIndex(i)));
			}
		}
		return found;
	}

	protected static monster monster() {
		return all(scene(), monster.class).get(0);
	}

	protected static boolean showsText(Entity parent, String text) {
		return all(parent, Text.class).stream().anyMatch(t -> t.getText().toString().equals(text));
	}

	protected static boolean showsImage(Entity parent, ITextureRegion image) {
		return all(parent, Sprite.class).stream().anyMatch(s -> s.getTextureRegion() == image);
	}
}
