/*
 * The static instance keeps its flag across tests in the same process.
 */
package com.shjc.f3d.audio;

/** 替身：代替游戏引擎的音乐播放器，只记住是否在播放 */
public class AudioPlayer {
	private static final AudioPlayer singleton = new AudioPlayer();
	private boolean playing;

	public static AudioPlayer getSingleton() {
		return singleton;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void start() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}
}
