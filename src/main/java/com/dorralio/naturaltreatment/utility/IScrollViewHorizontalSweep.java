/*
 * Two callbacks, one per horizontal sweep direction.
 */
package com.dorralio.naturaltreatment.utility;

public interface IScrollViewHorizontalSweep
{
    public void leftSweep ();
    public void rightSweep ();
}
