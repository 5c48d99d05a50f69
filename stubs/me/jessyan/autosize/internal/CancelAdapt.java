// Stand-in for AndroidAutoSize (me.jessyan.autosize)
package me.jessyan.autosize.internal;

/** Marks an Activity whose sizes are left unadapted. */
public interface CancelAdapt {
}
