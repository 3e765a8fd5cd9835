/* Stand-in for AndEngine (no registry serves it): the view the game is shown in. There is no
 * renderer, so nothing is drawn; its touches go to the engine. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final BaseGameActivity pRendererListener) {
		this.setOnTouchListener(pEngine);
	}
}
