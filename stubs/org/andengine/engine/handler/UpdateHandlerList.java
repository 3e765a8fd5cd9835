/* Stand-in for AndEngine (no registry serves it): update handlers run in order; a handler may
 * register or unregister handlers while the list is being updated. */
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for(final IUpdateHandler updateHandler : this.toArray(new IUpdateHandler[this.size()])) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		for(final IUpdateHandler updateHandler : this) {
			updateHandler.reset();
		}
	}
}
