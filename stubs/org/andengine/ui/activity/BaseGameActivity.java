/* Stand-in for AndEngine (no registry serves it): the Activity a game extends. onCreate makes the
 * engine from the options and sets the content view; the first onResume creates the game through
 * the callbacks (resources, then the scene, which becomes the engine's scene, then populating it)
 * and starts the engine; onPause stops it and a later onResume starts it again. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		this.onSetContentView();
	}

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	protected abstract void onSetContentView();

	@Override
	protected void onResume() {
		super.onResume();
		if(this.mGameCreated) {
			this.mEngine.start();
			return;
		}
		this.mGameCreated = true;
		unchecked(() -> this.onCreateResources(() -> unchecked(() -> this.onCreateScene(pScene -> {
			this.mEngine.setScene(pScene);
			unchecked(() -> this.onPopulateScene(pScene, this.mEngine::start));
		}))));
	}

	private interface Step {
		public void run() throws IOException;
	}

	private static void unchecked(final Step pStep) {
		try {
			pStep.run();
		} catch(final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mEngine.getVertexBufferObjectManager(); }
	public TextureManager getTextureManager() { return this.mEngine.getTextureManager(); }
	public FontManager getFontManager() { return this.mEngine.getFontManager(); }

	public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}
}
