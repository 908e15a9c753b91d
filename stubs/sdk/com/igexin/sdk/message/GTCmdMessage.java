// Stand-in for Getui's com.igexin.sdk.message.GTCmdMessage: the result of a Getui command (a
// parameter type only in the app).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
