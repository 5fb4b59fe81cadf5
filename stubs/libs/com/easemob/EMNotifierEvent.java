// Stand-in for the Easemob chat SDK's EMNotifierEvent: a chat event (none arrive without a chat server).
package com.easemob;

public class EMNotifierEvent {
}
