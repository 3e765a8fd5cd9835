/* Stand-in for AndEngine (no registry serves it): runs the game on Android's main thread. While
 * started it ticks from a Handler on the main Looper; each tick measures the time passed with
 * SystemClock.uptimeMillis() and updates the engine's update handlers, then the scene, then the
 * camera. Touches on the render view are turned into camera coordinates (y up) and offered to the
 * camera's HUD first, then to the scene in scene coordinates. Nothing is drawn and nothing heard. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener, Runnable {
	private final Camera mCamera;
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	protected long mTickMilliseconds = 16;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public void setScene(final Scene pScene) { this.mScene = pScene; }
	public MusicManager getMusicManager() { return this.mMusicManager; }
	public SoundManager getSoundManager() { return this.mSoundManager; }
	public TextureManager getTextureManager() { return this.mTextureManager; }
	public FontManager getFontManager() { return this.mFontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.remove(pUpdateHandler); }

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this, this.mTickMilliseconds);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		this.mHandler.postDelayed(this, this.mTickMilliseconds);
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTick) / 1000f;
		this.mLastTick = now;
		this.onUpdate(secondsElapsed);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		this.mUpdateHandlers.onUpdate(pSecondsElapsed);
		if(this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float x = pMotionEvent.getX() / pView.getWidth() * this.mCamera.getWidth();
		final float y = (1 - pMotionEvent.getY() / pView.getHeight()) * this.mCamera.getHeight();
		final int action = pMotionEvent.getActionMasked();
		if(this.mCamera.getHUD() != null && this.mCamera.getHUD().onSceneTouchEvent(new TouchEvent(x, y, action))) {
			return true;
		}
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(this.mCamera.getXMin() + x, this.mCamera.getYMin() + y, action));
	}
}
