// Stand-in for the Getui push SDK's GTNotificationMessage (the SDK is not served by a registry):
// a notification the push SDK shows itself; the app reads none of its fields.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
