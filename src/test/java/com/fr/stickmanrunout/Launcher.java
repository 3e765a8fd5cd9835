package com.fr.stickmanrunout;

import com.fr.stickmanrunout.base.BaseScene;
import com.fr.stickmanrunout.manager.sceneManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game as Android does, in its host here (Robolectric), and prints what the first screen
 * holds: the current scene, its texts and its buttons. Not part of the test run; the README says how
 * to start it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class Launcher {
	private BaseScene scene;

	@Test
	public void start() {
		Robolectric.buildActivity(GameActivity.class).setup();
		scene = sceneManager.getSceneManager().getCurrentScene();
		System.out.println("Current scene: " + scene.getSceneType());
		print(scene, "");
	}

	private void print(Entity parent, String indent) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity entity = parent.getChildByIndex(i);
			String what = entity instanceof Text ? "text \"" + ((Text) entity).getText() + "\""
					: entity instanceof Sprite ? "image " + ((Sprite) entity).getTextureRegion()
					: entity.getClass().getSimpleName();
			System.out.printf("%s%s%s at (%.0f, %.0f)%n", indent,
					scene.getTouchAreas().contains(entity) ? "button: " : "", what, entity.getX(), entity.getY());
			print(entity, indent + "    ");
		}
	}
}
