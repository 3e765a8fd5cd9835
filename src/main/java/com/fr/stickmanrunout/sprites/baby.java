package com.fr.stickmanrunout.sprites;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.fr.stickmanrunout.manager.resourceManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Walks back and forth within about 100 pixels of its spawn X, and ends the run if the monster
 * touches it while it is not scared and the monster is not on top of it.
 */
public class baby extends AnimatedSprite {

	Body body;
	TimerHandler scare_jump;
	Boolean isScared = false;
	Boolean isGoingRight = false;
	Boolean isGoingLeft  = false;
	int steps = 0; //numero de steps logo depois de se estar a mover
	float lastXPos = 0; //ultimo xPosition do baby
	PhysicsWorld physicsWorld;
	monster monsterInstance;
	float initialX;

	public baby(float pX, float pY, VertexBufferObjectManager vbom, monster monsterP, Camera camera, PhysicsWorld physicsWorld){
		super(pX, pY,  resourceManager.getInstance().babyTxte, vbom);

		this.physicsWorld = physicsWorld;
		createPhysics(camera, physicsWorld);
		monsterInstance = monsterP;
		initialX = pX;

		startRunning(); //fazer andar o baby para a direita
	}

	private void startRunning(){
		// Only the horizontal velocity is replaced; the vertical component is kept so gravity
		// still acts.
		body.setLinearVelocity(new Vector2(5, body.getLinearVelocity().y));
	}

	private void createPhysics(final Camera camera, final PhysicsWorld physicsWorld){
		FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0F, 0.0F, 0.0F);
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body) {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
			}
		});


		body.setUserData("baby");
	}


	//------- UPDATE

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// The stuck check runs once every 51 updates. If X moved less than 5 pixels since the last
		// check, the baby is sent back the other way at speed 5.
		if (steps < 50)
			steps++;
		else{
			//depois de cada 50 steps
			steps = 0;

			//quando vai contra um obstaculo o baby volta para tras
			if (Math.abs(lastXPos - getX()) < 5){
				body.setLinearVelocity(new Vector2(isGoingLeft ? 5 : -5, body.getLinearVelocity().y));
			}
			lastXPos = getX();
		}

		//controlar a direcao da animacao
		float distance = getX() - initialX;
		// Between -100 and 100 from initialX the velocity is left alone. At 100 or more it turns
		// left, and at -100 or less it turns right. Only the frames given 125 ms play, so frames
		// 0-2 show going left and frames 3-5 show going right.
		if (distance > 0){
			if (distance >= 100){
				//tem de ir para tras
				long[] PLAYER_ANIMATE = new long[]{125, 125, 125, 0, 0, 0};
				animate(PLAYER_ANIMATE); 
				body.setLinearVelocity(new Vector2(-3, body.getLinearVelocity().y));

				setDirection(false, true);
			}
		}else if (distance <= -100){
			//tem de ir para frente
			long[] PLAYER_ANIMATE = new long[]{0, 0, 0, 125, 125, 125};
			animate(PLAYER_ANIMATE);

			body.setLinearVelocity(new Vector2(3, body.getLinearVelocity().y));

			setDirection(true, false);
		}


		// Touching the monster from the side is fatal only while the baby is not scared.
		if (this.monsterInstance.collidesWith(this) && !isOnTheTop() && !this.isScared){
			//game over porque o baby colidiu com o monstro
			this.monsterInstance.die(false);
		}

	}

	/**
	 * True when the monster's Y exceeds the baby's by more than 45. For example, 200 against 150
	 * gives 50, which counts as on top.
	 */
	public Boolean isOnTheTop(){
		float distance = this.monsterInstance.getY() - this.getY();
		return distance > 45;
	}

	/**
	 * Launches upward at 20 and sets isScared so collisions stop killing. The timer is repeating
	 * but unregisters itself on its first tick, so it disables the body and hides the sprite
	 * exactly once, after 1 second.
	 */
	public void isBeingScared(){

		//jumping
		body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 20));

		//set isScared to true i.e.: 0_0
		this.isScared = true;

		//apagar o baby depois de 1 segundo
		scare_jump = new TimerHandler(1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				//apagar sprite
				baby.this.body.setActive(false);
				resourceManager.getInstance().mEngine.unregisterUpdateHandler(scare_jump);
				baby.this.setVisible(false);
			}
		});

		resourceManager.getInstance().mEngine.registerUpdateHandler(scare_jump);

	}

	/**
	 * Only right is read; right false always means left at speed 3.
	 */
	public void setDirection(boolean right, boolean left){
		if (right){
			body.setLinearVelocity(new Vector2(3, body.getLinearVelocity().y));
			isGoingRight = true;
			isGoingLeft = false;
		}
		else{
			body.setLinearVelocity(new Vector2(-3, body.getLinearVelocity().y));
			isGoingLeft = true;
			isGoingRight = false;			
		}
	}

	public Boolean isGoingRight(){
		return this.isGoingRight;
	}

	public Boolean isGoingLeft(){
		return this.isGoingLeft;
	}

}
