/*
 * Empty subclass that takes all of its push handling unchanged from its library superclass.
 */
package com.obleza.liveroom.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuReceiver extends MeizuPushReceiver {
}
