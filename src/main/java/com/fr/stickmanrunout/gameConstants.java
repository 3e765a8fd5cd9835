/*
 * Holds shared constants: shared-preference keys, the 800 by 480 size that GameActivity gives the
 * camera, a jump timing limit, and the tag, attribute and type names used in level map XML.
 */
package com.fr.stickmanrunout;

public class gameConstants {
    /**
     * Used together with adsTimeElapsed: GameActivity writes both when a survey completes, and
     * clears this key once the stored time is more than three hours old.
     */
    public static final String noAds = "noAds";
    public static final String adsTimeElapsed = "adsTimeElapsed";
    public static final String musicEnabled="musicEnabled";
    public static final String currentLevel = "level";
    public static final String levelSelected = "levelSelected";
    public static final int width = 800;
    public static final int height =480;
    public static final float maxSecondElapsedInJumps = 0.4f;

    //map xml
	public static final String TAG_ENTITY="entity";
	public static final String TAG_ENTITY_ATTRIBUTE_X="x";
	public static final String TAG_ENTITY_ATTRIBUTE_Y="y";
	public static final String TAG_ENTITY_ATTRIBUTE_TYPE="type";

	/**
	 * Declared as Object but holding String values, so comparisons with equals against attribute
	 * strings match on content.
	 */
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1="platform1";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM2="platform2";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM3="platform3";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COIN="coin";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER="player";
	public static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_LEVEL_COMPLETE="levelComplete";

}
