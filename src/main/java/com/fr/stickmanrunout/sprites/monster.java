package com.fr.stickmanrunout.sprites;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.fr.stickmanrunout.gameConstants;
import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.scenes.GameScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The player. It runs automatically, double-jumps, speeds up every 1000 pixels of progress, and
 * dies when it falls below Y 0 or hits a baby.
 */
public class monster extends AnimatedSprite {

	private Body body;
	private float secondsElapsed;
	private float secondsLastJump;
	private Boolean isRunning = false; //A correr ou parado
	private Boolean isInTheGround = true;
	private final int numberOfJumpsAllowed = 2;
	private int currentNumberOfJumps = 0;
	public int currentPower = 1; //poder agressivo
	public boolean isTryingToJump = false;
	public boolean isDied = false;
	public boolean win = false;
	public int numberOfDeaths = 0;
	public float xDistance = 100; //ultimo X em que a velocidade aumentou
	private float ratioVelocity = 1;
	private long ratioAnimation = 60;
	private GameScene scene;

	public monster(float pX, float pY, VertexBufferObjectManager vbom, final Camera camera, final PhysicsWorld pPhysicsWorld, GameScene sceneP){
		super(pX, pY,  resourceManager.getInstance().monsterTxte, vbom);


		camera.setChaseEntity(this);
		scene = sceneP;

		setIsInTheGround(true);

		this.createBody(camera, pPhysicsWorld);

	}


	/* ----------- FUNCTIONS ------------ */

	private void createBody(final Camera camera, final PhysicsWorld mPhysicsWorld){
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0f, .5f, .0f);
		// This overrides the 0.5 elasticity passed above, so landings never bounce.
		FIXTURE_DEF.restitution = 0f; 
		body = PhysicsFactory.createBoxBody(mPhysicsWorld, this, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
		body.setUserData("player");
		body.setFixedRotation(true);

		// Only position is synced, not rotation, matching the fixed-rotation body.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false) {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				camera.onUpdate(0.1f);
				monster.this.secondsElapsed += pSecondsElapsed;

				//increase score
				monster.this.scene.increaseScoreText(Math.abs(monster.this.getX()));

				//aumentar a velocidade por X pixeis
				if ((monster.this.getX() - monster.this.xDistance) >= 1000){
					monster.this.xDistance = monster.this.getX(); //definir novo X
					monster.this.ratioVelocity += 0.03f;
					monster.this.ratioAnimation -= 2;
				}


				//caiu para fora do mapa
				if (monster.this.getY() < 0){
					if (!win){
						if (!monster.this.isDied){
							//nao deixar que apareca duas vezes a msm animacao...
							//CHUGA CHUGA WOOOO (som)
							resourceManager.getInstance().falling.play();
						}
						monster.this.die(true);
					}
				}

				//CHUGA CHUGA WOOOO (andar para a frente)
				if (monster.this.isRunning){
					// Horizontal velocity is reapplied every step, so contacts can't slow the run.
					monster.this.body.setLinearVelocity(new Vector2(15*monster.this.ratioVelocity, monster.this.body.getLinearVelocity().y));
				}
			}
		});

	}
	//-------------- JUMP --------------

	public void jump() {
		// The flag is set even when the jump is refused.
		this.isTryingToJump = true;
		// Grounded means fewer than 2 jumps used. The second jump rechecks the 0.4 s window;
		// outside it, the count still rises and the sound plays, but no upward velocity is
		// applied.
		if (getIsInTheGround() || jumpAllowed()){ 
			long[] PLAYER_ANIMATE = new long[]{0, 0, 0, 0, 0, 125};
			animate(PLAYER_ANIMATE);   //<--- saltar

			if (currentNumberOfJumps == 1){
				if (jumpAllowed()) //verificar se ainda pode saltar
					body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 12));

				currentNumberOfJumps += 1;
				//JUUUUMPPPPPPPPP ( salto em si )
    			resourceManager.getInstance().jump.play();
			}else{
				body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 12));

				currentNumberOfJumps += 1;
				//JUUUUMPPPPPPPPP ( salto em si )
    			resourceManager.getInstance().jump.play();
			}
			//definir o numero em segundos deste salto para poder dar segundo salto
			secondsLastJump = secondsElapsed;
		}
	}

	/**
	 * True only within 0.4 s of the previous jump and while fewer than 2 jumps are used.
	 */
	private Boolean jumpAllowed(){
		//recebe num de segundos deste jump
		float secondsSinceLastJump = secondsElapsed - secondsLastJump;
		if (secondsSinceLastJump < gameConstants.maxSecondElapsedInJumps){
			//existe a possibilidade de dar outro salto
			return currentNumberOfJumps < numberOfJumpsAllowed;
		}else{
			return false;
		}
	}

	//-------------- SCREAM / EAT ---------------

	public void scream(){
		//reduzir 1 vida ao poder agressivo...
		currentPower -= 1;

		long[] PLAYER_ANIMATE = new long[]{0, 0, 0, 0, 125, 0};
		animate(PLAYER_ANIMATE);

		//SCREAMMMMMMMMMMM
		resourceManager.getInstance().screaming.play();
	}

	public void isEating(){
		long[] PLAYER_ANIMATE = new long[]{0, 0, 0, 0, 0, 125};
		animate(PLAYER_ANIMATE);

		//som de comer
		resourceManager.getInstance().eating.play();
	}

	//-------------- DIE -----------------
	public void die(boolean falling){

		// The isDied guard makes the sound, death counter, scene.die() and the -18 knockback
		// happen once per life.
		if (!isDied){
			//VAAZAAAAA (som)
			if (!falling)
				resourceManager.getInstance().die.play();

			resourceManager.getInstance().increaseNumberOfDeaths();
			scene.die();

			body.setLinearVelocity(new Vector2(-18, body.getLinearVelocity().y));

			this.isDied = true;
			stopAnimation();
			setRunning(false);
		}
	}

	//-------------- WIN -----------------
	public void win(){

		// The sound and the 4-second timer that opens the win menu start only on the first call.
		if (!this.win){
			resourceManager.getInstance().balloon.play();

			//depois de 4 segundos executar o win
			final TimerHandler timer = new TimerHandler(4, new ITimerCallback() {

				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					scene.createMenuWin();
				}
			});
			registerUpdateHandler(timer);
		}

		this.win = true;

		final long[] PLAYER_ANIMATE = new long[]{0, 0, 0, 0, 125, 0};
		animate(PLAYER_ANIMATE);

		setRunning(false);
	}


	//------------ SETTERS	-----------------

	public void setRunning(final boolean running){
		this.isRunning = running;
	}

	public void setRunning(){
		this.isRunning = true;
		final long[] PLAYER_ANIMATE = new long[]{ratioAnimation, ratioAnimation, ratioAnimation,ratioAnimation, ratioAnimation, ratioAnimation};
		animate(PLAYER_ANIMATE);    //<--- andar
		body.setLinearVelocity(new Vector2(15*this.ratioVelocity, body.getLinearVelocity().y));
	}

	public Boolean getRunning(){
		return this.isRunning;
	}

	//--- isInTheGround

	public void setIsInTheGround(final Boolean inTheGround){
		// Landing resets the jump count and flag, and restarts the run animation at the current
		// ratioAnimation.
		if (inTheGround){
			currentNumberOfJumps = 0;
			isTryingToJump = false;

			if (this.isRunning){
				final long[] PLAYER_ANIMATE = new long[]{ratioAnimation, ratioAnimation, ratioAnimation,ratioAnimation, ratioAnimation, ratioAnimation};
				animate(PLAYER_ANIMATE);
			}

		}
		this.isInTheGround = inTheGround;
	}

	public Boolean getIsInTheGround(){
		// After two jumps this reports false regardless of the ground flag.
		return this.currentNumberOfJumps >= numberOfJumpsAllowed ? false : this.isInTheGround;
	}

	//power

	public void setMorePower(){
		this.currentPower += 1;
	}

	public int getPower(){
		return this.currentPower;
	}
	
	//numero de mortes
	public int getNumberOfDeaths(){
		// Deaths are counted in resourceManager, not in the numberOfDeaths field.
		return resourceManager.getInstance().getNumberOfDeaths();
	}

	public void resetNumberOfDeaths(){
		resourceManager.getInstance().resetNumberOfDeaths();
	}
	
	//numero de game over
	public int getNumberOfGameOver(){
		return resourceManager.getInstance().getNumberOfGameOver();
	}
	
	public void resetNumberOfGameOver(){
		resourceManager.getInstance().resetNumberOfGameOver();
	}
	
	//verificar se o player morreu
	public boolean getIsDeath(){
		return this.isDied;
	}	

}
