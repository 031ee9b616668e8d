/*
 * Plays the tables' effects through Java Sound, keeping one open Clip per id so each file is read
 * only once. play and loop both fetch clips through getClip; loop also records its clip in
 * _looping, which stopAudio and loopTest use to stop repeating sounds. play itself is not
 * synchronized, but its clip lookup is.
 */
package com.norbetro;

import java.util.HashMap;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

import org.apache.log4j.Logger;

/**
 * The tables' sound effects, each a clip sounds/<id>.wav. Ids 16 to 28 announce the roulette
 * numbers 0 to 12 (16 + number), 53 the number 37. A machine with no audio line plays nothing.
 */
public class SoundManager {
	static Logger _cat = Logger.getLogger(SoundManager.class.getName());

	public static final int CHIPS_BETTING = 0;
	public static final int PLACEBET = 1;
	public static final int SLOTS_5 = 2;
	public static final int START = 3;
	public static final int STOP = 4;
	public static final int STOPBET = 5;
	public static final int TAKE_SOUND = 6;
	public static final int ThirtySecs = 7;
	public static final int WIN = 8;
	public static final int tryAgain = 9;

	static HashMap<Integer, Clip> _clips = new HashMap<Integer, Clip>();
	static HashMap<Integer, Clip> _looping = new HashMap<Integer, Clip>();
	static boolean _noAudio = false;

	/**
	 * Loads and caches a clip on its first request. After any load fails, _noAudio stays true, so
	 * later new ids return null without a try, while clips cached before still play.
	 */
	static synchronized Clip getClip(int id) {
		Clip clip = _clips.get(id);
		if (clip == null && !_noAudio) {
			try {
				clip = AudioSystem.getClip();
				clip.open(AudioSystem.getAudioInputStream(SoundManager.class.getClassLoader().getResource("sounds/" + id + ".wav")));
				_clips.put(id, clip);
			} catch (Exception e) {
				_cat.warn("No sound: " + e);
				_noAudio = true;
				clip = null;
			}
		}
		return clip;
	}

	public static void play(int id) {
		Clip clip = getClip(id);
		if (clip != null) {
			// Stopping and rewinding first lets a clip that is still playing start over from its
			// beginning.
			clip.stop();
			clip.setFramePosition(0);
			clip.start();
		}
	}

	public static synchronized void loop(int id) {
		Clip clip = getClip(id);
		if (clip != null) {
			clip.setFramePosition(0);
			clip.loop(Clip.LOOP_CONTINUOUSLY);
			// Recorded so that loopTest can stop it; stopAudio removes it again.
			_looping.put(id, clip);
		}
	}

	public static synchronized void stopAudio(int id) {
		Clip clip = _clips.get(id);
		if (clip != null) {
			clip.stop();
		}
		_looping.remove(id);
	}

	/**
	 * Stops every clip still looping.
	 */
	public static synchronized void loopTest() {
		for (Clip clip : _looping.values()) {
			clip.stop();
		}
		_looping.clear();
	}
}
