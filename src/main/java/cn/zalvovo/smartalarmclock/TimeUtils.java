/*
 * Declares an empty final class with no fields or methods.
 */
package cn.zalvovo.smartalarmclock;

public final class TimeUtils {

}
