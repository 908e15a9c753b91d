package com.tordezo.weef.service;

import com.igexin.sdk.PushService;

/**
 * Push service class passed to PushManager.initialize; all its behaviour comes from PushService.
 */
public class WeefPushService extends PushService {

}
