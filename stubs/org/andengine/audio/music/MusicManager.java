/* Stand-in for AndEngine (no registry serves it): handed to every music; there is no audio device. */
package org.andengine.audio.music;

public class MusicManager {
}
