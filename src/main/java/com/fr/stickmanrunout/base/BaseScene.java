/*
 * Base for every game scene. It copies the engine, activity, vertex buffer manager and camera out
 * of the resourceManager singleton, then runs the subclass's createScene. Subclasses also supply
 * back-key handling, a scene type and disposal.
 */
package com.fr.stickmanrunout.base;

import android.app.Activity;

import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.manager.sceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {



    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected resourceManager rManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected BoundCamera camera;


    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public BaseScene() {
        // Reads whatever the singleton holds at construction time, so
        // resourceManager.loadResourceManager must have run before any scene is built.
        this.rManager = resourceManager.getInstance();
        this.engine = rManager.mEngine;
        this.activity = rManager.activity;
        this.vbom = rManager.vertexBuffer;
        this.camera = rManager.camera;
        // Called from the superclass constructor, so it runs before the subclass's field
        // initializers and constructor body. Subclass fields are still at their defaults here.
        createScene();
    }

    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------

    public abstract void createScene();

    /**
     * Invoked by GameActivity.onKeyDown on the current scene when the back key is pressed.
     */
    public abstract void onBackKeyPressed();

    public abstract sceneManager.sceneType getSceneType();

    public abstract void disposeScene();

}
