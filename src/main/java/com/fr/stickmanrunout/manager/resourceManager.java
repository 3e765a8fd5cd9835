/*
 * Holds the texture regions, fonts, sounds and music the scenes draw or play. It also holds the
 * engine, activity, camera, vertex buffer manager and ad view they share, all reached through one
 * instance built when the class initializes. loadResourceManager must run first, because the
 * loaders read activity and mEngine. The menu, level and game stages each have a load method that
 * fills the public fields and an unload method that frees the textures behind them. Several
 * loaders reassign the same fields, such as nightBackgroundTxte, monsterTxte and menuFont, so a
 * field refers to whatever the most recent loader built. Two counters track deaths and game overs
 * across scenes.
 */
package com.fr.stickmanrunout.manager;

import android.graphics.Color;

import com.fr.stickmanrunout.GameActivity;
import com.mopub.mobileads.MoPubView;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class resourceManager
{
	/**
	 * Set by loadResourceManager; the music and sound loaders take their MusicManager and
	 * SoundManager from it.
	 */
	public Engine mEngine;
	/**
	 * Both counters change only through the increase and reset methods below. They survive scene
	 * changes because the single instance lives as long as the class.
	 */
	public int numberOfDeaths = 0;
	public int numberOfGameOver = 0;
	public GameActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vertexBuffer;
	public MoPubView moPubView;

	// Graphics
	public BitmapTextureAtlas mBitmapTextureAtlasBackgroundMenu;
	public BitmapTextureAtlas mBitmapTextureAtlasBackgroundLevel;
	public BitmapTextureAtlas mBitmapTextureAtlasBackground;
	public ITextureRegion nightBackgroundTxte, playTxte, nextLevelTxte, squareTxte, tryAgainTxte, removeAdsTxte;
	/**
	 * A tiled region splits one image into a grid of frames, for example monster.png into 3
	 * columns by 2 rows, giving six frames.
	 */
	public ITiledTextureRegion monsterTxte, coinTxte, progressTxte, babyTxte, lifesTxte;
	public ITextureRegion screamBtnTxte, cloud1Txte, cloud2Txte, groundBlockTxte, groundGrassTxte, balloonTxte;
	public ITextureRegion enableMusicTxte, muteMusicTxte;
	public BuildableBitmapTextureAtlas menuTextureAtlas;
	public BuildableBitmapTextureAtlas levelTextureAtlas;
	public BuildableBitmapTextureAtlas gameTextureAtlas;

	// Font
	public Font menuFont;
	public Font levelFont;
	public Font scoreFont;

	// SFX
	public Sound jump, screaming, balloon, eating, falling, button, die;
	public Music music1;

	/**
	 * The level font is loaded here too, so levelFont exists while the menu is shown.
	 * loadLevelResources later builds another one and replaces the field.
	 */
	public void loadMenuResources()
	{
		loadMenuBackground();
		loadMenuGraphics();
		loadMenuFont();
		loadMusicAndSounds();
		loadLevelFont();
	}

	/**
	 * Only the two menu textures are released here; the menu font, sounds and music stay loaded
	 * after this call.
	 */
	public void unloadMenuResources()
	{
		mBitmapTextureAtlasBackgroundMenu.unload();
		menuTextureAtlas.unload();
	}

	private void loadMenuBackground()
	{
		// The base path is static on the factory and shared by every loader in this class. Each
		// loader therefore resets it before creating regions, or the asset names would resolve
		// under whichever folder was set last.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// A plain atlas with explicit placement: the background goes at 0,0 in a 1024 by 512
		// texture, so the image has to fit within those bounds.
		mBitmapTextureAtlasBackgroundMenu = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		nightBackgroundTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasBackgroundMenu, activity, "night_background.png", 0, 0);
		// Until load() hands the atlas to the texture manager, the region has no texture on the
		// GPU.
		mBitmapTextureAtlasBackgroundMenu.load();
	}



	private void loadMenuFont()
	{
		FontFactory.setAssetBasePath("font/");
		// Each call creates a fresh 256 by 256 texture, so calling this method twice leaves two
		// fonts with separate textures.
		ITexture fontTxte = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Builds an 80-point anti-aliased font with an orange fill and a 2-pixel black stroke.
		menuFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), fontTxte, activity.getAssets(), "mamapunch.ttf", 80, true, Color.rgb(230, 131, 1), 2, Color.BLACK);
		menuFont.load();
	}

	private void loadMenuGraphics()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// The regions added to a buildable atlas get no position when created; build() packs them
		// later.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024);
		playTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
		cloud1Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "cloud1.png");
		cloud2Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "cloud2.png");
		monsterTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "monster.png", 3, 2);
		babyTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "kid.png", 3, 2);
		enableMusicTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "enableMusic.png");
		muteMusicTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "muteMusic.png");
		removeAdsTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "remove.png");
		try
		{
			// Packs with no border, one pixel between sources and no padding. If the images do not
			// fit in 1024 by 1024, build throws and the error is logged, and load() is skipped, so
			// none of the menu regions reach the GPU.
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			menuTextureAtlas.load();
		} catch(ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}

	private void loadMusicAndSounds()
	{
		// Music and sounds have separate factories with separate base paths, and both are set to
		// sfx/.
		MusicFactory.setAssetBasePath("sfx/");
		try
		{
			music1 = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), activity, "music1.ogg");
			// Looping keeps the track repeating until it is paused or stopped.
			music1.setLooping(true);
		} catch(final IOException e)
		{
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("sfx/");
		// All seven sounds share one try block. If one asset fails to open, the IOException skips
		// the remaining sounds, and those fields keep their previous values (null on the first
		// load).
		try
		{
			jump = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), activity, "jump.ogg");
			screaming = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), activity, "screaming.ogg");
			balloon = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), activity, "balloon.ogg");
			eating = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), activity, "eating.ogg");
			falling = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), activity, "falling.ogg");
			button = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), activity, "button.ogg");
			die = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), activity, "die.ogg");
		} catch(final IOException e)
		{
			Debug.e(e);
		}
	}

	/**
	 * Loads the background, then the level atlas, then a new level font that replaces the one
	 * built during the menu load.
	 */
	public void loadLevelResources()
	{
		loadLevelBackground();
		loadLevelGraphics();
		loadLevelFont();
	}

	/**
	 * Frees what the latest loadLevelResources built; unloadGameResources calls it too.
	 */
	public void unloadLevelResources()
	{
		mBitmapTextureAtlasBackgroundLevel.unload();
		levelTextureAtlas.unload();
		levelFont.unload();
	}

	private void loadLevelBackground()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		mBitmapTextureAtlasBackgroundLevel = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		// Uses the same image as the menu background, but in a separate atlas, so unloading the
		// menu background does not take this one away.
		nightBackgroundTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasBackgroundLevel, activity, "night_background.png", 0, 0);
		mBitmapTextureAtlasBackgroundLevel.load();
	}

	private void loadLevelGraphics()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/level/");
		// This 512 by 512 atlas holds only square.png.
		levelTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512);
		squareTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "square.png");
		try
		{
			levelTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			levelTextureAtlas.load();
		} catch(ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}



	private void loadLevelFont()
	{
		FontFactory.setAssetBasePath("font/");
		ITexture lvlfontTxte = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Builds a 40-point anti-aliased font, white with a 2-pixel black stroke.
		levelFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), lvlfontTxte, activity.getAssets(), "pipedream.ttf", 40, true, Color.WHITE, 2, Color.BLACK);
		levelFont.load();
	}

	/**
	 * After the game textures and score font, loadMenuFont runs again and replaces the menuFont
	 * field with a new font, which is the one unloadGameResources frees.
	 */
	public void loadGameResources()
	{
		loadGameBackground();
		loadGameGraphics();
		loadGameFont();
		loadMenuFont();
	}

	/**
	 * This releases the score font, the game atlas, the game background, the menu font copy built by
	 * loadGameResources and the level select's resources. The menu keeps the fonts it was built with.
	 */
	public void unloadGameResources()
	{
		scoreFont.unload();
		gameTextureAtlas.unload();
		mBitmapTextureAtlasBackground.unload();
		menuFont.unload();
		// This also unloads the level background, the level atlas and levelFont, so
		// loadLevelResources must run again before the level scene draws.
		unloadLevelResources();
	}

	private void loadGameFont()
	{
		FontFactory.setAssetBasePath("font/");
		ITexture fontTxte = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Uses the same typeface as the menu font, at 30 points, white with a black stroke.
		scoreFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), fontTxte, activity.getAssets(), "mamapunch.ttf", 30, true, Color.WHITE, 2, Color.BLACK);
		scoreFont.load();
	}

	private void loadGameGraphics()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// This 1024 by 1024 bilinear atlas receives the thirteen regions created below, which
		// build() packs.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// monsterTxte, babyTxte, cloud1Txte and cloud2Txte are reassigned here, so after this call
		// they refer to regions in the game atlas instead of the menu atlas.
		monsterTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "monster.png", 3, 2);
		// A 1 by 1 grid gives a tiled region with a single frame.
		coinTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "cookie.png", 1, 1);
		babyTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "kid.png", 3, 2);
		progressTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "progressbar.png", 1, 1);
		screamBtnTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "scream_button.png");
		groundBlockTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "ground_block.png");
		groundGrassTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "ground_grass.png");
		tryAgainTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "tryagain.png");
		balloonTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "balloon.png");
		cloud1Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "cloud1.png");
		cloud2Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "cloud2.png");
		nextLevelTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "nextlevel.png");
		// Three frames side by side in one row.
		lifesTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "lifes.png", 3, 1);
		try
		{
			gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			gameTextureAtlas.load();
		} catch(ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}

	private void loadGameBackground()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		mBitmapTextureAtlasBackground = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		nightBackgroundTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasBackground, activity, "night_background.png", 0, 0);
		mBitmapTextureAtlasBackground.load();
	}

	/**
	 * Must run before any load method, and before sceneManager is first used, because sceneManager
	 * copies mEngine when its instance is built. Every value is stored on the single instance
	 * exactly as passed.
	 */
	public static void loadResourceManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vertexBuffer, MoPubView view)
	{
		getInstance().mEngine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vertexBuffer = vertexBuffer;
		getInstance().moPubView = view;
	}

	/**
	 * Sets every clip to volume 0, which does not stop or unload the clips.
	 */
	public void muteMusicAndSounds()
	{
		music1.setVolume(0f);
		jump.setVolume(0f);
		screaming.setVolume(0f);
		balloon.setVolume(0f);
		eating.setVolume(0f);
		falling.setVolume(0f);
		button.setVolume(0f);
		die.setVolume(0f);
	}

	/**
	 * Restores fixed per-clip levels, for example music 0.4, jump 0.5 and eating 0.2. These are
	 * constants, not the volumes in effect before muting.
	 */
	public void enableMusicAndSounds()
	{
		music1.setVolume(0.4f);
		jump.setVolume(0.5f);
		screaming.setVolume(0.5f);
		balloon.setVolume(0.5f);
		eating.setVolume(0.2f);
		falling.setVolume(0.2f);
		button.setVolume(0.2f);
		die.setVolume(0.4f);
	}

	public void increaseNumberOfDeaths()
	{
		// No upper bound; the count grows until resetNumberOfDeaths sets it back to zero.
		numberOfDeaths++;
	}

	public void resetNumberOfDeaths()
	{
		numberOfDeaths = 0;
	}

	public int getNumberOfDeaths()
	{
		return numberOfDeaths;
	}

	public void increaseNumberOfGameOver()
	{
		numberOfGameOver++;
	}

	public void resetNumberOfGameOver()
	{
		numberOfGameOver = 0;
	}

	public int getNumberOfGameOver()
	{
		return numberOfGameOver;
	}

	// Singleton
	private static final resourceManager myInstance = new resourceManager();

	/**
	 * The instance is created when the class initializes, so every caller shares the same fields.
	 */
	public static resourceManager getInstance()
	{
		return myInstance;
	}
}
