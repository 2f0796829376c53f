/*
 * Declares an empty package-private class with no members.
 */
package cn.zalvovo.smartalarmclock.views.criclebutton;

class WheelStub {
}
