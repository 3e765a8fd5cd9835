/*
 * Keeps one instance of each scene, builds each together with its resources, and switches the
 * engine between them while recording the current scene and its type. The create methods load
 * resources and construct a scene, while the load methods only show a scene already built, so
 * create has to come first. The engine reference is copied from resourceManager when this class's
 * single instance is constructed.
 */
package com.fr.stickmanrunout.manager;

import com.fr.stickmanrunout.base.BaseScene;
import com.fr.stickmanrunout.scenes.GameScene;
import com.fr.stickmanrunout.scenes.levelScene;
import com.fr.stickmanrunout.scenes.menuScene;

import org.andengine.engine.Engine;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public class sceneManager
{
	private BaseScene menuScene;
	private BaseScene levelScene;
	private BaseScene gameScene;
	private BaseScene currentScene;
	/**
	 * Read once, when the singleton is constructed; later changes to resourceManager.mEngine are
	 * not seen here.
	 */
	private Engine mEngine = resourceManager.getInstance().mEngine;
	VertexBufferObjectManager vertexBuffer;
	/**
	 * Reads SCENE_MENU before any scene has been set.
	 */
	private sceneType currentSceneType = sceneType.SCENE_MENU;

	public static enum sceneType
	{
		SCENE_MENU,
		SCENE_LEVEL,
		SCENE_MAINGAME
	}

	public void setScene(BaseScene scene)
	{
		mEngine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	/**
	 * The menu is handed to the engine through the callback instead of setScene, so currentScene
	 * is not updated here.
	 */
	public void createMenuScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		resourceManager.getInstance().loadMenuResources();
		menuScene = new menuScene();
		pOnCreateSceneCallback.onCreateSceneFinished(menuScene);
	}

	/**
	 * Builds the level scene but does not show it; call loadLevelScene afterwards. Each call
	 * reloads the resources and replaces the stored scene.
	 */
	public void createLevelScene()
	{
		resourceManager.getInstance().loadLevelResources();
		levelScene = new levelScene();
	}

	public void createGameScene()
	{
		resourceManager.getInstance().loadGameResources();
		gameScene = new GameScene();
	}

	public void loadMenuScene()
	{
		setScene(menuScene);
	}

	public void loadLevelScene()
	{
		setScene(levelScene);
	}

	public void loadGameScene()
	{
		setScene(gameScene);
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	public sceneType getCurrentSceneType()
	{
		return currentSceneType;
	}

	private static final sceneManager myInstance = new sceneManager();

	public static sceneManager getSceneManager()
	{
		return myInstance;
	}
}
