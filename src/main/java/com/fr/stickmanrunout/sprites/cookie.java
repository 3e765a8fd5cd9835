/*
 * A pickup sprite that checks each frame for overlap with the given monster and, on contact, hides
 * itself and gives power to both the monster and the game scene.
 */
package com.fr.stickmanrunout.sprites;

import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.scenes.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class cookie extends AnimatedSprite {

	monster monsterInstance;
	GameScene gameSceneInstance;
	
	public cookie(float pX, float pY, VertexBufferObjectManager vbom, monster monsterP, GameScene gameSceneP){
		super(pX, pY,  resourceManager.getInstance().coinTxte, vbom);
		
		//mapear o monstro passado por parametro
		monsterInstance = monsterP;
		gameSceneInstance = gameSceneP;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		if (this.monsterInstance.collidesWith(this)){
			this.setVisible(false);
			// Stopping its own updates ends the collision check, so a touched cookie adds power
			// only once.
			this.setIgnoreUpdate(true);
			this.monsterInstance.isEating();
			this.monsterInstance.setMorePower();
			this.gameSceneInstance.addPower();
		}
	}

}
