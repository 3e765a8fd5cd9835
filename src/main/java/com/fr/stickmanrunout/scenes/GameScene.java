/*
 * Runs one playable level of the runner. createScene reads the selected level number from shared
 * preferences, then builds a parallax background, a Box2D world, the HUD, the player, and the
 * level entities parsed from an XML asset. The first tap on the scene starts the run and later
 * taps make the player jump; the HUD scream button scares enemies just ahead of the player and
 * drains the power bar. A contact listener tracks whether the player stands on ground or on an
 * enemy by comparing body user-data strings. Reaching the balloon saves progress, while dying
 * restarts the level by replacing this scene with a fresh GameScene.
 */
package com.fr.stickmanrunout.scenes;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.fr.stickmanrunout.base.BaseScene;
import com.fr.stickmanrunout.gameConstants;
import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.manager.sceneManager;
import com.fr.stickmanrunout.sprites.baby;
import com.fr.stickmanrunout.sprites.cookie;
import com.fr.stickmanrunout.sprites.monster;
import com.mopub.mobileads.MoPubView;
import com.vungle.sdk.VunglePub;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.background.SingleParallaxEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.SAXUtils;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.xml.sax.Attributes;

/**
 * Also the scene's touch listener: createScene registers the scene itself, so onSceneTouchEvent
 * receives taps that fall outside the HUD touch areas.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {
	/* Game Level */
	private int levelSelected;

	/* scene Objects */
	private monster sMonster;
	private Text tapToStart;
	/**
	 * Filled by createCookie while the level XML is parsed.
	 */
	private LinkedList<cookie> cookies;
	/**
	 * Enemies still in play; monsterIsScreaming removes and disposes the ones it scares.
	 */
	private LinkedList<baby> enemies;

	/* Game HUD and Scores */
	private Sprite balloon;
	private AnimatedSprite lifes;
	private Text scoreText;

	/* Physics */
	private PhysicsWorld physicsWorld;
	private HUD gameHUD;

	/* Level splash Screen */
	private Text splashLevel;
	/**
	 * Set by the first call to win(), so the unlocked level is advanced at most once, although the
	 * balloon calls win() on every frame it overlaps the player.
	 */
	private boolean nextLevel = false;
	/**
	 * Grows by 0.01 per update until it reaches 1.5 and is used directly as the scale of the level
	 * splash text.
	 */
	private float splashLevelInterval = 0;

	/* Background */
	private ParallaxBackground.ParallaxEntity backgroundEntity;
	AutoParallaxBackground background;

	/**
	 * Translucent full-screen overlay; createDarkness and removeDarkness attach it to and detach
	 * it from the HUD.
	 */
	Rectangle square;

	// Progress bar
	Rectangle progressBar;
	private Sprite sprogressBar;

	boolean wasAdPlayed = false;
	int numberOfGameOver = 0;

	@Override
	public void createScene() {
		// Creating arrays
		cookies = new LinkedList<cookie>();
		enemies = new LinkedList<baby>();
		// Logging FPS
		resourceManager.getInstance().mEngine.registerUpdateHandler(new FPSLogger());
		// Order matters: the background creates square and tapToStart, which createHUD uses
		// through createDarkness; the physics world must exist before the monster and level bodies
		// are made; and the monster must exist before the level, because cookies and enemies take
		// sMonster.
		getLevelSelected();
		createBackground();
		createPhysicsWorld();
		createHUD();
		createMonster(80, 50);
		createLevel(levelSelected);
		createTutorial();
		createAds();
		setAdVisible();
		this.setOnSceneTouchListener(this);
	}

	private void getLevelSelected() {
		// Falls back to level 1 when no level has been stored yet.
		levelSelected = PreferenceManager
				.getDefaultSharedPreferences(activity).getInt(gameConstants.levelSelected,
						1);
	}

	private void createBackground() {
		// Black clear colour, with the attached entities scrolling by their parallax factor times
		// 5 per second; the night sky uses factor 0, so it stays still.
		background = new AutoParallaxBackground(0, 0, 0, 5);
		backgroundEntity = new ParallaxBackground.ParallaxEntity(0.0f,
				new Sprite(400, 240, resourceManager.getInstance().nightBackgroundTxte, vbom));
		background.attachParallaxEntity(backgroundEntity);
		background.attachParallaxEntity(new SingleParallaxEntity(-1.0f, 5.0f,
				new Sprite(800, 400, resourceManager.getInstance().cloud2Txte, vbom), true));
		background.attachParallaxEntity(new SingleParallaxEntity(-1.0f, 5.0f,
				new Sprite(400, 380, resourceManager.getInstance().cloud2Txte, vbom), true));
		background.attachParallaxEntity(new SingleParallaxEntity(-3.0f, 5.0f,
				new Sprite(800, 350, resourceManager.getInstance().cloud1Txte, vbom), true));
		background.attachParallaxEntity(new SingleParallaxEntity(-2.0f, 5.0f,
				new Sprite(450, 450, resourceManager.getInstance().cloud1Txte, vbom), true));
		setBackground(background);
		// Centred on 400,240 and sized to the screen constants at 40% black. It is not attached
		// here; createDarkness adds it to the HUD.
		square = new Rectangle(400.0f,
				240.0f, gameConstants.width, gameConstants.height, vbom);
		square.setColor(0.0f, 0.0f, 0.0f, 0.4f);
		tapToStart = new Text(400, 240, resourceManager.getInstance().scoreFont, "Tap to START", vbom);
		tapToStart.setScale(2.0f);
		attachChild(tapToStart);
	}

	private void createPhysicsWorld() {
		// Steps 60 times per second with gravity of -17 on y; AndEngine's y axis points up, so
		// this pulls bodies down. The false argument disables body sleeping.
		physicsWorld = new FixedStepPhysicsWorld(60,
				new Vector2(0, -17), false);
		// Registered before any body exists, so contacts from the very first step are reported.
		physicsWorld.setContactListener(contactListener());
		registerUpdateHandler(physicsWorld);
	}

	private void createMonster(final float pX, final float pY) {
		sMonster = new monster(pX, pY, vbom, camera, physicsWorld, this);
		attachChild(sMonster);
	}

	private Sprite createCookie(final float pX, final float pY) {
		cookie sCookie = new cookie(pX, pY, vbom, sMonster, this);
		cookies.add(sCookie);
		return sCookie;
	}

	private Sprite createEnemy(final float pX, final float pY) {
		baby sBaby = new baby(pX, pY, vbom, sMonster, camera, physicsWorld);
		enemies.add(sBaby);
		return sBaby;
	}

	private Sprite createGround(final float pX, final float pY) {
		// The fixture has zero density, 0.01 elasticity and 0.5 friction. A static body never
		// moves, so the sprite needs no physics connector.
		Sprite ground = new Sprite(pX, pY,
				resourceManager.getInstance().groundGrassTxte, vbom);
		// configure physics
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.01f,
				0.5f);
		Body bodyGround = PhysicsFactory.createBoxBody(physicsWorld, ground,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		// The contact listener matches this string to mark the player as standing.
		bodyGround.setUserData("ground");
		return ground;
	}

	private Sprite createBlock(final float pX, final float pY) {
		Sprite ground = new Sprite(pX, pY,
				resourceManager.getInstance().groundBlockTxte, vbom);
		// configure physics
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.01f,
				0.5f);
		Body bodyGround = PhysicsFactory.createBoxBody(physicsWorld, ground,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		// The contact listener does not compare against "block", so touching a block does not
		// change the player's grounded flag.
		bodyGround.setUserData("block");
		return ground;
	}

	private Sprite createBalloon(final float pX, final float pY) {
		balloon = new Sprite(pX, pY,
				resourceManager.getInstance().balloonTxte, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// The rising move (5.2 s, 500 units up) is registered only while the monster's win
				// flag is unset. win() is called on every overlapping frame, and nextLevel keeps
				// the saved progress to a single update.
				if (this.collidesWith(sMonster)) {
					if (!sMonster.win)
						this.registerEntityModifier(new MoveModifier(5.2f,
								this.getX(), this.getY(), this.getX(),
								this.getY() + 500));
					win();
				}
			}
		};
		this.registerTouchArea(balloon);
		return balloon;
	}

	@Override
	public void onBackKeyPressed() {
		// Leaves for the menu and then resets the camera: the HUD is removed, chasing stops and
		// the centre returns to 400,240, because the level loader changed the camera bounds.
		sceneManager.getSceneManager().loadMenuScene();
		resourceManager.getInstance().unloadGameResources();
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(400, 240);
	}

	@Override
	public sceneManager.sceneType getSceneType() {
		return sceneManager.sceneType.SCENE_MAINGAME;
	}

	@Override
	public void disposeScene() {
		try {
			// Any exception from dispose is swallowed, so the restart below still runs.
			this.dispose();
		} catch (final Exception e) {

		}
		// A level is restarted by installing a new instance, which reads the level number from
		// preferences again in createScene.
		sceneManager.getSceneManager().setScene(new GameScene());
	}

	private void createHUD() {
		gameHUD = new HUD();
		// CREATE SCORE TEXT
		scoreText = new Text(15, 400, resourceManager.getInstance().levelFont,
				"Score: 0123456000000000000000000000000000000000000000000000000789",
				new TextOptions(HorizontalAlign.LEFT), vbom);
		scoreText.setAnchorCenter(0, 0);
		scoreText.setText(String.valueOf(0));
		// Progress bar
		progressBar = new Rectangle(350, 370, 0, 20, vbom);
		progressBar.setColor(0.5f, 1f, 0.5f, 1);
		// CREATE SCREAM BUTTON
		Sprite scream = new Sprite(80, 350,
				resourceManager.getInstance().screamBtnTxte, vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// A scream needs power above 1; the scale feedback below runs either way.
					if (sMonster.getPower() > 1) {
						monsterIsScreaming(sMonster.getX());
					}
					for (float i = 0; i < 1.5f; i += 0.1f) {
						this.setScale(i);
					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					for (float i = 1.5f; i > 1.0f; i -= 0.1f) {
						this.setScale(i);
					}
					// The touch is consumed in both branches, so HUD taps never reach the scene's
					// jump handler.
					return true;
				} else {
					return true;
				}
			};
		};
		// CREATE LIFE IMAGE
		lifes = new AnimatedSprite(736, 416,
				resourceManager.getInstance().lifesTxte, vbom);
		// The life indicator's tile index equals the death count, from 0 to 2; at 3 or more the
		// default tile stays.
		if (resourceManager.getInstance().getNumberOfDeaths() < 3) {
			lifes.setCurrentTileIndex(resourceManager.getInstance()
					.getNumberOfDeaths());
		}
		gameHUD.attachChild(scoreText);
		gameHUD.attachChild(progressBar);
		gameHUD.attachChild(scream);
		gameHUD.registerTouchArea(scream);
		gameHUD.attachChild(lifes);
		camera.setHUD(gameHUD);
		// Shows the overlay until the first tap calls removeDarkness.
		createDarkness();
	}

	public void monsterIsScreaming(final float pX) {
		Iterator<baby> i = enemies.iterator();
		while (i.hasNext()) {
			baby baby = i.next();
			// Only enemies strictly ahead and less than 250 units away are scared. Example: with
			// pX 100, an enemy at 300 (difference 200) is scared, while enemies at 360 (260) and
			// 90 (-10) are not. Every hit also calls reducePower, so scaring two enemies drains
			// the bar twice.
			if ((baby.getX() - pX) > 0 && (baby.getX() - pX) < 250) {
				sMonster.scream();
				baby.isBeingScared();
				reducePower();
				// Removing through the iterator lets the list shrink while it is being walked.
				i.remove();
				baby.dispose();
			}
		}
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, TouchEvent pSceneTouchEvent) {

			if (pSceneTouchEvent.isActionDown()) {
				// The first tap, while the monster is neither running nor dead, starts the run,
				// hides the overlay and shows the level splash. Later taps jump, and taps after
				// death do nothing.
				if (!sMonster.getRunning() && !sMonster.isDied) {
					sMonster.setRunning();
					removeDarkness();
					// The placeholder text only reserves character capacity; setText fills in the
					// real level number.
					splashLevel = new Text(400, 240, resourceManager
							.getInstance().levelFont, "Level     l", vbom);
					splashLevel.setText("Level "
							+ levelSelected);
					splashLevel.setVisible(true);
					splashLevel.setScale(0.1f);
					attachChild(splashLevel);
					// The splash grows on every update, not by elapsed time: from scale 0, 150
					// updates bring it to 1.5, where it stays.
					splashLevel.registerUpdateHandler(new IUpdateHandler() {
						@Override
						public void onUpdate(float pSecondsElapsed) {
							if (splashLevelInterval < 1.5f) {
								splashLevel.setScale(splashLevelInterval);
								splashLevelInterval += 0.01f;
							}
						}

						@Override
						public void reset() {
						}
					});
				} else {
					if (!sMonster.isDied)
						sMonster.jump();
				}
			}
			// The event is not consumed.
			return false;
	
	}

	private ContactListener contactListener() {
		return new ContactListener() {
			@Override
			public void endContact(Contact contact) {
				final Fixture fixtureA = contact.getFixtureA();
				final Fixture fixtureB = contact.getFixtureB();

				if (fixtureA.getBody().getUserData() != null
						&& fixtureB.getBody().getUserData() != null) {
					// Leaving a ground or enemy body clears the grounded flag only while the
					// monster is trying to jump; any other separation leaves the flag as it was.
					if (fixtureA.getBody().getUserData().equals("player")
							&& (fixtureB.getBody().getUserData().equals("ground") || fixtureB
									.getBody().getUserData().equals("baby"))
							&& sMonster.isTryingToJump) {
						sMonster.setIsInTheGround(false);
					}
				}
			}

			@Override
			public void beginContact(Contact contact) {
				final Fixture fixtureA = contact.getFixtureA();
				final Fixture fixtureB = contact.getFixtureB();

				if (fixtureA.getBody().getUserData() != null
						&& fixtureB.getBody().getUserData() != null) {
					// Any new contact between the player and a ground or enemy body marks the
					// player as grounded, whether or not a jump was in progress.
					if (fixtureA.getBody().getUserData().equals("player")
							&& (fixtureB.getBody().getUserData().equals("ground") || fixtureB
									.getBody().getUserData().equals("baby"))) {
						sMonster.setIsInTheGround(true);
					}
				}
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		};
	}

	public void addPower() {
		// The bar is 20 units wide per power point and is positioned by its centre, so x = width/2
		// + 355 keeps the left edge fixed. Example: power 3 gives width 60 and x 385, spanning 355
		// to 415.
		progressBar.setWidth(sMonster.getPower() * 20);
		progressBar.setX(progressBar.getWidth() / 2 + 355);
	}

	public void reducePower() {
		// Only the bar shrinks here, by 40 units; the monster's power value is changed only in the
		// else branch. Example: width 60 becomes 20 with x 365. On the next call, 20 is not above
		// 20, so the bar empties and power is set back to 1.
		if (sMonster.getPower() > 0 && progressBar.getWidth() > 20) {
			progressBar.setWidth(progressBar.getWidth() - 40);
			progressBar.setX(progressBar.getWidth() / 2 + 355);
		} else {
			progressBar.setWidth(0);
			sMonster.currentPower = 1;
		}
	}

	public void die() {
		gameOver();
	}

	public void win() {
		sMonster.win();
		// Pulls the monster over 0.5 s to 12 units left of the balloon.
		sMonster.registerEntityModifier(new MoveModifier(0.5f, sMonster.getX(),
				sMonster.getY(),balloon.getX() - 12, balloon.getY()));
		if (!nextLevel) {
			nextLevel = true;
			// currentLevel is the highest unlocked level, and it advances only when that level is
			// the one being played. Example: with level 4 unlocked, winning level 4 stores 5, but
			// winning level 2 changes nothing.
			int currentLevel = PreferenceManager.getDefaultSharedPreferences(
					activity).getInt(gameConstants.currentLevel, 1);
			if (levelSelected == currentLevel) {
				SharedPreferences sharedPref = PreferenceManager
						.getDefaultSharedPreferences(resourceManager
								.getInstance().activity);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putInt(gameConstants.currentLevel, currentLevel + 1);
				// commit writes synchronously, so the new value is stored before this method
				// returns.
				editor.commit();
			}
		}
	}

	public void createMenuWin() {
		createDarkness();
		Sprite nextLevelButton = new Sprite(400,
				240,
				resourceManager.getInstance().nextLevelTxte, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					resourceManager.getInstance().button.play();
					SharedPreferences sharedPref = PreferenceManager
							.getDefaultSharedPreferences(resourceManager
									.getInstance().activity);
					SharedPreferences.Editor editor = sharedPref.edit();
					// The next GameScene reads this key in getLevelSelected, so the level number
					// goes up before the scene is replaced.
					editor.putInt(gameConstants.levelSelected, levelSelected + 1);
					editor.commit();
					sMonster.resetNumberOfDeaths();
					// Level 15 is the last one, so its NEXT LEVEL leaves the game as the back key does.
					if (levelSelected < 15)
						disposeScene();
					else
						onBackKeyPressed();
				}
				// Every touch on the button is consumed, not only ACTION_DOWN.
				return true;
			};
		};
		nextLevelButton.setScale(2);
		// Register & Attach the HUD
		gameHUD.attachChild(nextLevelButton);
		gameHUD.registerTouchArea(nextLevelButton);
	}

	private void createDarkness() {
		// The hasParent check keeps the shared overlay from being attached a second time when a
		// game-over or win menu calls this while it is already showing.
		if (!square.hasParent())
			gameHUD.attachChild(square);
	}

	private void removeDarkness() {
		// The start prompt lives on the scene, but the overlay lives on the HUD, so each is
		// detached from its own parent.
		if (tapToStart.hasParent()) {
			tapToStart.detachSelf();
		}
		if (square.hasParent())
			gameHUD.detachChild(square);
	}

	private void createLevel(final int levelNo) {
		// Two loaders work together: the root "level" element sets the camera bounds from its
		// width and height and returns this scene as the parent, and each entity element builds an
		// object by its type attribute.
		final SimpleLevelLoader lvlLoader = new SimpleLevelLoader(vbom);

		lvlLoader
				.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(
						"level") {
					@Override
					public IEntity onLoadEntity(
							final String pEntityName,
							final IEntity pParent,
							final Attributes pAttributes,
							final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
							throws IOException {
						final int width = SAXUtils.getIntAttributeOrThrow(
								pAttributes, "width");
						final int height = SAXUtils.getIntAttributeOrThrow(
								pAttributes, "height");
						// Bounds start at 0,0, so the camera cannot scroll left of the level
						// origin or past the width and height given in the XML.
						camera.setBounds(0, 0, width, height);
						camera.setBoundsEnabled(true);
						return GameScene.this;
					}
				});

		lvlLoader
				.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(
						gameConstants.TAG_ENTITY) {
					@Override
					public IEntity onLoadEntity(
							final String pEntityName,
							final IEntity pParent,
							final Attributes pAttributes,
							final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
							throws IOException {
						final float x = SAXUtils.getFloatAttributeOrThrow(
								pAttributes, gameConstants.TAG_ENTITY_ATTRIBUTE_X);
						final float y = SAXUtils.getFloatAttributeOrThrow(
								pAttributes, gameConstants.TAG_ENTITY_ATTRIBUTE_Y);
						final String type = SAXUtils.getAttributeOrThrow(
								pAttributes, gameConstants.TAG_ENTITY_ATTRIBUTE_TYPE);

						Sprite object = null;

						// An unrecognised type leaves object as null, and nothing is created for
						// it.
						if (type.equals("ground")) {
							object = GameScene.this.createGround(x, y);
						} else if (type.equals("block")) {
							object = GameScene.this.createBlock(x, y);
						} else if (type.equals("kid")) {
							object = GameScene.this.createEnemy(x, y);
						} else if (type.equals("cookie")) {
							object = GameScene.this.createCookie(x, y);
						} else if (type.equals("balloon")) {
							object = GameScene.this.createBalloon(x, y);
						}
						return object;
					}
				});
		// The level number maps straight to the asset path; level 3 loads "level/3.xml".
		lvlLoader.loadLevelFromAsset(activity.getAssets(),
				"level/" + levelNo + ".xml");
	}

	private void createTutorial() {
		final Text tap = new Text(400, 100,
				resourceManager.getInstance().scoreFont, "Tap to Jump", vbom);
		// Each hint bobs between two heights over 2 s per move. The update handler registers the
		// reverse move once the text comes within one unit of either end, since float positions
		// may not land exactly on 100 or 200. Hints sit at growing x positions along the level.
		tap.registerEntityModifier(new MoveModifier(2, 400, 100, 400, 200));
		tap.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (tap.getY() > 199) {
					tap.registerEntityModifier(new MoveModifier(2, 400, 200,
							400, 100));
				} else if (tap.getY() < 101) {
					tap.registerEntityModifier(new MoveModifier(2, 400, 100,
							400, 200));
				}
			}

			@Override
			public void reset() {
			}
		});
		// Bobs between y 200 and 300, using the same one-unit thresholds as the first hint.
		final Text doubleTap = new Text(800, 200,
				resourceManager.getInstance().scoreFont,
				"Double Tap to jump higher", vbom);
		doubleTap.registerEntityModifier(new MoveModifier(2, 800, 200, 800, 300));
		doubleTap.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (doubleTap.getY() > 299) {
					doubleTap.registerEntityModifier(new MoveModifier(2, 800,
							300, 800, 200));
				} else if (doubleTap.getY() < 201) {
					doubleTap.registerEntityModifier(new MoveModifier(2, 800,
							200, 800, 300));
				}
			}

			@Override
			public void reset() {
			}
		});
		// Same bobbing loop, placed at x 1500.
		final Text eatCookies = new Text(1500, 200,
				resourceManager.getInstance().scoreFont,
				"Eat cookies to increase the power", vbom);
		eatCookies.registerEntityModifier(new MoveModifier(2, 1500, 200, 1500,
				300));
		eatCookies.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (eatCookies.getY() > 299) {
					eatCookies.registerEntityModifier(new MoveModifier(2, 1500,
							300, 1500, 200));
				} else if (eatCookies.getY() < 201) {
					eatCookies.registerEntityModifier(new MoveModifier(2, 1500,
							200, 1500, 300));
				}
			}

			@Override
			public void reset() {
			}
		});
		// Same bobbing loop, placed at x 2500.
		final Text scare = new Text(2500, 200,
				resourceManager.getInstance().scoreFont,
				"tap SCREAM to scare enemies", vbom);
		scare.registerEntityModifier(new MoveModifier(2, 2500, 200, 2500, 300));
		scare.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (scare.getY() > 299) {
					scare.registerEntityModifier(new MoveModifier(2, 2500, 300,
							2500, 200));
				} else if (scare.getY() < 201) {
					scare.registerEntityModifier(new MoveModifier(2, 2500, 200,
							2500, 300));
				}
			}

			@Override
			public void reset() {
			}
		});
		this.attachChild(tap);
		this.attachChild(doubleTap);
		this.attachChild(eatCookies);
		this.attachChild(scare);
	}

	public void gameOver() {
		tapToStart.setText("TAP TO START");
		// Ad after 2 gameover
		if (sMonster.getNumberOfGameOver() >= 2 && resourceManager.getInstance().activity.getAds()) {
			sMonster.resetNumberOfGameOver();
			resourceManager.getInstance().activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					resourceManager.getInstance().activity.mInterstitial.load();
				}

			});

		}
		// A third death ends the game: the global game-over count is raised, the deaths are reset
		// and a try-again button is shown. With fewer deaths the level restarts at once.
		if (sMonster.getNumberOfDeaths() >= 3) {
			resourceManager.getInstance().increaseNumberOfGameOver();
			sMonster.resetNumberOfDeaths();
			createDarkness();
			Sprite tryAgain = new Sprite(400,
					240,
					resourceManager.getInstance().tryAgainTxte, vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						resourceManager.getInstance().button.play();
						disposeScene();
					}
					return true;
				};
			};
			// Registered as a HUD touch area, so a tap on it restarts the level through
			// disposeScene.
			gameHUD.registerTouchArea(tryAgain);
			gameHUD.attachChild(tryAgain);
			tryAgain.setScale(2);
		} else {
			disposeScene();
		}
	}

	public void createAds() {
		// Initialises the video ad SDK with the activity and an app id each time a level scene is
		// built.
		VunglePub.init(activity, "YOUR_VUNGLE_APP_ID");
	}

	public void setAdVisible() {
		// Android views may only be changed on the UI thread, so the banner's visibility is set
		// there rather than on the game update thread.
		resourceManager.getInstance().activity.runOnUiThread(new Runnable() {

			public void run() {
				resourceManager.getInstance().moPubView
						.setVisibility(MoPubView.VISIBLE);
			}
		});
	}

	public void setAdInvisible() {
		resourceManager.getInstance().activity.runOnUiThread(new Runnable() {

			public void run() {
				resourceManager.getInstance().moPubView
						.setVisibility(MoPubView.INVISIBLE);
			}
		});
	}

	public void increaseScoreText(float value) {
		// The cast applies before the division, so this is integer division: 1234.9 becomes 1234
		// and then 12.
		scoreText.setText(String.valueOf((int) value / 100));
	}

	private float ratioBackground = -2.0f;

	public void increaseBackgroundVelocity() {
		// Each call lowers the ratio by 2, so -2.0 becomes -4.0 after one call.
		ratioBackground -= 2.0f;
	}
}
