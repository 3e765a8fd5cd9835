/* Stand-in for AndEngine (no registry serves it): a node of the scene graph in the AnchorCenter
 * convention (y up; x/y is the anchor point, by default the centre, in the parent's coordinates,
 * whose origin is the parent's bottom-left corner). Each update runs the entity modifiers, then the
 * update handlers, then the children, unless updates are ignored. Nothing is drawn. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity, ITouchArea {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScale = 1;
	private float mAnchorCenterX = 0.5f;
	private float mAnchorCenterY = 0.5f;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final ArrayList<MoveModifier> mEntityModifiers = new ArrayList<MoveModifier>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public void setX(final float pX) { this.mX = pX; }
	public void setPosition(final float pX, final float pY) { this.mX = pX; this.mY = pY; }
	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
	public void setWidth(final float pWidth) { this.mWidth = pWidth; }
	public void setScale(final float pScale) { this.mScale = pScale; }
	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) { this.mAnchorCenterX = pAnchorCenterX; this.mAnchorCenterY = pAnchorCenterY; }
	public void setColor(final float pRed, final float pGreen, final float pBlue) { this.setColor(pRed, pGreen, pBlue, this.mAlpha); }
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { this.mRed = pRed; this.mGreen = pGreen; this.mBlue = pBlue; this.mAlpha = pAlpha; }
	public float getAlpha() { return this.mAlpha; }
	public boolean isVisible() { return this.mVisible; }
	public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { this.mIgnoreUpdate = pIgnoreUpdate; }
	/** There are no buffers to free, since nothing is drawn. */
	public void dispose() { }

	// Scene graph

	@Override
	public boolean hasParent() { return this.mParent != null; }
	public int getChildCount() { return this.mChildren.size(); }
	public Entity getChildByIndex(final int pIndex) { return this.mChildren.get(pIndex); }

	@Override
	public void attachChild(final IEntity pEntity) {
		final Entity entity = (Entity) pEntity;
		if(entity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		entity.mParent = this;
		this.mChildren.add(entity);
	}

	public boolean detachChild(final IEntity pEntity) {
		if(!this.mChildren.remove(pEntity)) {
			return false;
		}
		((Entity) pEntity).mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	// Updates

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return this.mUpdateHandlers.remove(pUpdateHandler); }
	/**
	 * This accepts only MoveModifier, whereas AndEngine's Entity accepts any IEntityModifier.
	 */
	public void registerEntityModifier(final MoveModifier pEntityModifier) { this.mEntityModifiers.add(pEntityModifier); }

	public void onUpdate(final float pSecondsElapsed) {
		if(!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for(final MoveModifier entityModifier : this.mEntityModifiers.toArray(new MoveModifier[this.mEntityModifiers.size()])) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if(entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		this.mUpdateHandlers.onUpdate(pSecondsElapsed);
		for(final Entity child : this.mChildren.toArray(new Entity[this.mChildren.size()])) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// Coordinates: a point of this entity's local space (origin bottom-left, unscaled) in the scene.

	private float sceneX(final float pLocalX) {
		// Scene positions here use only position, anchor and one uniform scale. AndEngine's
		// transform also applies rotation, skew and separate x and y scales, which this stub
		// lacks.
		final float x = this.mX + (pLocalX - this.mAnchorCenterX * this.mWidth) * this.mScale;
		return this.mParent == null ? x : this.mParent.sceneX(x);
	}

	private float sceneY(final float pLocalY) {
		final float y = this.mY + (pLocalY - this.mAnchorCenterY * this.mHeight) * this.mScale;
		return this.mParent == null ? y : this.mParent.sceneY(y);
	}

	private float sceneScale() {
		return this.mParent == null ? this.mScale : this.mScale * this.mParent.sceneScale();
	}

	public float[] getSceneCenterCoordinates() {
		return new float[] { this.sceneX(this.mWidth / 2), this.sceneY(this.mHeight / 2) };
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float scale = this.sceneScale();
		return new float[] { (pX - this.sceneX(0)) / scale, (pY - this.sceneY(0)) / scale };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return pX >= this.sceneX(0) && pX <= this.sceneX(this.mWidth) && pY >= this.sceneY(0) && pY <= this.sceneY(this.mHeight);
	}

	/** The two rectangles overlap in scene coordinates, scale included. */
	public boolean collidesWith(final Entity pOther) {
		return this.sceneX(0) < pOther.sceneX(pOther.mWidth) && pOther.sceneX(0) < this.sceneX(this.mWidth)
				&& this.sceneY(0) < pOther.sceneY(pOther.mHeight) && pOther.sceneY(0) < this.sceneY(this.mHeight);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
