package com.jalderio.publics.share;

/**
 * Told which platform was picked on the share board; platform is the JShare platform name.
 */
public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, String platform);
}
