/* Stand-in for AndEngine (no registry serves it): handed to every sound; there is no audio device. */
package org.andengine.audio.sound;

public class SoundManager {
}
