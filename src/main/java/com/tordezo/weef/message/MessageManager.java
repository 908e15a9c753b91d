package com.tordezo.weef.message;

/**
 * Declares no fields or methods, so it holds no state.
 */
public class MessageManager {
}
