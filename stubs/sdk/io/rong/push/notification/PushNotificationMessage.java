// Stand-in for RongCloud push's io.rong.push.notification.PushNotificationMessage: a push
// notification (the app only passes it through, so it carries nothing here).
package io.rong.push.notification;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
}
