/* Stand-in for AndEngine's Box2D extension (no registry serves it): each update puts its shape
 * where its body is, 32 pixels to a metre. Shapes are not rotated, since nothing is drawn. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsConnector implements IUpdateHandler {
	private final Entity mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;

	public PhysicsConnector(final Entity pShape, final Body pBody) {
		this(pShape, pBody, true, true);
	}

	public PhysicsConnector(final Entity pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if(this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mShape.setPosition(position.x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, position.y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
		}
	}

	@Override
	public void reset() {
	}
}
