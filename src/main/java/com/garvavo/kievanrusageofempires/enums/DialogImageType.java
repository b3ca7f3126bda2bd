package com.garvavo.kievanrusageofempires.enums;

import com.garvavo.kievanrusageofempires.R;
import com.garvavo.kievanrusageofempires.utils.DisplayMetricsHelper;

/**
 * Dialog frames. Each has its drawable and its size as shares of the screen: the number in a name
 * is its share of the screen width. The content margins are shares of the frame's own size.
 */
public enum DialogImageType {

	INFO_45(R.drawable.frame_info_45, 0.45f, 0.5f),
	LARGE_62(R.drawable.frame_large_62, 0.62f, 0.8f),
	LARGE_77(R.drawable.frame_large_77, 0.77f, 0.85f),
	ATTACK(R.drawable.frame_attack, 0.6f, 0.7f),
	LARGE_40(R.drawable.frame_large_40, 0.4f, 0.7f),
	ROBBERS(R.drawable.frame_robbers, 0.6f, 0.7f),
	PIRATES(R.drawable.frame_pirates, 0.6f, 0.7f);

	private final int id;
	private final float widthShare;
	private final float heightShare;

	DialogImageType(int id, float widthShare, float heightShare) {
		this.id = id;
		this.widthShare = widthShare;
		this.heightShare = heightShare;
	}

	public int getId() {
		return id;
	}

	public int getWidth() {
		return (int) (widthShare * DisplayMetricsHelper.getScreenWidth());
	}

	public int getHeight() {
		return (int) (heightShare * DisplayMetricsHelper.getScreenHeight());
	}

	public int getLeft() {
		return (int) (getWidth() * 0.08f);
	}

	public int getTop() {
		return (int) (getHeight() * 0.12f);
	}

	public int getRight() {
		return getLeft();
	}

	public int getBottom() {
		return (int) (getHeight() * 0.1f);
	}
}
