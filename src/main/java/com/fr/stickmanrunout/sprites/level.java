/*
 * A level-select tile that shows its level number; locked tiles are drawn half transparent and
 * ignore touches. On touch down, an unlocked tile plays a click, stores its number in the default
 * shared preferences under the selected-level key and grows. On touch up, it builds and loads the
 * game scene.
 */
package com.fr.stickmanrunout.sprites;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fr.stickmanrunout.gameConstants;
import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.manager.sceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class level extends Sprite {

	int id = 0;
	boolean isEnabled; //nivel desbloqueado?
	VertexBufferObjectManager vbo;
	
	public level(float pX, float pY, VertexBufferObjectManager vbom, int id, boolean isEnabled){
		super(pX, pY,  resourceManager.getInstance().squareTxte, vbom);
		
		this.id = id; //nivel a possuir
		this.isEnabled = isEnabled;
		this.vbo = vbom;
		
		setId();
		
		if (!isEnabled)
			this.setColor(1, 1, 1, 0.5f);
	}

	/*
	 * colocar o id do nivel
	 * */
	private void setId(){
		//id = nivel number
		final Text idText = new Text(resourceManager.getInstance().squareTxte.getWidth()/2, resourceManager.getInstance().squareTxte.getHeight()/2, resourceManager.getInstance().levelFont, "15", new TextOptions(HorizontalAlign.LEFT), this.vbo);
		// The Text is first built with a two-character string and centered on the tile at half the
		// texture size, then its contents are replaced by the id.
		idText.setText(String.valueOf(this.id));
		
		this.attachChild(idText);
	}
	
	@Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                 final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY)
    {
		if (isEnabled){
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
	        	resourceManager.getInstance().button.play();
	        	
	        	//definir o nivel em SharedPreferences
	        	SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(resourceManager.getInstance().activity);
	        	SharedPreferences.Editor editor = sharedPref.edit();
	        	editor.putInt(gameConstants.levelSelected, id);
	        	// commit writes synchronously and returns only once the value is stored.
	        	editor.commit(); //mandar update para o ficheiro
				
	        	//aumentar a escala do sprite do nivel
	        	for (float i = 0; i < 1.5f; i += 0.1f){
	 	    		// Nothing is drawn between iterations, so only the final scale the loop sets
	 	    		// is seen.
	 	    		this.setScale(i);
	 	    	}
			}
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				//loadGameScene
				sceneManager.getSceneManager().createGameScene();
                sceneManager.getSceneManager().loadGameScene();
                
                //reduzir a escala do nivel
	        	for (float i = 1.5f; i > 1; i -= 0.1f){
	 	    		// Steps go 1.5, 1.4 and on down; the last value still above 1, about 1.1, is
	 	    		// the scale left on the tile.
	 	    		this.setScale(i);
	 	    	}
                return true;
			}
		}
        // Every touch is reported as handled, including touches on locked tiles and move events.
        return true;
    }
	
	public int getId(){
		return id;
	} 
	
	public boolean getEnabled(){
		return this.isEnabled;
	}
}
