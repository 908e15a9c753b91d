/*
 * An empty event type with no fields or methods to carry data.
 */
package com.tordezo.weef.event;

public class GuideMessageEvent {
}
