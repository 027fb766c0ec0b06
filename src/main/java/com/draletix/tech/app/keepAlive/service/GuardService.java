package com.draletix.tech.app.keepAlive.service;

/**
 * 守护服务: the same keep-alive service in a process of its own, so the notification and the
 * connection state stay when the other process is killed.
 */
public class GuardService extends KeepService {
}
