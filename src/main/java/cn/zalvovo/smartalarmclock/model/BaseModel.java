/*
 * Empty base class that Alarm extends; it adds no fields or behaviour.
 */
package cn.zalvovo.smartalarmclock.model;

public class BaseModel {

	public BaseModel() {

	}
}
