package com.ixsanor.film.player.ad;

/**
 * 视频广告关闭事件
 * 将关闭事件传给对应的Activity
 */
public class ADCloseEvent {
}
