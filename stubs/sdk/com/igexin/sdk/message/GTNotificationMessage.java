// Stand-in for Getui's com.igexin.sdk.message.GTNotificationMessage: a Getui-shown notification (a
// parameter type only in the app).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
